/*
 * Turns two Boolean flags, dashboardOverviewNotEmpty and bindingFavoriteItems, into visibilities
 * for the favorites grid, a progress indicator and an empty-state text. The setters store the
 * value, set dirty bit 1 or 2 and request a rebind, while invalidateAll sets bit 4.
 * executeBindings takes and clears the bits under the lock and derives all three visibilities. It
 * writes the grid and progress only under mask 6 and the empty text only under mask 7. No
 * observable field is registered (local field count 0), so onFieldChange never has work to do.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.ui.GridRecyclerView;
import de.drasatia.lawdroid.ui.ProgressTextIndicator;

public class FavoritesCardBinding extends FavoritesCardBindingBase {
    /**
     * Tells mapBindings which array slot the header, title and more views fill, found by id; slots
     * 0 to 3 hold the bound views.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.fragment_dashboard_overview_item_card_favorites_header, 4);
        idIndexMap.put(R.id.fragment_dashboard_overview_item_card_favorites_title, 5);
        idIndexMap.put(R.id.fragment_dashboard_overview_item_card_favorites_more, 6);
    }

    public final ConstraintLayout fragmentDashboardOverviewItemCardFavoritesCardRoot;

    public final TextView fragmentDashboardOverviewItemCardFavoritesEmpty;

    public final ProgressTextIndicator fragmentDashboardOverviewItemCardFavoritesProgress;

    /**
     * Bits: 1 notEmpty, 2 bindingFavoriteItems, 4 full rebind. The -1 start value is replaced by 4
     * in the constructor.
     */
    public long dirtyFlags = -1L;

    public FavoritesCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, idIndexMap));
    }

    // The bound views are mapped first so they can be handed to the super constructor.
    private FavoritesCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] _sbindings) {
        // The base class's root field receives the header layout from slot 4, while the card root
        // in slot 0 is kept in this class's own field.
        super(bindingComponent, view, 0, (ConstraintLayout) _sbindings[4], (ImageView) _sbindings[6], (GridRecyclerView) _sbindings[2], (TextView) _sbindings[5]);
        this.fragmentDashboardOverviewItemCardFavoritesGrid.setTag(null);
        this.fragmentDashboardOverviewItemCardFavoritesCardRoot = (ConstraintLayout) _sbindings[0];
        this.fragmentDashboardOverviewItemCardFavoritesCardRoot.setTag(null);
        this.fragmentDashboardOverviewItemCardFavoritesEmpty = (TextView) _sbindings[1];
        this.fragmentDashboardOverviewItemCardFavoritesEmpty.setTag(null);
        this.fragmentDashboardOverviewItemCardFavoritesProgress = (ProgressTextIndicator) _sbindings[3];
        this.fragmentDashboardOverviewItemCardFavoritesProgress.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setDashboardOverviewNotEmpty(Boolean dashboardOverviewNotEmpty) {
        this.dashboardOverviewNotEmpty = dashboardOverviewNotEmpty;
        synchronized (this) {
            // Bit 1 lies only in mask 7, so this setter refreshes just the empty text.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setBindingFavoriteItems(Boolean bindingFavoriteItems) {
        this.bindingFavoriteItems = bindingFavoriteItems;
        synchronized (this) {
            // Bit 2 lies in both masks, so this setter refreshes the grid, the progress indicator
            // and the empty text.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending bits with 4, which both masks contain.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long _sflag;
        synchronized (this) {
            _sflag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean _sdashboardOverviewNotEmpty = this.dashboardOverviewNotEmpty;
        Boolean _sbindingFavoriteItems = this.bindingFavoriteItems;
        long _sflag7 = _sflag & 7;
        int emptyVisibility = View.VISIBLE;
        boolean overviewEmpty;
        if (_sflag7 != 0) {
            // safeUnbox turns null into false, so an unset notEmpty flag counts as an empty
            // overview.
            overviewEmpty = !ViewDataBinding.safeUnbox(_sdashboardOverviewNotEmpty);
            if (_sflag7 != 0) {
                if (overviewEmpty) {
                    _sflag |= 256;
                } else {
                    _sflag |= 128;
                }
            }
        } else {
            overviewEmpty = false;
        }
        long _sflag6 = _sflag & 6;
        int gridVisibility;
        int progressVisibility;
        if (_sflag6 != 0) {
            boolean bindingItems = ViewDataBinding.safeUnbox(_sbindingFavoriteItems);
            if (_sflag6 != 0) {
                if (bindingItems) {
                    _sflag |= 64;
                    _sflag |= 1024;
                } else {
                    _sflag |= 32;
                    _sflag |= 512;
                }
            }
            // Example: bindingItems true gives grid GONE (8) and progress VISIBLE (0); false or
            // null gives the reverse.
            gridVisibility = bindingItems ? View.GONE : View.VISIBLE;
            progressVisibility = bindingItems ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never written, because the writes below are guarded by the same
            // mask 6.
            gridVisibility = View.VISIBLE;
            progressVisibility = View.VISIBLE;
        }
        boolean notBindingItems;
        // Bit 256 means the overview is empty. Only then does the favorites flag decide the
        // empty text, so it is read again here even when its own bit was clean.
        if ((_sflag & 256) != 0) {
            boolean bindingItems = ViewDataBinding.safeUnbox(_sbindingFavoriteItems);
            if ((_sflag & 6) != 0) {
                if (bindingItems) {
                    _sflag |= 64;
                    _sflag |= 1024;
                } else {
                    _sflag |= 32;
                    _sflag |= 512;
                }
            }
            notBindingItems = !bindingItems;
        } else {
            notBindingItems = false;
        }
        long _sflag7b = _sflag & 7;
        if (_sflag7b != 0) {
            // The empty text shows only when the overview is empty and items are not being
            // bound. Example: notEmpty=false and binding=false give visibility 0, while
            // notEmpty=true gives 8.
            if (!overviewEmpty) {
                notBindingItems = false;
            }
            if (_sflag7b != 0) {
                _sflag |= notBindingItems ? 16 : 8;
            }
            if (!notBindingItems) {
                emptyVisibility = View.GONE;
            }
        }
        // Setting only notEmpty (bit 1) skips this block, leaving grid and progress as they are.
        if ((_sflag & 6) != 0) {
            this.fragmentDashboardOverviewItemCardFavoritesGrid.setVisibility(gridVisibility);
            this.fragmentDashboardOverviewItemCardFavoritesProgress.setVisibility(progressVisibility);
        }
        if ((_sflag & 7) != 0) {
            this.fragmentDashboardOverviewItemCardFavoritesEmpty.setVisibility(emptyVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // With no registered observable fields there is nothing to route, so every change is
        // reported as unhandled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; the two flags are set through their typed setters.
        return false;
    }
}
