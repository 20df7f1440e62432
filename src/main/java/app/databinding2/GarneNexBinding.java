/*
 * Abstract data-binding base for the fragment_law_norm layout. The static inflate returns the
 * binding the library builds for that layout, and the constructor receives the views already
 * resolved. A subclass's setViewModel stores the view model, and getViewModel reads it back.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.ixvitix.factory.GarneNexFragmentViewModel;
import de.drasatia.lawdroid.at.R;
import de.jalravan.android.floatingactionsmenu.FloatingActionsMenu;

public abstract class GarneNexBinding extends ViewDataBinding {

    /**
     * Nothing in this class writes this field, so getViewModel returns null until a subclass's
     * setViewModel stores a value.
     */
    protected GarneNexFragmentViewModel mViewModel;
    public final FloatingActionsMenu actionsMenu;
    public final TextView titleView;
    public final CoordinatorLayout coordinatorLayout;
    public final WebView webView;

    /**
     * Inflates fragment_law_norm through the shared component androidx.databinding.DataBindingUtil.getDefaultComponent(); the cast relies on that
     * layout producing a GarneNexBinding.
     */
    public static GarneNexBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        return (GarneNexBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_law_norm, group, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The views arrive already looked up and never change after construction. localFieldCount
     * tells the library how many observables this binding may watch.
     */
    public GarneNexBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, CoordinatorLayout coordinatorLayout, WebView webView, FloatingActionsMenu actionsMenu) {
        super(bindingComponent, root, localFieldCount);

        this.titleView = titleView;
        this.coordinatorLayout = coordinatorLayout;
        this.webView = webView;
        this.actionsMenu = actionsMenu;
    }

    public abstract void setViewModel(GarneNexFragmentViewModel viewModel);

    public GarneNexFragmentViewModel getViewModel() {
        return mViewModel;
    }
}
