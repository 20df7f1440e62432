/*
 * Abstract binding for the fragment_law_category layout holding an ad banner, a recycler view and
 * a proxy for an error view stub; DalvoNorBindingImpl supplies the views and the setViewModel
 * logic.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dalvonor.DalvoNorFragmentViewModel;
import de.drasatia.lawdroid.at.R;
import de.jalravan.android.core.fb.ads.AMobSmartBannerContainer;

public abstract class DalvoNorBinding extends ViewDataBinding {
  @NonNull
  public final AMobSmartBannerContainer adBanner;

  /**
   * A ViewStubProxy rather than a view, because the error layout may not be inflated yet; the
   * subclass sets the stub's visibility until then.
   */
  @NonNull
  public final androidx.databinding.ViewStubProxy errorStub;

  @NonNull
  public final RecyclerView recyclerView;

  public DalvoNorFragmentViewModel mViewModel;

  public DalvoNorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AMobSmartBannerContainer adBanner, androidx.databinding.ViewStubProxy errorStub, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adBanner = adBanner;
    this.errorStub = errorStub;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable DalvoNorFragmentViewModel viewModel);

  @NonNull
  public static DalvoNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The runtime picks the concrete binding class for the layout, so the cast is only as sound as
    // that mapping.
    return (DalvoNorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_law_category, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
