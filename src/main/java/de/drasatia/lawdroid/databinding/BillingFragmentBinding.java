/*
 * Holds the three views of the fragment_billing layout and the bound BillingFragmentViewModel for
 * data binding. A concrete subclass implements setViewModel and writes the model into the views.
 * inflate goes through ViewDataBinding.inflateInternal with the default binding component, so it
 * returns whichever subclass is registered for the layout.
 */
package de.drasatia.lawdroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.ui.BillingFragmentViewModel;
import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.ui.ErrorView;

/**
 * Base binding of fragment_billing; app.databinding2.BillingBindingImpl binds the view model's
 * loading and error state.
 */
public abstract class BillingFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView fragmentBillingRecyclerView;
    @NonNull
    public final ErrorView errorView;
    @NonNull
    public final ProgressBar progressView;
    /**
     * Read by getViewModel; it stays null until setViewModel is called.
     */
    @Bindable
    protected BillingFragmentViewModel mViewModel;

    protected BillingFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                                     RecyclerView fragmentBillingRecyclerView, ErrorView errorView, ProgressBar progressView) {
        super(bindingComponent, root, localFieldCount);
        // The views come from the inflated layout and are fixed for the binding's life.
        this.fragmentBillingRecyclerView = fragmentBillingRecyclerView;
        this.errorView = errorView;
        this.progressView = progressView;
    }

    @Nullable
    public BillingFragmentViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable BillingFragmentViewModel viewModel);

    public static BillingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast holds only when the binding created for fragment_billing extends this class;
        // otherwise it fails with a ClassCastException.
        return (BillingFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_billing, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
