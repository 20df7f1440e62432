/*
 * Declares the views of the law screen layout and three variables that a concrete subclass binds:
 * a view model, a title and a subtitle. The views cover the toolbars and app bar, two recycler
 * views with a fast scroller, three floating action buttons, and separate layouts for the
 * progress, empty and error states. inflate creates the concrete binding through the library.
 * Callers then work through the public view fields and the three abstract setters.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.l4digital.fastscroll.FastScroller;

import app.law.list.IxviTixViewModel;
import de.drasatia.lawdroid.ui.ErrorView;
import de.jalravan.android.core.fb.ads.AMobSmartBannerContainer;

public abstract class LawBinding extends ViewDataBinding {

    @NonNull
    public final AMobSmartBannerContainer adContainer;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RecyclerView gartaVel;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final FloatingActionButton addButton;

    @NonNull
    public final FloatingActionButton sortButton;

    @NonNull
    public final FloatingActionButton shareButton;

    @NonNull
    public final ConstraintLayout progressLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final RecyclerView sectionList;

    @NonNull
    public final FastScroller fastScroller;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final Toolbar secondaryToolbar;

    /**
     * Public and mutable fields for the three variables. Each is null until assigned.
     */
    public IxviTixViewModel mViewModel;

    public String mTitle;

    public String mSubtitle;

    /**
     * Receives the seventeen views from the concrete subclass. The base constructor records the
     * root and the number of observable slots.
     */
    public LawBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AMobSmartBannerContainer adContainer
        , AppBarLayout appBar
        , RelativeLayout contentLayout
        , RecyclerView gartaVel
        , Toolbar toolbar
        , ErrorView errorView
        , ConstraintLayout emptyLayout
        , FloatingActionButton addButton
        , FloatingActionButton sortButton
        , FloatingActionButton shareButton
        , ConstraintLayout progressLayout
        , TextView titleView
        , TextView subtitleView
        , RecyclerView sectionList
        , FastScroller fastScroller
        , CoordinatorLayout coordinatorLayout
        , Toolbar secondaryToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.gartaVel = gartaVel;
        this.toolbar = toolbar;
        this.errorView = errorView;
        this.emptyLayout = emptyLayout;
        this.addButton = addButton;
        this.sortButton = sortButton;
        this.shareButton = shareButton;
        this.progressLayout = progressLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.sectionList = sectionList;
        this.fastScroller = fastScroller;
        this.coordinatorLayout = coordinatorLayout;
        this.secondaryToolbar = secondaryToolbar;
    }

    public abstract void setViewModel(@Nullable IxviTixViewModel viewModel);

    /**
     * Title and subtitle are plain Strings, not LiveData, so a new value can reach the views only
     * through another call to these setters.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    @NonNull
    public static LawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged to the library's inflation of the law layout,
        // and casts the result to this type.
        return (LawBinding) ViewDataBinding.inflateInternal(inflater, de.drasatia.lawdroid.at.R.layout.fragment_law, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
