/*
 * Abstract base for the asset list dialog layout. It holds the ad container, recycler view and top
 * info views plus the bound view model. Its static inflate methods build the layout through the
 * data binding library's default component. The library picks the concrete class from the layout,
 * and the result is cast to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.drasatia.lawdroid.at.R;
import de.jalravan.android.core.fb.ads.AMobSmartBannerContainer;
import app.assets.list.LawAssetsListDialogFragmentViewModel;

public abstract class FragmentDialogLawAssetsListBinding extends ViewDataBinding {
    @NonNull
    public final AMobSmartBannerContainer adContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout topInfo;
    /**
     * Set through setAssets; subclasses read it when they rebind.
     */
    @Bindable
    public LawAssetsListDialogFragmentViewModel assets;

    public FragmentDialogLawAssetsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 AMobSmartBannerContainer adContainer, RecyclerView recyclerView, LinearLayout topInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
        this.topInfo = topInfo;
    }

    @NonNull
    public static FragmentDialogLawAssetsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return (FragmentDialogLawAssetsListBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_dialog_law_assets_list, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogLawAssetsListBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent, layout parameters come from root, and attachToRoot decides whether the
        // view is also added to it.
        return (FragmentDialogLawAssetsListBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_dialog_law_assets_list, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setAssets(@Nullable LawAssetsListDialogFragmentViewModel assets);
}
