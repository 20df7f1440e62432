/*
 * Connects a list view model to a layout whose recycler view and fast scroller appear only while
 * the model's hasNorms flag is true. setViewModel sets bit 0x2, a change on hasNorms arrives
 * through onFieldChange as bit 0x1, and 0x4 forces a full pass. executeBindings re-registers the
 * current hasNorms observable and turns its value into one visibility that it applies to both
 * views. It then runs any pending bindings of the binding inside the view stub.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.l4digital.fastscroll.FastScroller;

import de.drasatia.lawdroid.at.R;
import de.jalravan.android.core.fb.ads.AMobSmartBannerContainer;
import app.garnenex.list.GarneNexListFragmentViewModel;

/**
 * Binding for the law norm list layout: a hasNorms flag on the view model toggles the list and its
 * fast scroller.
 */
public class FragmentGarneNexListBinding extends GarneNexListBinding  {

    /**
     * Views found by id instead of by binding tag: slot 3 is the coordinator layout, 4 the view
     * stub and 5 the ad container.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator_layout, 3);
        sViewsWithIds.put(R.id.fragment_law_norm_list_info_no_law_norms, 4);
        sViewsWithIds.put(R.id.fragment_law_norm_list_ad, 5);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public FragmentGarneNexListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentGarneNexListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the view model's hasNorms observable, registered as field 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (CoordinatorLayout) bindings[3]
            , (AMobSmartBannerContainer) bindings[5]
            , (FastScroller) bindings[2]
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[4])
            , (RecyclerView) bindings[1]
            );
        this.fastScroller.setTag(null);
        // Gives the stub proxy this binding as its container, which the proxy needs once the stub
        // inflates.
        this.includedBinding.setContainingBinding(this);
        this.recyclerView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable GarneNexListFragmentViewModel viewModel) {
        // mViewModel is stored before the bit and the rebind request so that the next pass reads
        // it.
        this.mViewModel = viewModel;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 (the hasNorms observable) is watched; any other id is ignored and reports no
        // change.
        switch (localFieldId) {
            case 0 :
                ObservableBoolean viewModelHasNorms = (ObservableBoolean) object;
                return onChangeViewModelHasNorms(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelHasNorms(int fieldId) {
        // Only a whole-value report (field id 0) counts; returning true makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelHasNorms = null;
        app.garnenex.list.GarneNexListFragmentViewModel viewModel = mViewModel;
        int viewModelHasNormsViewVISIBLEViewGONE = 0;
        boolean viewModelHasNormsGet = false;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasNorms
                        viewModelHasNorms = viewModel.hasNorms;
                    }
                    // Registration follows the current model, so replacing the model moves the
                    // listener, and a null model or field drops it.
                    updateRegistration(0, viewModelHasNorms);


                // A null model or a null hasNorms leaves the value false, which hides both views.
                if (viewModelHasNorms != null) {
                    // read viewModel.hasNorms.get()
                    viewModelHasNormsGet = viewModelHasNorms.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelHasNormsGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.hasNorms.get() ? View.VISIBLE : View.GONE
                viewModelHasNormsViewVISIBLEViewGONE = (viewModelHasNormsGet) ? View.VISIBLE : View.GONE;
            }
        }
        // Both views always share one visibility: hasNorms true gives VISIBLE, and false or
        // missing gives GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.fastScroller.setVisibility(viewModelHasNormsViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(viewModelHasNormsViewVISIBLEViewGONE);
        }
        // The stub's binding exists only after the stub is inflated; until then this step is
        // skipped.
        if (includedBinding.getBinding() != null) {
            includedBinding.getBinding().executePendingBindings();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No generic variable ids are accepted; callers use setViewModel.
        return false;
    }
}
