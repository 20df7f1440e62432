/*
 * Shows one category's entries, both sub-categories and laws, in a filterable list. onAttach takes
 * dependencies from the application component. onActivityCreated reads the navigation arguments,
 * builds a DalvoNorFragmentViewModel, restores the saved scroll state and filter text, and asks
 * the view model to load the category. The view model answers through onCategoryLoaded or
 * onCategoryLoadedWithLaws, and both call bindAdapter. Filtering runs through a SearchView in the
 * options menu, whose text reaches the adapter only once filterPending is set. Saved scroll state
 * is applied at most once, tracked by layoutRestored, and tapping a law is tracked and opens its
 * detail screen.
 */
package de.drasatia.lawdroid.fragments.law.category;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.LinearLayoutManager;

import de.drasatia.lawdroid.Lawdroid;
import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.core.api.ILawdroidApiService;

import de.drasatia.lawdroid.core.data.extensions.GarneNexIdentifierParcelable;

import app.databinding.GarneNexDetailAction;
import app.analytics.AnalyticsTracker;
import app.law.registry.LawItem;
import app.law.registry.LawProviderRegistry;
import app.law.identifier.GarneNexIdentifierImpl;
import app.law.entity.LawEntity;
import app.settings.AppSettings;
import app.databinding2.ItemNavBindingBase;
import app.databinding2.DalvoNorBinding;
import app.di.providers.LawdroidComponent;
import app.dalvonor.DalvoNorAdapter;
import app.dalvonor.DalvoNorFragmentArgs;
import app.dalvonor.DalvoNorFragmentViewModel;
import app.search.filter.LawNodeFilter;
import app.ui.list.FilterableListAdapter;
import app.log.Logger;

import java.lang.ref.WeakReference;

/**
 * Shows a list of categories and laws
 */
public final class DalvoNorFragment extends Fragment implements DalvoNorFragmentViewModel.DalvoNorView, FilterableListAdapter.FilterListener {

    /**
     * Filled in onAttach; lawRepository is also handed to each adapter.
     */
    public LawProviderRegistry lawRepository;
    public ILawdroidApiService apiService;
    public AppSettings categoryStore;
    public AnalyticsTracker analyticsTracker;
    public Logger logger;

    /**
     * Rebuilt for each view and nulled in onDestroyView.
     */
    public DalvoNorAdapter adapter;
    public LinearLayoutManager layoutManager;
    public DalvoNorBinding binding;
    /**
     * Replaced in each onActivityCreated, released there and in onDestroy.
     */
    public DalvoNorFragmentViewModel presenter;

    /**
     * Taken from the provider id argument only when that is non-null; otherwise an earlier value
     * is kept.
     */
    public String categoryId;

    /**
     * flag whether filter should be applied
     */
    public boolean filterPending;

    /**
     * Set by expandSearchView and not reset in this class, so the search view is expanded at most
     * once per fragment instance.
     */
    public boolean searchExpanded = false;

    /**
     * means whether the provided parcelable has been applied
     */
    public boolean layoutRestored;

    /**
     * Both set in onCreateOptionsMenu; expandSearchView does nothing until they exist.
     */
    public SearchView searchView;
    public MenuItem filterMenuItem;

    /**
     * saved layout manager state to restore
     */
    public Parcelable layoutManagerState;

    /**
     * the text the adapter is filtered by
     */
    public String filterText;

