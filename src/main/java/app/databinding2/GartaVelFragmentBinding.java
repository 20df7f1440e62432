/*
 * Abstract binding for a list screen with an app bar, toolbar, spinner, floating action button,
 * progress indicator, two error views and two lists, one of which sits beside a nested scroll
 * view. The twelve views are fixed at construction. The view model, query and error message are
 * variables that a subclass accepts through the abstract setters. inflate creates the binding from
 * the layout with the default component and casts it to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.l4digital.fastscroll.FastScroller;

import app.gartavel.GartaVelViewModel;
import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.ui.ErrorView;
import de.drasatia.lawdroid.ui.ProgressTextIndicator;

public abstract class GartaVelFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ErrorView errorView;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final FastScroller fastScroller;
    @NonNull
    public final ErrorView retryErrorView;
    @NonNull
    public final ProgressTextIndicator progressIndicator;
    @NonNull
    public final RecyclerView gartaVel;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView pinnedList;
    /**
     * The base class only declares viewModel and query; nothing in it reads or writes them.
     */
    @Nullable
    public GartaVelViewModel viewModel;
    @Nullable
    public String query;

    /**
     * Takes twelve views in a fixed order. There are two ErrorView and two RecyclerView
     * parameters, so a subclass that swaps one of those pairs still compiles but binds the wrong
     * view.
     */
    public GartaVelFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                                     AppBarLayout appBar, CoordinatorLayout coordinatorLayout, ErrorView errorView,
                                     FloatingActionButton fab, FastScroller fastScroller, ErrorView retryErrorView,
                                     ProgressTextIndicator progressIndicator, RecyclerView gartaVel, Spinner spinner,
                                     Toolbar toolbar, NestedScrollView scrollView, RecyclerView pinnedList) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.errorView = errorView;
        this.fab = fab;
        this.fastScroller = fastScroller;
        this.retryErrorView = retryErrorView;
        this.progressIndicator = progressIndicator;
        this.gartaVel = gartaVel;
        this.spinner = spinner;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.pinnedList = pinnedList;
    }

    public static GartaVelFragmentBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Uses the default component from DataBindingUtil, so a component set there applies to
        // this inflation.
        return (GartaVelFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_law_list, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(@Nullable GartaVelViewModel viewModel);

    public abstract void setQuery(@Nullable String query);

    /** The text of the error view that shows when no law is available offline. */
    public abstract void setErrorMessage(@Nullable String errorMessage);
}
