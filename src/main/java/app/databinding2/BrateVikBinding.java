/*
 * Declares the view references and view-model slot for the fragment_law_view layout, leaving the
 * binding logic to a concrete subclass that implements setViewModel. The static inflate method
 * inflates that layout through the data binding runtime with the default component and casts the
 * result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.bratevik.viewmodel.BrateVikFragmentViewModel;
import de.drasatia.lawdroid.at.R;
import de.jalravan.android.core.fb.ads.AMobSmartBannerContainer;

public abstract class BrateVikBinding extends ViewDataBinding {
  @NonNull
  public final AMobSmartBannerContainer adBanner;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Returned as is by getViewModel, so it is null until something assigns it.
   */
  public BrateVikFragmentViewModel viewModel;

  public BrateVikBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AMobSmartBannerContainer adBanner, CoordinatorLayout coordinatorLayout, View separator,
      TabLayout tabLayout, ViewPager viewPager, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adBanner = adBanner;
    this.coordinatorLayout = coordinatorLayout;
    this.separator = separator;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable BrateVikFragmentViewModel viewModel);

  @Nullable
  public BrateVikFragmentViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static BrateVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast holds only if the runtime maps fragment_law_view to a subclass of this type;
    // otherwise it throws ClassCastException.
    return (BrateVikBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_law_view, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