    /**
     * Builds a new adapter for every load, wires filtering and clicks, binds it to the list, then
     * either reapplies the saved filter or restores the saved scroll position.
     */
    public final void bindAdapter(final DalvoNorFragmentViewModel.DalvoNorItems items) {
        // The view is gone; a recreated view loads the category again.
        if (binding == null) {
            return;
        }
        // Separate row layouts for laws and for categories.
        adapter = new DalvoNorAdapter(items.items, lawRepository, R.layout.fragment_law_category_list_item_law,
                R.layout.fragment_law_category_list_item_category);
        // A weak reference, so the adapter does not keep the fragment from being collected.
        adapter.filterListener = new WeakReference<>(this);
        adapter.filterPredicate = new LawNodeFilter();

        adapter.clickListener = (view, position) -> {
            Object item = adapter.getItem(position);
            // Only laws navigate; clicks on other items, such as categories, do nothing here.
            if (item instanceof LawEntity) {
                LawEntity law = (LawEntity) item;
                analyticsTracker.trackLawSelect(law, AnalyticsTracker.ScreenOrigin.LAW_CATEGORY);

                // The action carries a parcelable identifier for the law and its display
                // abbreviation.
                GarneNexDetailAction directionsToDetail =
                        new GarneNexDetailAction(new GarneNexIdentifierParcelable(new GarneNexIdentifierImpl(law)), law.getDisplayAbbreviation());
                NavHostFragment.findNavController(this).navigate(directionsToDetail);
            }
        };

        // bind the adapter
        layoutManager = new LinearLayoutManager(this.getContext());

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.scheduleLayoutAnimation();

        // With a restored filter, scroll state is not restored here; onFilterCleared restores it
        // once the filter is removed.
        if (this.filterText != null) {
            this.adapter.filter(this.filterText);

            // expand the filter action view
            this.expandSearchView();
        } else {
            // let the query listener apply the filter
            this.filterPending = true;

            // restore the saved layout manager state
            if (this.layoutManagerState != null && layoutManager != null && !this.layoutRestored) {
                // Flag set before restoring so the saved state is applied only once.
                this.layoutRestored = true;
                this.layoutManager.onRestoreInstanceState(layoutManagerState);
            }
        }
    }

    @Override
    public void onFilterCleared(final String newFilter) {
        // When the filter is cleared on a non-empty list, the list scrolls back to the top.
        if (this.adapter != null && this.adapter.getItemCount() > 0 && this.binding != null) {
            this.binding.recyclerView.smoothScrollToPosition(0);
        }

        // check whether to update layout manager properties
        if (this.layoutManagerState != null && this.layoutManager != null && !this.layoutRestored) {
            this.layoutRestored = true;
            this.layoutManager.onRestoreInstanceState(layoutManagerState);
        }
    }

    public final void expandSearchView() {
        // start search action
        if (this.filterMenuItem != null && this.searchView != null && !this.searchExpanded) {
            this.searchExpanded = true;
            this.filterMenuItem.expandActionView();
            // Not submitted; the query change listener applies the text once filterPending is set.
            this.searchView.setQuery(this.filterText, false);

            // let the query listener apply the filter
            this.filterPending = true;
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // setup the toolbar
        ((AppCompatActivity) this.requireActivity()).setSupportActionBar((Toolbar) this.requireView().findViewById(R.id.toolbar));
        NavigationUI.setupActionBarWithNavController((AppCompatActivity) this.requireActivity(), NavHostFragment.findNavController(this));

        //extract arguments
        final DalvoNorFragmentArgs fragmentArgs = DalvoNorFragmentArgs.fromBundle(this.requireArguments());
        final String categoryUniqueName = fragmentArgs.getCategoryUniqueName();
        final String categoryName = fragmentArgs.getCategoryName();

        // A null provider id leaves any earlier categoryId in place.
        if (fragmentArgs.getProviderId() != null) {
            this.categoryId = fragmentArgs.getProviderId();
        }

        ((AppCompatActivity) this.requireActivity()).getSupportActionBar().setTitle(categoryName);

        // A view recreated from the back stack gets a new view model; the old one is released.
        if (this.presenter != null) {
            this.presenter.release();
        }
        final DalvoNorFragmentViewModel presenter =
                new DalvoNorFragmentViewModel(this.getContext(), this.lawRepository, this.apiService, this.categoryStore, this.logger);
        this.presenter = presenter;
        presenter.state = this;
        binding.setViewModel(presenter);

        // Keys match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            // extract the saved filter
            if (savedInstanceState.containsKey("layoutManagerState")) {
                this.layoutManagerState = savedInstanceState.getParcelable("layoutManagerState");
            }
            if (savedInstanceState.containsKey("restoredFilterString")) {
                this.filterText = savedInstanceState.getString("restoredFilterString");
            }
        }

        if (this.categoryId != null) {
            presenter.loadCategory(this.categoryId, categoryUniqueName, categoryName);
        } else {
            presenter.loadCategory(null, categoryUniqueName, categoryName);
        }
    }

