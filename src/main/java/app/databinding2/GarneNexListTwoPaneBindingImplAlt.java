/*
 * Binds the two-pane law norm list to a view model, showing the scroller and recycler view while
 * hasNorms is true and the toolbar while showFilter is true. setViewModel and invalidateAll set
 * dirty bits directly, and changes to the two ObservableBoolean fields reach onFieldChange through
 * observer slots 0 and 1. executeBindings takes and clears the flags under the lock, re-registers
 * both observers for the current view model, writes the visibilities and finally brings the info
 * stub's layout up to date when it has one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.l4digital.fastscroll.FastScroller;

import app.garnenex.list.GarneNexListFragmentViewModel;
import de.drasatia.lawdroid.at.R;
import de.jalravan.android.core.fb.ads.AMobSmartBannerContainer;

/**
 * Has the same layout, flags, and logic as the other two-pane binding. Flag bits: 0x1 is hasNorms,
 * 0x2 is showFilter, 0x4 is viewModel, and 0x8 is the initial bind.
 */
public class GarneNexListTwoPaneBindingImplAlt extends FragmentGarneNexListTwoPaneBinding {
    /**
     * Six views without binding tags are mapped by id to slots 4 to 9; slots 0 to 3 are found by
     * their binding tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.fragment_law_norm_list_bottom_container, 4);
        viewIds.put(R.id.fragment_law_norm_list_ad, 5);
        viewIds.put(R.id.fragment_law_norm_list_law_norm, 6);
        viewIds.put(R.id.coordinator_layout, 7);
        viewIds.put(R.id.fragment_law_norm_list_info_no_law_norms, 8);
        viewIds.put(R.id.fragment_law_norm_list_container, 9);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces them with 0x8, so
     * hasPendingBindings is true from creation.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public GarneNexListTwoPaneBindingImplAlt(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 sizes the bindings array for slots 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }
    private GarneNexListTwoPaneBindingImplAlt(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives one observer slot each to hasNorms and showFilter. The slots
        // map as toolbar 1, recycler view 2, scroller 3 and stub 8.
        super(bindingComponent, root, 2
            , (CoordinatorLayout) bindings[7]
            , (AMobSmartBannerContainer) bindings[5]
            , (LinearLayout) bindings[4]
            , (FrameLayout) bindings[9]
            , (FastScroller) bindings[3]
            , new ViewStubProxy((ViewStub) bindings[8])
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[2]
            , (Toolbar) bindings[1]
            );
        // Clearing the tags used to find these views leaves each view's tag free.
        this.scroller.setTag(null);
        this.infoStub.e = this;
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable GarneNexListFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // A new viewModel sets bit 0x4, which both the hasNorms mask 0xd and the filter mask
            // 0xe include.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public final boolean onChangeViewModelHasNorms(int fieldId) {
        // Only a change to the whole value (field id 0) marks hasNorms dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelShowFilter(int fieldId) {
        // Field id 0 means the whole value changed; only then is bit 0x2 set and true returned, so
        // a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, so an unprocessed change or the initial state reports
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than adds to the flags; 0x8 lies in both masks, so every view is
            // rebound anyway.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step keeps a change made during this pass for the
            // next one.
            mDirtyFlags = 0L;
        }
        GarneNexListFragmentViewModel viewModel = this.viewModel;
        int viewModelHasNormsViewVISIBLEViewGONE = 0;
        int viewModelShowFilterViewVISIBLEViewGONE = 0;

        // Skips all reads when none of the four input bits is set.
        if ((dirtyFlags & 0xfL) != 0L) {
            // Mask 0xd is hasNorms, the view model or a full rebind. Example: setViewModel with
            // hasNorms true gives flags 0x4, which passes both 0xd and 0xe, so the scroller and
            // recycler view become VISIBLE and the toolbar follows showFilter.
            if ((dirtyFlags & 0xdL) != 0L) {
                ObservableBoolean viewModelHasNorms = null;
                if (viewModel != null) {
                    // read viewModel.hasNorms
                    viewModelHasNorms = viewModel.hasNorms;
                }
                // Re-registers the observer for hasNorms. A null value unregisters it.
                updateRegistration(0, viewModelHasNorms);

                boolean viewModelHasNormsGet = false;
                if (viewModelHasNorms != null) {
                    // read viewModel.hasNorms.get()
                    viewModelHasNormsGet = viewModelHasNorms.get();
                }
                if (viewModelHasNormsGet) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }

                // read viewModel.hasNorms.get() ? View.VISIBLE : View.GONE
                viewModelHasNormsViewVISIBLEViewGONE = viewModelHasNormsGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                ObservableBoolean viewModelShowFilter = null;
                if (viewModel != null) {
                    // read viewModel.showFilter
                    viewModelShowFilter = viewModel.showFilter;
                }
                // Moves the observer in slot 1 to the current showFilter, so a previous view
                // model's field no longer triggers rebinds.
                updateRegistration(1, viewModelShowFilter);

                boolean viewModelShowFilterGet = false;
                if (viewModelShowFilter != null) {
                    // read viewModel.showFilter.get()
                    viewModelShowFilterGet = viewModelShowFilter.get();
                }
                if (viewModelShowFilterGet) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }

                // read viewModel.showFilter.get() ? View.VISIBLE : View.GONE
                viewModelShowFilterViewVISIBLEViewGONE = viewModelShowFilterGet ? View.VISIBLE : View.GONE;
            }
        }
        // A missing viewModel or hasNorms value counts as false, so the list views are hidden.
        if ((dirtyFlags & 0xdL) != 0L) {
            this.scroller.setVisibility(viewModelHasNormsViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(viewModelHasNormsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            // Only a showFilter change, a new view model or a full rebind reach the toolbar; a
            // hasNorms change alone leaves it as it is.
            this.toolbar.setVisibility(viewModelShowFilterViewVISIBLEViewGONE);
        }
        ViewDataBinding infoStubBinding = infoStub.b;
        if (infoStubBinding != null) {
            infoStubBinding.c();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local field 0 is hasNorms and 1 is showFilter; any other id is ignored.
        switch (localFieldId) {
            case 0 : {
                ObservableBoolean viewModelHasNorms = (ObservableBoolean) variable;
                return onChangeViewModelHasNorms(fieldId);
            }
            case 1 : {
                ObservableBoolean viewModelShowFilter = (ObservableBoolean) variable;
                return onChangeViewModelShowFilter(fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, so the view model is set only through setViewModel.
        return false;
    }
}
