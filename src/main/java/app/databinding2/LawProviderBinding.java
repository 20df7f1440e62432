/*
 * Declares the views of the law provider layout and its view model slot. These include text views
 * for the empty state, count and title, a progress indicator, two grid recycler views, a scroll
 * view, a banner container, and a stub for a further layout. A concrete binding fills the fields
 * and implements setViewModel, and inflate creates it through the library.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.ui.GridRecyclerView;
import de.drasatia.lawdroid.ui.ProgressTextIndicator;
import de.jalravan.android.core.fb.ads.AMobSmartBannerContainer;
import ui.lawprovider.LawProviderFragmentViewModel;

public abstract class LawProviderBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final AMobSmartBannerContainer adContainer;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Wraps a ViewStub whose layout is not inflated at first. The proxy tells whether it has been
     * inflated and gives access to the inflated view or binding afterwards.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy dataStub;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressTextIndicator progressIndicator;

    @NonNull
    public final GridRecyclerView lawGrid;

    @NonNull
    public final GridRecyclerView providerGrid;

    public LawProviderFragmentViewModel mViewModel;

    public LawProviderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyText
        , AMobSmartBannerContainer adContainer
        , LinearLayout contentLayout
        , ScrollView scrollView
        , androidx.databinding.ViewStubProxy dataStub
        , TextView countText
        , TextView titleText
        , ProgressTextIndicator progressIndicator
        , GridRecyclerView lawGrid
        , GridRecyclerView providerGrid
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.adContainer = adContainer;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.dataStub = dataStub;
        this.countText = countText;
        this.titleText = titleText;
        this.progressIndicator = progressIndicator;
        this.lawGrid = lawGrid;
        this.providerGrid = providerGrid;
    }

    public abstract void setViewModel(@Nullable LawProviderFragmentViewModel viewModel);

    @NonNull
    public static LawProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged to the library's inflation of the provider
        // layout.
        return (LawProviderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_law_provider, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
