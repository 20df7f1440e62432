package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.l4digital.fastscroll.FastScroller;

import app.garnenex.list.GarneNexListFragmentViewModel;
import de.drasatia.lawdroid.at.R;
import de.jalravan.android.core.fb.ads.AMobSmartBannerContainer;

/**
 * Layout binding for layout fragment_law_norm_list_two_pane.xml
 *
 * This binding holds references to views declared in the fragment_law_norm_list_two_pane.xml file.
 */
public abstract class FragmentGarneNexListTwoPaneBinding extends ViewDataBinding {
  // The bindings
  @NonNull
  public final CoordinatorLayout coordinatorLayout;
  @NonNull
  public final AMobSmartBannerContainer adContainer;
  @NonNull
  public final LinearLayout bottomContainer;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final FastScroller scroller;
  @NonNull
  public final ViewStubProxy infoStub;
  @NonNull
  public final LinearLayout garneNexContainer;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final Toolbar toolbar;

  // Hold a reference to the current data for this layout.
  public GarneNexListFragmentViewModel viewModel;

  /**
   * Bind a layout from an inflated View.
   *
   * @param root a root View with a data binding tag set
   */
  public static FragmentGarneNexListTwoPaneBinding bind(@NonNull final View root) {
    // Rebinds a root view that was already inflated from fragment_law_norm_list_two_pane and
    // carries a data binding tag; the result is cast to this abstract type, so the tag must belong
    // to one of its subclasses.
    return DataBindingUtil.bind(root);
  }

  /**
   * Set this binding's viewModel.
   *
   * @param viewModel You should set this variable if you expect to use any
   *                          variables in this layout expression.
   */
  public abstract void setViewModel(@Nullable GarneNexListFragmentViewModel viewModel);

  public FragmentGarneNexListTwoPaneBinding(final Object component,
    @NonNull final View rootView, final int localFieldCount,
    @NonNull final CoordinatorLayout coordinatorLayout, @NonNull final AMobSmartBannerContainer adContainer,
    @NonNull final LinearLayout bottomContainer, @NonNull final FrameLayout container,
    @NonNull final FastScroller scroller, @NonNull final ViewStubProxy infoStub,
    @NonNull final LinearLayout garneNexContainer, @NonNull final RecyclerView recyclerView,
    @NonNull final Toolbar toolbar) {
    // The superclass must be set up before the view fields are assigned, because Java requires the
    // super call to come first.
    super(component, rootView, localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.adContainer = adContainer;
    this.bottomContainer = bottomContainer;
    this.container = container;
    this.scroller = scroller;
    this.infoStub = infoStub;
    this.garneNexContainer = garneNexContainer;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
