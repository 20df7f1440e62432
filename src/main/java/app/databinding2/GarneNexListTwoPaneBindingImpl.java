/*
 * Binds the two-pane law norm list to its view model: the fast scroller and recycler view are
 * shown only while hasNorms is true, and the toolbar only while showFilter is true. Both values
 * are ObservableBoolean fields watched in observer slots 0 and 1, whose change callbacks set dirty
 * bits through onFieldChange, while setViewModel and invalidateAll set their bits directly.
 * executeBindings takes and clears the flags under the lock, moves the observers to the current
 * fields, writes the visibilities and then runs the pending bindings of the layout inflated from
 * the info stub, if there is one.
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
 * Binding for the two-pane law norm list. Flag bits: 0x1 is hasNorms, 0x2 is showFilter, 0x4 is
 * viewModel, and 0x8 is the initial full bind. 0x10 to 0x80 record which branch each boolean took.
 */
public class GarneNexListTwoPaneBindingImpl extends FragmentGarneNexListTwoPaneBinding {
    /**
     * Six views without binding tags are mapped by id to slots 4 to 9; the root, toolbar, recycler
     * view and scroller at slots 0 to 3 are found by their tags.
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
     * Every bit is set until the constructor's invalidateAll replaces them with 0x8, so the
     * binding is pending from creation.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public GarneNexListTwoPaneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 sizes the bindings array for slots 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }
    private GarneNexListTwoPaneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are watched: index 0 for hasNorms and index 1 for showFilter.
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
        // Ties the stub to this binding, so the layout it inflates later can be reached through
        // infoStub.getBinding in executeBindings.
        this.infoStub.setContainingBinding(this);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable GarneNexListFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks 0xd and 0xe, so a new view model re-registers both
            // observers and refreshes all three visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public final boolean onChangeViewModelHasNorms(int fieldId) {
        // Only a change to the whole value (field id 0) marks hasNorms dirty; other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelShowFilter(int fieldId) {
        // Same rule as for hasNorms, but this one sets bit 0x2.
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
            // Copying and clearing in one locked step keeps a flag set during this pass for the
            // next one.
            mDirtyFlags = 0L;
        }
        GarneNexListFragmentViewModel viewModel = this.viewModel;
        int viewModelHasNormsViewVISIBLEViewGONE = 0;
        int viewModelShowFilterViewVISIBLEViewGONE = 0;

        // Mask 0xf is any of the four input bits; with none set, no field is read.
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd is hasNorms, viewModel, or the initial bind; hasNorms is left alone when only
            // showFilter changed.
            if ((dirtyFlags & 0xdL) != 0L) {
                ObservableBoolean viewModelHasNorms = null;
                if (viewModel != null) {
                    // read viewModel.hasNorms
                    viewModelHasNorms = viewModel.hasNorms;
                }
                // Moves the observer in slot 0 to the current hasNorms, so changes on a previous
                // view model's field stop triggering rebinds.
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
            // Mask 0xe is showFilter, the view model or a full rebind. Example: when only
            // showFilter changes the flags are 0x2, so 0x2 & 0xd is 0 and the list views are
            // skipped, while 0x2 & 0xe is non-zero and only the toolbar updates.
            if ((dirtyFlags & 0xeL) != 0L) {
                ObservableBoolean viewModelShowFilter = null;
                if (viewModel != null) {
                    // read viewModel.showFilter
                    viewModelShowFilter = viewModel.showFilter;
                }
                // Moves the observer in slot 1 to the current showFilter, replacing any earlier
                // registration there.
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
        // When viewModel or hasNorms is null, the value counts as false, so both list views become
        // GONE.
        if ((dirtyFlags & 0xdL) != 0L) {
            this.scroller.setVisibility(viewModelHasNormsViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(viewModelHasNormsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            // A missing view model or showFilter counts as false, so the toolbar becomes GONE.
            this.toolbar.setVisibility(viewModelShowFilterViewVISIBLEViewGONE);
        }
        // The stub has a binding only after it has been inflated; running its pending bindings
        // here keeps it in step with this pass.
        ViewDataBinding infoStubBinding = infoStub.getBinding();
        if (infoStubBinding != null) {
            infoStubBinding.executePendingBindings();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Slot 0 is hasNorms and slot 1 is showFilter, matching the updateRegistration calls; any
        // other id returns false.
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