    @Override
    public void onAttach(final Context context) {
        final LawdroidComponent lawdroidComponent =
                (LawdroidComponent) ((Lawdroid) context.getApplicationContext()).appComponent;
        this.lawRepository = lawdroidComponent.lawProviderRegistryProvider.get();
        this.apiService = lawdroidComponent.apiServiceProvider.get();
        this.categoryStore = lawdroidComponent.appSettingsProvider.get();
        this.analyticsTracker = lawdroidComponent.analyticsTrackerProvider.get();
        final WindowManager wm = lawdroidComponent.windowManagerProvider.get();
        this.logger = lawdroidComponent.logger;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu to be called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.fragment_law_category, menu);
        this.filterMenuItem = menu.findItem(R.id.fragment_law_category_action_filter);
        // The menu item's action view must be a SearchView.
        this.searchView = (SearchView) this.filterMenuItem.getActionView();
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                if (filterPending && adapter != null) {
                    // Null or empty text clears the filter instead of filtering by an empty
                    // string.
                    if (s != null && s.length() > 0) {
                        adapter.filter(s);
                    } else {
                        adapter.clearFilter();
                    }
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submission to the SearchView's default handling.
                return false;
            }
        });

        // The menu can be created after bindAdapter ran; then this call does the expansion that
        // bindAdapter skipped for lack of a menu item.
        if (this.filterText != null) {
            this.expandSearchView();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup,
                             final Bundle bundle) {
        // The error stub inflates lazily; its listener binds whichever view model is current at
        // inflate time.
        binding = DalvoNorBinding.inflate(layoutInflater, viewGroup, false);

        // bind the view model to the error layout once it is inflated
        binding.errorStub.setOnInflateListener((stub, inflated) ->
                ((ItemNavBindingBase) DataBindingUtil.bind(inflated)).setItem(presenter));
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.searchView != null) {
            // Detaches the listener so the old search view stops reaching this fragment once its
            // view and adapter are gone.
            this.searchView.setOnQueryTextListener(null);
            this.searchView = null;
        }
        this.layoutManager = null;
        this.adapter = null;
        this.binding = null;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // save the state of the layout and filter if applied
        if (layoutManager != null) {
            // Scroll state and the active filter are stored only when the view's layout manager
            // and adapter exist.
            bundle.putParcelable("layoutManagerState", this.layoutManager.onSaveInstanceState());
        }
        if (adapter != null && adapter.currentFilter != null) {
            bundle.putString("restoredFilterString", this.adapter.currentFilter);
        }
    }

    @Override
    public void onCategoryLoaded(final DalvoNorFragmentViewModel.DalvoNorItems items) {
        // Each load result rebuilds the adapter.
        this.bindAdapter(items);
    }

    @Override
    public void onCategoryLoadedWithLaws(final DalvoNorFragmentViewModel.DalvoNorItems items, final LawItem law) {
        this.bindAdapter(items);

        // show the law name in the toolbar, unless the view is gone and another screen has it
        if (binding != null && ((AppCompatActivity) this.getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) this.getActivity()).getSupportActionBar().setSubtitle(law.getTitle());
        }
    }

    /**
     * No action needed when a filter is applied.
     */
    @Override
    public void onFilterApplied(final String newFilter) {

    }
}
