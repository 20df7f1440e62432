/*
 * Observable model for one menu item, filled from an Android MenuItem. The id, title and icon are
 * copied, and the item's enabled flag becomes its expanded state.
 */
package app.ui.fab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

public final class FloatingActionsMenuItemModel extends androidx.databinding.BaseObservable {
    public boolean expanded;
    public int itemId;
    public CharSequence title;
    public Drawable icon;
    public final Context context;

    public FloatingActionsMenuItemModel(Context context, MenuItem item) {
        super();
        this.context = context;
        this.itemId = item.getItemId();
        // notifyPropertyChanged(int) notifies observers that the property with this id changed
        this.notifyPropertyChanged(20);
        this.setTitle(item.getTitle());
        this.icon = item.getIcon();
        this.notifyPropertyChanged(19);
        item.getOrder();
        this.notifyPropertyChanged(36);
        // The class is final and no callback can be registered yet, so the notifications in this
        // constructor reach no observer. An enabled item therefore starts expanded without id 8
        // being seen.
        this.setExpanded(item.isEnabled());
    }

    public void setExpanded(boolean expanded) {
        boolean previous = this.expanded;
        this.expanded = expanded;
        // Notifies id 8 only on a real change: false to true notifies, true to true does not, so
        // FabItemCallback is not asked to show an item twice.
        if(expanded != previous) {
            this.notifyPropertyChanged(8);
        }

    }

    public void setTitle(CharSequence title) {
        this.title = title;
        this.notifyPropertyChanged(46);
    }

    public void setIconRes(int id) {
        this.icon = androidx.core.content.ContextCompat.getDrawable(this.context, id);
        this.notifyPropertyChanged(19);
    }

}
