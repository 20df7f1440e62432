/*
 * Declares the favorites card binding: four views fixed by the constructor and two nullable
 * Boolean flags. FavoritesCardBinding implements the abstract setters by storing the flag, marking
 * a dirty bit and requesting a rebind, and it reads both flags back in executeBindings.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.drasatia.lawdroid.ui.GridRecyclerView;

public abstract class FavoritesCardBindingBase extends ViewDataBinding {
    /**
     * Receives whatever view the subclass passes; FavoritesCardBinding passes the header layout,
     * not the card's root.
     */
    public final ConstraintLayout root;
    public final ImageView fragmentDashboardOverviewItemCardFavoritesMore;
    public final GridRecyclerView fragmentDashboardOverviewItemCardFavoritesGrid;
    public final TextView fragmentDashboardOverviewItemCardFavoritesTitle;
    /**
     * A null value is read as false by the subclass, which then treats the overview as empty.
     */
    public Boolean dashboardOverviewNotEmpty;
    public Boolean bindingFavoriteItems;

    public FavoritesCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout _naroot, ImageView _nfragmentDashboardOverviewItemCardFavoritesMore,
                                    GridRecyclerView _nfragmentDashboardOverviewItemCardFavoritesGrid, TextView _nfragmentDashboardOverviewItemCardFavoritesTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = _naroot;
        this.fragmentDashboardOverviewItemCardFavoritesMore = _nfragmentDashboardOverviewItemCardFavoritesMore;
        this.fragmentDashboardOverviewItemCardFavoritesGrid = _nfragmentDashboardOverviewItemCardFavoritesGrid;
        this.fragmentDashboardOverviewItemCardFavoritesTitle = _nfragmentDashboardOverviewItemCardFavoritesTitle;
    }

    public abstract void setDashboardOverviewNotEmpty(Boolean dashboardOverviewNotEmpty);

    public abstract void setBindingFavoriteItems(Boolean bindingFavoriteItems);
}
