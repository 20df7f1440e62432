package app.ui.fab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

/**
 * Item state for the menu. Ids raised: 8 for expanded, 19 for icon, 46 for title.
 */
public final class FloatingActionsMenuItemModel extends e0.l.a {
    public boolean expanded;
    public int itemId;
    public CharSequence title;
    public Drawable icon;
    public final Context context;

    public FloatingActionsMenuItemModel(Context context, MenuItem item) {
        super();
        this.context = context;
        this.itemId = item.getItemId();
        // a(int) notifies observers that the property with this id changed
        this.a(20);
        this.setTitle(item.getTitle());
        this.icon = item.getIcon();
        this.a(19);
        item.getOrder();
        this.a(36);
        this.setExpanded(item.isEnabled());
    }

    public void setExpanded(boolean expanded) {
        boolean previous = this.expanded;
        this.expanded = expanded;
        // Notifies only on a real change. Setting the same value twice raises 8 once, so
        // FabItemCallback does not show or hide again.
        if(expanded != previous) {
            this.a(8);
        }

    }

    public void setTitle(CharSequence title) {
        this.title = title;
        // Unlike setExpanded, this notifies even when the title is unchanged.
        this.a(46);
    }

    public void setIconRes(int id) {
        this.icon = e0.i.e.a.c(this.context, id);
        this.a(19);
    }

}
