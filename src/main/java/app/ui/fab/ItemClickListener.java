/*
 * Forwards a click on one menu item view to the menu's item click listener, passing the clicked
 * view and that item's model.
 */
package app.ui.fab;

import android.view.View;

import de.jalravan.android.floatingactionsmenu.FloatingActionsMenu;

public class ItemClickListener implements View.OnClickListener {
    public final FloatingActionsMenu menu;
    public final FloatingActionsMenuItemModel item;

    public ItemClickListener(FloatingActionsMenu menu, FloatingActionsMenuItemModel item) {
        this.menu = menu;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so a listener set later is used, and a null listener
        // makes the click do nothing.
        FloatingActionsMenu.OnMenuItemClickListener listener = this.menu.onMenuItemClickListener;
        if(listener != null) {
            listener.onMenuItemClick(v, this.item);
        }

    }
}
