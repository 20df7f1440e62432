/*
 * Binds the DalvoNor list screen to a DalvoNorListViewModel through two ObservableBoolean fields:
 * loading drives the progress indicator and empty drives an error view stub. Changes are tracked
 * as bits in dirtyFlags: 1 for loading, 2 for empty, 4 for a new view model and 8 for
 * invalidateAll. executeBindings snapshots and clears these bits, re-registers observers on the
 * view model's current fields and updates the views whose inputs changed. It then flushes any
 * binding belonging to the inflated stub.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.synenor.DalvoNorListViewModel;
import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.ui.GridRecyclerView;
import de.drasatia.lawdroid.ui.ProgressTextIndicator;

public class FragmentDalvoNorListBinding2 extends FragmentDalvoNorListBinding {

    /**
     * Gives views that have no binding tag fixed slots by layout id: stub 2, app bar 3, toolbar 4,
     * recycler view 5.
     */
    public static final SparseIntArray idIndexMap;
    public final CoordinatorLayout rootView;
    public long dirtyFlags = -1L;

    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.fragment_law_category_list_error_stub, 2);
        idIndexMap.put(R.id.fragment_law_category_list_app_bar_layout, 3);
        idIndexMap.put(R.id.fragment_law_category_list_toolbar, 4);
        idIndexMap.put(R.id.fragment_law_category_list_recycler_view, 5);
    }

    public FragmentDalvoNorListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots are filled: 0 is the coordinator root and 1 the progress indicator, and the
        // rest come through idIndexMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, idIndexMap));
    }

    private FragmentDalvoNorListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (AppBarLayout) bindings[3], new androidx.databinding.ViewStubProxy((ViewStub) bindings[2]), (GridRecyclerView) bindings[5], (Toolbar) bindings[4], (ProgressTextIndicator) bindings[1]);
        // Links the stub proxy to this binding so that a binding created when the stub inflates
        // can be reached through getBinding.
        this.includedLayout.setContainingBinding(this);
        this.progressIndicator.setTag(null);
        this.rootView = (CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Handles changes of the empty field (local id 1) by marking bit 2, but only when the given id
     * is 0.
     */
    public final boolean onVisibilityChanged(int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Handles changes of the loading field (local id 0) by marking bit 1, again only when the
     * given id is 0.
     */
    public final boolean onActiveChanged(int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(DalvoNorListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 falls within both mask 13 and mask 14, so a full refresh rebinds both the
            // indicator and the stub.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings: 0 for loading and 1
        // for empty.
        switch (localFieldId) {
            case 0:
                ObservableBoolean loading = (ObservableBoolean) object;
                return onActiveChanged(fieldId);
            case 1:
                ObservableBoolean empty = (ObservableBoolean) object;
                return onVisibilityChanged(fieldId);
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean boolean0 = false;
        int i = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DalvoNorListViewModel dalvoNorListViewModel = this.mViewModel;
        // 15 covers every bit; the inner checks select the loading path (13 = 8|4|1) and the empty
        // path (14 = 8|4|2).
        if ((15 & dirtyFlags) != 0) {
            ObservableBoolean loading = null;
            if ((13 & dirtyFlags) != 0) {
                if (dalvoNorListViewModel != null) {
                    loading = dalvoNorListViewModel.loading;
                }
                // Registers on the view model's current loading field, or unregisters when it is
                // null, so later changes reach onFieldChange with local id 0.
                updateRegistration(0, loading);
                if (loading != null) {
                    boolean0 = loading.get();
                }
            }
            if ((14 & dirtyFlags) != 0) {
                ObservableBoolean empty = null;
                if (dalvoNorListViewModel != null) {
                    empty = dalvoNorListViewModel.empty;
                }
                updateRegistration(1, empty);
                // A null view model or a null field counts as not empty.
                boolean boolean1 = empty != null ? empty.get() : false;
                if ((14 & dirtyFlags) != 0) {
                    dirtyFlags = boolean1 ? dirtyFlags | 32 : dirtyFlags | 16;
                }
                // i keeps 0 (visible) when empty is true and becomes 8 (View.GONE) otherwise; for
                // example, empty false hides the stub.
                if (!boolean1) {
                    i = 8;
                }
            }
        }
        if ((14 & dirtyFlags) != 0) {
            // The stub's visibility is only set while it is not yet inflated
            if (!this.includedLayout.isInflated()) {
                this.includedLayout.getViewStub().setVisibility(i);
            }
        }
        if ((13 & dirtyFlags) != 0) {
            // With no view model, boolean0 stays false and the indicator is set inactive.
            this.progressIndicator.setIsActive(boolean0);
        }
        // Runs on every pass, whichever bits were set, so the stub's layout gets its pending
        // bindings too; before the stub inflates there is no binding to run.
        ViewDataBinding includedBinding = this.includedLayout.getBinding();
        if (includedBinding != null) {
            includedBinding.executePendingBindings();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: the view model is set only through setViewModel.
        return false;
    }
}
