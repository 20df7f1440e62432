/*
 * Shows either the actions menu with the history list or the list container, depending on a
 * Boolean LiveData taken from the view model's getHasHistory. setViewModel and changes to that
 * LiveData OR a bit into dirtyFlags and request a rebind. executeBindings then takes and clears
 * the bits under the lock, re-registers the LiveData as local field 0, reads its value and sets
 * the three visibilities. Bit 0x1 marks a LiveData change, 0x2 a new view model and 0x4 a full
 * invalidation.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.history.HistoryListFragmentViewModel;

import de.jalravan.android.floatingactionsmenu.FloatingActionsMenu;

public class ActionsMenuBinding extends HistoryListBinding {

    // values
    public long dirtyFlags = -1L;

    // views
    public final RelativeLayout rootLayout;

    public ActionsMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects the bound views into a four-slot array; slot 0 is the root layout and slots 1
        // to 3 go to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ActionsMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 sizes the listener table for the single observed LiveData, which
        // updateLiveDataRegistration and onFieldChange address as local field 0.
        super(bindingComponent, root, 1,
                (RelativeLayout) bindings[3],
                (FloatingActionsMenu) bindings[2],
                (RecyclerView) bindings[1]);
        this.listContainer.setTag(null);
        this.actionsMenu.setTag(null);
        this.historyList.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // invalidate
        invalidateAll();
    }

    @Override
    public void setViewModel(HistoryListFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        // The flag is set before requestRebind so the scheduled pass sees the new view model and
        // re-reads its LiveData.
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        // Property id 48 is the view model id. IxviTixBinding uses the same id.
        this.notifyPropertyChanged(48);
        super.requestRebind();
    }

    public final boolean onChangeSearchState(int fieldId) {
        // Only a whole-value change (field id 0) marks the binding dirty; returning true lets the
        // base class request a rebind.
        if (fieldId == 0 /* BR._all */) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs; bit 0x4 alone falls inside the 0x7 mask, so every view is
        // rebound.
        synchronized(this) {
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a change arriving during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HistoryListFragmentViewModel viewModel = this.mViewModel;
        long searchStateFlags = dirtyFlags & 0x7L;
        int listContainerVisibility = View.GONE;
        int menuVisibility = View.VISIBLE;

        if (searchStateFlags != 0L) {
            LiveData searchState;
            if (viewModel != null) {
                // read viewModel.searchState
                searchState = viewModel.getHasHistory();
            } else {
                searchState = null;
            }
            this.updateLiveDataRegistration(0, searchState);

            // read safeUnbox(viewModel.searchState.getValue())
            boolean searchStateValue = ViewDataBinding.safeUnbox(searchState != null ? (Boolean) searchState.getValue() : null);
            if (searchStateFlags != 0L) {
                if (searchStateValue) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }

            // Example: true gives menu and list VISIBLE and container GONE; false gives menu and
            // list GONE and container VISIBLE.
            menuVisibility = searchStateValue ? View.VISIBLE : View.GONE;
            if (!searchStateValue) {
                listContainerVisibility = View.VISIBLE;
            }
        } else {
            listContainerVisibility = View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0L) {
            this.listContainer.setVisibility(listContainerVisibility);
            this.actionsMenu.setVisibility(menuVisibility);
            this.historyList.setVisibility(menuVisibility);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                androidx.lifecycle.MutableLiveData searchState = (androidx.lifecycle.MutableLiveData) object;
                return this.onChangeSearchState(fieldId);
            }
            default:
                return false;
        }
    }

    /**
     * Returns false for every id, so the view model can only be set through setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
