/*
 * Connects a list screen's view model to its views through five observed LiveData booleans and a
 * plain error-message string. Setters and LiveData callbacks each set one bit in mDirtyFlags and
 * request a rebind. executeBindings then snapshots those bits and re-reads only the LiveData whose
 * bit, or the view-model or full-rebind bit, is set. It re-registers the observers and writes
 * visibility, error text and progress state to the matching views. onFieldChange maps observer
 * slots 0 to 4 back to their bits, so these slot numbers must match the ones passed to
 * updateLiveDataRegistration.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.l4digital.fastscroll.FastScroller;

import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.ui.ErrorView;
import de.drasatia.lawdroid.ui.ProgressTextIndicator;
import app.gartavel.GartaVelViewModel;

public class FragmentGartaVelBinding extends GartaVelFragmentBinding {

    /**
     * Maps the ids of six views to binding slots 6 to 11. Slots 0 to 5 hold the views that the
     * constructor casts without an id entry.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_law_list_app_bar_layout, 6);
        sViewsWithIds.put(R.id.fragment_law_list_toolbar, 7);
        sViewsWithIds.put(R.id.fragment_law_list_spinner, 8);
        sViewsWithIds.put(R.id.fragment_law_list_recycler_view, 9);
        sViewsWithIds.put(R.id.fragment_law_list_trending_laws_container, 10);
        sViewsWithIds.put(R.id.fragment_law_list_trending_laws_recycler_view, 11);
    }

    public FragmentGartaVelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 12-entry array with one slot per view, and the private constructor
        // casts each entry into its field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentGartaVelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData slots, numbered 0 to 4. Each cast must match
        // the view actually stored at that index, or construction throws ClassCastException.
        super(bindingComponent, root, 5, (AppBarLayout) bindings[6], (CoordinatorLayout) bindings[0],
                (ErrorView) bindings[4], (FloatingActionButton) bindings[2], (FastScroller) bindings[1],
                (ErrorView) bindings[5], (ProgressTextIndicator) bindings[3], (RecyclerView) bindings[9],
                (Spinner) bindings[8], (Toolbar) bindings[7], (NestedScrollView) bindings[10],
                (RecyclerView) bindings[11]);
        this.coordinatorLayout.setTag(null);
        this.errorView.setTag(null);
        this.fab.setTag(null);
        this.fastScroller.setTag(null);
        this.retryErrorView.setTag(null);
        this.progressIndicator.setTag(null);
        // Storing this binding under the data-binding tag on the root lets
        // DataBindingUtil.getBinding return it for this view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Bit map used throughout: 0x1 laws, 0x2 loading, 0x4 error, 0x8 search, 0x10 offlineResults,
     * 0x20 error message, 0x40 view model, 0x80 full rebind. Setting only 0x80 matches every mask,
     * so all views are refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit set by a setter, a LiveData callback or invalidateAll has not yet
     * been consumed by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // marks the next pass instead of being lost. Bits 0x100 and higher are set only on this
        // local copy and record branch outcomes.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String errorMessage = mErrorMessage;
        // viewModel may be null. In that case every LiveData stays null, each registration below
        // is cleared and safeUnbox turns the missing values into false.
        GartaVelViewModel viewModel = this.viewModel;
        int fabVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> search = null;
        int retryErrorViewVISIBLEViewVISIBLE = 0;
        java.lang.Boolean searchValue = null;
        boolean localSearch = false;
        java.lang.String progressMessage = null;
        LiveData<java.lang.Boolean> laws = null;
        java.lang.Boolean lawsValue = null;
        int errorViewVISIBLEViewVISIBLE = 0;
        int fastScrollerVISIBLEViewVISIBLE = 0;
        boolean localLaws = false;
        LiveData<java.lang.Boolean> error = null;
        java.lang.Boolean errorValue = null;
        boolean localErrors = false;
        LiveData<java.lang.Boolean> loading = null;
        java.lang.Boolean loadingValue = null;
        boolean localLoading = false;
        boolean progressActive = false;
        LiveData<java.lang.Boolean> offlineResults = null;
        java.lang.Boolean offlineResultsValue = null;

        // 0xdf leaves out 0x20, so a change made only through setErrorMessage skips every LiveData
        // read.
        if ((dirtyFlags & 0xdfL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {

                // read viewModel.laws
                if (viewModel != null) {
                    laws = viewModel.isGartaVelAvailable();
                }
                // Ties observer slot 0 to this LiveData, or clears the slot when it is null. A
                // later value change then reaches onFieldChange with id 0 and sets bit 0x1. Slots
                // 1 to 4 below follow the same pattern for bits 0x2, 0x4, 0x8 and 0x10.
                updateLiveDataRegistration(0, laws);

                // read viewModel.laws.getValue()
                if (laws != null) {
                    lawsValue = laws.getValue();
                }

                // safeUnbox maps a null Boolean to false, so a LiveData with no value sets the fab
                // and fast scroller to GONE.
                localLaws = ViewDataBinding.safeUnbox(lawsValue);
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (localLaws) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }

                fabVISIBLEViewVISIBLE = localLaws ? View.VISIBLE : View.GONE;
                fastScrollerVISIBLEViewVISIBLE = localLaws ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xcaL) != 0) {

                // read viewModel.loading
                if (viewModel != null) {
                    loading = viewModel.getShowLoadingIndicator();
                }
                updateLiveDataRegistration(1, loading);

                // read viewModel.loading.getValue()
                if (loading != null) {
                    loadingValue = loading.getValue();
                }

                localLoading = ViewDataBinding.safeUnbox(loadingValue);
                // Only the false outcome, 0x400, is used later. It makes the code below read
                // search even when bit 0x8 did not change.
                if ((dirtyFlags & 0xcaL) != 0) {
                    if (localLoading) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                // read viewModel.error
                if (viewModel != null) {
                    error = viewModel.getHasLoadingFailed();
                }
                updateLiveDataRegistration(2, error);

                // read viewModel.error.getValue()
                if (error != null) {
                    errorValue = error.getValue();
                }

                localErrors = ViewDataBinding.safeUnbox(errorValue);
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (localErrors) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                retryErrorViewVISIBLEViewVISIBLE = localErrors ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                // read viewModel.search
                if (viewModel != null) {
                    search = viewModel.isSearching();
                }
                updateLiveDataRegistration(3, search);

                // read viewModel.search.getValue()
                if (search != null) {
                    searchValue = search.getValue();
                }

                localSearch = ViewDataBinding.safeUnbox(searchValue);
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (localSearch) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                // Chooses the searching text when search is true and the loading-laws text
                // otherwise, and a null value counts as false.
                progressMessage = progressIndicator.getResources().getString(localSearch ? R.string.fragment_law_list_searching : R.string.fragment_law_list_loading_laws);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                // read viewModel.offlineResults
                if (viewModel != null) {
                    offlineResults = viewModel.getShowNoOfflineAvailableLawsHint();
                }
                updateLiveDataRegistration(4, offlineResults);

                // read viewModel.offlineResults.getValue()
                if (offlineResults != null) {
                    offlineResultsValue = offlineResults.getValue();
                }

                boolean offlineResultsGetValueBooleanValue = ViewDataBinding.safeUnbox(offlineResultsValue);
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (offlineResultsGetValueBooleanValue) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                errorViewVISIBLEViewVISIBLE = offlineResultsGetValueBooleanValue ? View.VISIBLE : View.GONE;
            }
        }
        // Example: only loading changed (bit 0x2) and its value is false. The 0xc8 block above was
        // skipped, so search is read and re-registered in slot 3 here before progressActive is
        // computed.
        if ((dirtyFlags & 0x400L) != 0) {

            // read viewModel.search
            if (viewModel != null) {
                search = viewModel.isSearching();
            }
            updateLiveDataRegistration(3, search);

            // read viewModel.search.getValue()
            if (search != null) {
                searchValue = search.getValue();
            }

            localSearch = ViewDataBinding.safeUnbox(searchValue);
            if ((dirtyFlags & 0xc8L) != 0) {
                if (localSearch) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }
        if ((dirtyFlags & 0xcaL) != 0) {
            // progressActive is true when either loading or search is true, and search is
            // consulted only when loading is false. Example: loading false and search true gives
            // true.
            progressActive = localLoading ? true : localSearch;
        }
        // batch finished
        if ((dirtyFlags & 0xd0L) != 0) {
            // Each write below is gated by the same mask that computed its value. A view is
            // therefore touched only when one of its inputs, the view model or the full-rebind bit
            // changed.
            this.errorView.setVisibility(errorViewVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // This write runs only for bit 0x20 or 0x80, so setting a new view model does not
            // rewrite the message.
            this.errorView.setErrorMessage(errorMessage);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.fab.setVisibility(fabVISIBLEViewVISIBLE);
            this.fastScroller.setVisibility(fastScrollerVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.retryErrorView.setVisibility(retryErrorViewVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcaL) != 0) {
            this.progressIndicator.setIsActive(progressActive);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.progressIndicator.setMessage(progressMessage);
        }
    }

    @Override
    public void setQuery(java.lang.String query) {
        // Stores the query without setting a dirty bit or requesting a rebind, so no view changes
        // as a direct result of this call.
        this.query = query;
    }

    @Override
    public void setErrorMessage(java.lang.String ErrorMessage) {
        // Bit 0x20 triggers only the errorView.setErrorMessage write in the next pass.
        this.mErrorMessage = ErrorMessage;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setViewModel(GartaVelViewModel ViewModel) {
        // Bit 0x40 is in every mask except 0xa0. A new view model therefore makes the next pass
        // re-read all five LiveData and refresh every view except the error message.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells the
        // library that a rebind is needed, and any other slot returns false.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.MutableLiveData lawsData = (androidx.lifecycle.MutableLiveData) object;
                return onChangeLawsState(fieldId);
            }
            case 1: {
                androidx.lifecycle.LiveData loadingData = (androidx.lifecycle.LiveData) object;
                return onChangeErrorState(fieldId);
            }
            case 2: {
                androidx.lifecycle.MutableLiveData errorData = (androidx.lifecycle.MutableLiveData) object;
                return onChangeHasLaws(fieldId);
            }
            case 3: {
                androidx.lifecycle.MutableLiveData searchData = (androidx.lifecycle.MutableLiveData) object;
                return onChangeSearchState(fieldId);
            }
            case 4: {
                androidx.lifecycle.MutableLiveData offlineResultsData = (androidx.lifecycle.MutableLiveData) object;
                return onChangeLoadingState(fieldId);
            }
        }
        return false;
    }

    /**
     * fieldId 0 signals a whole-value change and marks bit 0x1, and any other id returns false.
     * The following handlers repeat this pattern for slots 1 to 4 with bits 0x2, 0x4, 0x8 and
     * 0x10.
     */
    public final boolean onChangeLawsState(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeErrorState(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeHasLaws(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeSearchState(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeLoadingState(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public java.lang.String mErrorMessage;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * No variable id is accepted through this generic setter, so values arrive only through the
     * typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
