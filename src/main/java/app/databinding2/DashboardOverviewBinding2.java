/*
 * Concrete binding for a dashboard card that sets the visibility of a list, a progress indicator
 * and an empty view from two Boolean inputs. setNotEmpty and setLoading store their value, set a
 * dirty bit under the object lock and request a rebind. executeBindings takes and clears the bits,
 * then writes only the visibilities that those bits reach. Loading shows the progress indicator
 * and hides the list, and invalidateAll at the end of construction forces the first full pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.ui.ProgressTextIndicator;

/**
 * Bits: 1 is setNotEmpty, 2 is setLoading, 4 is invalidateAll. Bits 8 to 0x400 only record which
 * branch ran and are never used to select an update.
 */
public class DashboardOverviewBinding2 extends DashboardOverviewBase {
    /**
     * Maps the ids of views that have no binding expression to slots in the array that mapBindings
     * returns; slots 4 to 6 feed the header layout, title and more button handed to the base
     * class.
     */
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final TextView emptyView;
    @NonNull
    public final ProgressTextIndicator progressIndicator;
    /**
     * Dirty bits for pending work, read and written in this class only inside synchronized(this);
     * the constructor replaces the initial -1 by calling invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_INDICES.put(R.id.fragment_dashboard_overview_item_card_labels_header, 4);
        VIEW_INDICES.put(R.id.fragment_dashboard_overview_item_card_labels_title, 5);
        VIEW_INDICES.put(R.id.fragment_dashboard_overview_item_card_labels_more, 6);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 4 alone marks every input dirty: each later
            // mask, 7 and 6, includes it.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public DashboardOverviewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the list, empty view and progress indicator at 1 to 3, then
        // the three indexed header views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, DashboardOverviewBinding2.VIEW_INDICES));
    }

    private DashboardOverviewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[4], (ImageView) bindings[6],
                (RecyclerView) bindings[1], (TextView) bindings[5]);
        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);

        this.emptyView = (TextView)bindings[2];
        this.emptyView.setTag(null);
        this.progressIndicator = (ProgressTextIndicator)bindings[3];
        this.progressIndicator.setTag(null);
        // Tagging the root with this binding lets the data binding library find the binding again
        // from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setNotEmpty(@Nullable Boolean notEmpty) {
        this.notEmpty = notEmpty;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        // Observers are notified and a rebind is requested on every call, with no check for an
        // unchanged value.
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the bits under one lock means a setter that runs during this pass
        // sets a fresh bit and gets another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean notEmpty = this.notEmpty;
        Boolean loading = this.loading;
        long emptyOrLoadingDirty = dirtyFlags & 7L;
        int emptyViewVisibility = View.VISIBLE;
        boolean empty;
        if (emptyOrLoadingDirty != 0L) {
            // safeUnbox maps null to false, so a null notEmpty value counts as empty.
            empty = !ViewDataBinding.safeUnbox(notEmpty);
            if (emptyOrLoadingDirty != 0L) {
                if (empty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            empty = false;
        }

        // Mask 6 leaves out bit 1, so a notEmpty change on its own never touches the list or the
        // progress indicator.
        long loadingDirty = dirtyFlags & 6L;
        int recyclerViewVisibility;
        int progressIndicatorVisibility;
        if (loadingDirty != 0L) {
            boolean isLoading = ViewDataBinding.safeUnbox(loading);
            if (loadingDirty != 0L) {
                if (isLoading) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x100L;
                } else {
                    dirtyFlags = dirtyFlags | 8L | 0x80L;
                }
            }
            // Example: loading true gives the list GONE and the progress indicator VISIBLE;
            // loading false or null gives the reverse.
            recyclerViewVisibility = isLoading ? View.GONE : View.VISIBLE;
            if (!isLoading) {
                progressIndicatorVisibility = View.GONE;
            } else {
                progressIndicatorVisibility = View.VISIBLE;
            }
        } else {
            recyclerViewVisibility = View.VISIBLE;
            progressIndicatorVisibility = View.VISIBLE;
        }

        boolean showEmptyView;
        // Bit 0x400 is set only when notEmpty unboxes to false, so this branch computes not
        // loading.
        if ((0x400L & dirtyFlags) != 0L) {
            boolean isLoading = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 6L) != 0L) {
                if (isLoading) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x100L;
                } else {
                    dirtyFlags = dirtyFlags | 8L | 0x80L;
                }
            }
            showEmptyView = !isLoading;
        } else {
            showEmptyView = false;
        }

        long emptyViewDirty = dirtyFlags & 7L;
        if (emptyViewDirty != 0L) {
            // Result: the empty view stays visible only when notEmpty is false and loading is false.
            // For example, notEmpty=true or loading=true gives GONE.
            if (!empty) {
                showEmptyView = false;
            }
            if (emptyViewDirty != 0L) {
                dirtyFlags |= showEmptyView ? 64L : 32L;
            }
            if (!showEmptyView) {
                emptyViewVisibility = View.GONE;
            }
        }

        if ((6L & dirtyFlags) != 0L) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
            this.progressIndicator.setVisibility(progressIndicatorVisibility);
        }

        // Example: after invalidateAll with notEmpty null and loading false, empty is true,
        // showEmptyView is true, and the empty view is set VISIBLE.
        if ((dirtyFlags & 7L) != 0L) {
            this.emptyView.setVisibility(emptyViewVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so values go in only through setNotEmpty and setLoading, not
        // by variable id.
        return false;
    }
}
