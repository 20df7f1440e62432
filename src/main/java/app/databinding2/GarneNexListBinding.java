/*
 * Holds the views of the one-pane norm list layout and the view model slot that the implementation
 * binds from. The constructor only stores the views it is given, and bind gets the binding for a
 * root that is already inflated.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.l4digital.fastscroll.FastScroller;

import app.garnenex.list.GarneNexListFragmentViewModel;
import de.jalravan.android.core.fb.ads.AMobSmartBannerContainer;

/**
 * Binding base of layout fragment_law_norm_list (the one-pane norm list); its implementation is
 * FragmentGarneNexListBinding.
 */
public abstract class GarneNexListBinding extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final AMobSmartBannerContainer bannerContainer;
    @NonNull
    public final FastScroller fastScroller;
    /**
     * A proxy for a view stub; its inner binding and view exist only after the stub is inflated.
     */
    @NonNull
    public final ViewStubProxy includedBinding;
    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    public GarneNexListFragmentViewModel mViewModel;

    /**
     * localFieldCount is passed on to ViewDataBinding to size its observer slots.
     */
    public GarneNexListBinding(Object component, View root, int localFieldCount, CoordinatorLayout coordinatorLayout,
            AMobSmartBannerContainer bannerContainer, FastScroller fastScroller, ViewStubProxy includedBinding,
            RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.bannerContainer = bannerContainer;
        this.fastScroller = fastScroller;
        this.includedBinding = includedBinding;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable GarneNexListFragmentViewModel viewModel);

    /**
     * DataBindingUtil finds or creates the binding for this root through the registered mappers,
     * and the result is typed as this base class.
     */
    public static GarneNexListBinding bind(@NonNull View root) {
        return DataBindingUtil.bind(root);
    }
}
