/*
 * Keeps a floating actions menu in step with its item models by showing or hiding an item when
 * that item's expanded state changes.
 */
package app.ui.fab;

import de.jalravan.android.floatingactionsmenu.FloatingActionsMenu;

public class FabItemCallback extends androidx.databinding.Observable.OnPropertyChangedCallback {
    public final FloatingActionsMenu menu;

    public FabItemCallback(FloatingActionsMenu menu) {
        super();
        this.menu = menu;
    }

    @Override
    public void onPropertyChanged(androidx.databinding.Observable sender, int id) {
        FloatingActionsMenuItemModel model = (FloatingActionsMenuItemModel)sender;
        // Id 8 is the one that FloatingActionsMenuItemModel.setExpanded notifies. The cast above
        // runs first, so sender must be that type even for other ids.
        if(id != 8) {
            return;
        }

        if(model.expanded) {
            this.menu.showItem(this.menu.menuItems.indexOf(model));
        } else {
            this.menu.hideItem(this.menu.menuItems.indexOf(model));
        }
    }
}
