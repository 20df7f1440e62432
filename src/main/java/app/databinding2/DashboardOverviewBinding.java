/*
 * Holds the views of the dashboard overview layout: a frame container, a recycler view, an ad
 * banner container, a floating search view and a snackbar anchor layout, each fixed once by the
 * constructor. inflate hands the layout id and the default binding component to
 * ViewDataBinding.inflateInternal and casts what it returns.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.arlib.floatingsearchview.FloatingSearchView;

import de.drasatia.lawdroid.at.R;
import de.jalravan.android.core.fb.ads.AMobSmartBannerContainer;

public abstract class DashboardOverviewBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final RecyclerView dashboardRecyclerView;
    public final AMobSmartBannerContainer dashboardAd;
    public final FloatingSearchView dashboardNavigationSearch;
    public final LinearLayout fragmentRootSnackBarAnchor;

    public DashboardOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout _ncontainer, RecyclerView _ndashboardRecyclerView, AMobSmartBannerContainer _ndashboardAd, FloatingSearchView _ndashboardNavigationSearch, LinearLayout _nfragmentRootSnackBarAnchor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = _ncontainer;
        this.dashboardRecyclerView = _ndashboardRecyclerView;
        this.dashboardAd = _ndashboardAd;
        this.dashboardNavigationSearch = _ndashboardNavigationSearch;
        this.fragmentRootSnackBarAnchor = _nfragmentRootSnackBarAnchor;
    }

    public static DashboardOverviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast throws ClassCastException if the binding created for
        // fragment_dashboard_overview does not extend this class.
        return (DashboardOverviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_overview, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
