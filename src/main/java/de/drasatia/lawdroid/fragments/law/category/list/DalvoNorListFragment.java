/*
 * Shows DalvoNor categories in a staggered grid, with a search view in the toolbar that filters
 * them, and keeps the filter text and scroll position when the fragment is recreated. onAttach
 * takes dependencies from the application component. onActivityCreated builds a fresh
 * DalvoNorListViewModel, registers this fragment as its listener and starts the load; the view
 * model answers through onCategoriesLoaded, which builds the adapter and layout manager. Saved
 * filter and scroll state are read in onActivityCreated and applied later by onCreateOptionsMenu,
 * onCategoriesLoaded or onFilterCleared, with the filterApplied, filterReady and
 * layoutStateRestored flags letting each step run only once.
 */
package de.drasatia.lawdroid.fragments.law.category.list;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import de.drasatia.lawdroid.Lawdroid;
import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.core.api.ILawdroidApiService;
import de.drasatia.lawdroid.core.data.entities.DalvoNor;

import app.law.registry.LawProviderRegistry;
import app.databinding2.FragmentDalvoNorListBinding;
import app.databinding2.DalvoNorBinding2;
import app.di.providers.LawdroidComponent;
import app.ui.list.FilterableListAdapter;
import app.search.filter.DalvoNorFilter;
import app.synenor.ActionGartaVelToDalvoNor;
import app.synenor.DalvoNorAdapter;
import app.synenor.DalvoNorListViewModel;
import app.log.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

public final class DalvoNorListFragment extends Fragment
        implements DalvoNorListViewModel.CategoriesListener, FilterableListAdapter.FilterListener {

    /**
     * Set in onCreateView and nulled in onDestroyView; callbacks test it because the view model
     * can deliver results after the view is gone.
     */
    public FragmentDalvoNorListBinding binding;
    public DalvoNorAdapter adapter;
    /**
     * Filter text read back from saved state; while non-null, the adapter and search view are
     * given this text when they become available.
     */
    @Nullable public String filterString;
    /**
     * Scroll state read from the saved bundle; it is applied at most once, guarded by
     * layoutStateRestored.
     */
    public Parcelable layoutManagerState;
    public StaggeredGridLayoutManager layoutManager;
    public boolean layoutStateRestored;
    /**
     * Query text changes reach the adapter only while this is true, so text that
     * applyPendingFilter pushes into the search view before setting it is not filtered a second
     * time.
     */
    public boolean filterReady;
    public MenuItem filterMenuItem;
    public SearchView searchView;
    /**
     * Makes applyPendingFilter expand and fill the search view only once for this fragment
     * instance.
     */
    public boolean filterApplied;
    public DalvoNorListViewModel presenter;

    /**
     * Dependencies taken from the application component in onAttach and handed to every view model
     * built in onActivityCreated.
     */
    public Logger settingsStore;
    public LawProviderRegistry dalvoNorRepository;
    public ILawdroidApiService apiService;

    @Override
    public void onAttach(Context context) {
        // The cast needs the application object to be a Lawdroid, otherwise a ClassCastException
        // is thrown.
        final LawdroidComponent component =
                (LawdroidComponent) ((Lawdroid) context.getApplicationContext()).appComponent;
        this.settingsStore = component.logger;
        this.dalvoNorRepository = component.lawProviderRegistryProvider.get();
        this.apiService = component.apiServiceProvider.get();

        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu would not run, so the search view and the pending
        // filter would never be set up.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is not attached to the container here, because the fragment manager attaches
        // it.
        this.binding = FragmentDalvoNorListBinding.inflate(inflater, container, false);
        binding.toolbar.setTitle(R.string.fragment_law_category_list_title);

        // bind the view stub's layout once it is inflated
        binding.includedLayout.setOnInflateListener((stub, inflated) -> {
            // The stub's layout gets its own binding; the null check covers a stub inflated before
            // onActivityCreated has built the view model.
            final DalvoNorBinding2 itemBinding = (DalvoNorBinding2) DataBindingUtil.bind(inflated);
            // bind viewmodel as soon as view is available
            if (presenter != null) {
                itemBinding.setViewModel(presenter);
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        // Links the toolbar title and Up button to the navigation controller's current
        // destination.
        NavigationUI.setupActionBarWithNavController((AppCompatActivity) requireActivity(), NavHostFragment.findNavController(this));

        // A view recreated from the back stack gets a new view model; the old one is disposed.
        if (this.presenter != null) {
            this.presenter.disposables.dispose();
        }
        this.presenter = new DalvoNorListViewModel(this.getContext(), this.dalvoNorRepository, this.apiService,
                this.settingsStore);
        // Registers this fragment to receive onCategoriesLoaded; onDestroy clears it again.
        this.presenter.state = this;

        // bind viewmodel as soon as binding is available
        binding.setViewModel(this.presenter);

        // load data
        this.presenter.loadLawCategories();

        // restore state
        if (savedInstanceState != null) {
            // The saved values are only stored here; they take effect when onCreateOptionsMenu or
            // onCategoriesLoaded runs.
            if (savedInstanceState.containsKey(KEY_STATE_LAYOUT_MANAGER)) {
                this.layoutManagerState = savedInstanceState.getParcelable(KEY_STATE_LAYOUT_MANAGER);
            }

            if (savedInstanceState.containsKey(KEY_STATE_FILTER_STRING)) {
                this.filterString = savedInstanceState.getString(KEY_STATE_FILTER_STRING);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_law_category_list, menu);
        this.filterMenuItem = menu.findItem(R.id.fragment_law_category_list_action_filter);
        // The action view declared for the filter item in the menu resource must be a SearchView,
        // or this cast fails.
        this.searchView = (SearchView) this.filterMenuItem.getActionView();

        // add listener to search view
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // user typed something into the search view -> apply typed text as filter to laws
                if (filterReady) {
                    if (adapter != null) {
                        // An empty or null query clears the filter instead of filtering by an
                        // empty string, so the full list comes back.
                        if (newText != null && newText.length() > 0) {
                            adapter.filter(newText); // and run filter
                        } else {
                            adapter.clearFilter(); // remove filter
                        }
                    }
                }
                // Returning true marks the text change as handled by this listener.
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                return false;
            }
        });

        // The menu can be created before or after the categories arrive; both paths call
        // applyPendingFilter, and its own checks decide which call does the work.
        if (this.filterString != null) {
            applyPendingFilter();
        }
    }

    /**
     * Does nothing until onCreateOptionsMenu has set the menu item and search view. Example: with
     * "abc" restored, onCategoriesLoaded filters the adapter by "abc" and calls this; once the
     * menu exists, the item is expanded, "abc" is shown without submitting, and filterReady is
     * turned on.
     */
    public final void applyPendingFilter() {
        if (this.filterMenuItem != null && this.searchView != null) {
            if (!this.filterApplied) {
                this.filterApplied = true;
                this.filterMenuItem.expandActionView();
                this.searchView.setQuery(this.filterString, false);
                this.filterReady = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // detach from the viewmodel and dispose its subscriptions
        if (this.presenter != null) {
            // Clearing the listener stops view model callbacks from reaching a destroyed fragment;
            // the isDisposed check skips subscriptions that are already disposed.
            this.presenter.state = null;
            if (!this.presenter.disposables.isDisposed()) {
                this.presenter.disposables.dispose();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (this.searchView != null) {
            // Removing the listener drops the search view's reference to this fragment through the
            // anonymous listener class.
            this.searchView.setOnQueryTextListener(null);
            this.searchView = null;
        }

        // With these set to null, a save after the view is gone stores neither scroll state nor
        // filter text.
        this.layoutManager = null;
        this.adapter = null;
        this.binding = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (this.layoutManager != null) {
            // Saved only while the grid has a layout manager; onActivityCreated reads it back
            // under the same key.
            outState.putParcelable(KEY_STATE_LAYOUT_MANAGER, this.layoutManager.onSaveInstanceState());
        }
        if (this.adapter != null) {
            // The adapter's active filter text is saved so that onActivityCreated can restore it
            // as filterString.
            final String currentFilter = this.adapter.currentFilter;
            if (currentFilter != null) {
                outState.putString(KEY_STATE_FILTER_STRING, currentFilter);
            }
        }
    }

    @Override
    public void onFilterApplied(String filterString) {
        // noop
    }

    @Override
    public void onFilterCleared(String filterString) {
        // When the cleared list has items, the grid scrolls back to the top; after that, the saved
        // scroll position is restored if it has not been applied yet.
        if (this.adapter != null && this.adapter.getItemCount() > 0) {
            // scroll back to the beginning of the list
            if (this.binding != null) {
                this.binding.gridRecyclerView.smoothScrollToPosition(0);
            }
        }
        // restore the saved list position once
        if (this.layoutManagerState != null) {
            // Shares layoutStateRestored with onCategoriesLoaded, so whichever of the two runs
            // first restores the position and the other skips it.
            if (this.layoutManager != null) {
                if (!this.layoutStateRestored) {
                    this.layoutStateRestored = true;
                    this.layoutManager.onRestoreInstanceState(this.layoutManagerState);
                }
            }
        }
    }

    @Override
    public void onCategoriesLoaded(List<DalvoNor> categories) {
        // Results that arrive after onDestroyView are dropped, because there is no grid to show
        // them in.
        if (this.binding == null) {
            return;
        }
        this.adapter = new DalvoNorAdapter(categories, R.layout.item_list_grid_law_category);
        // A weak reference, so the adapter's link back does not keep the fragment reachable.
        this.adapter.filterListener = new WeakReference<>(this);
        this.adapter.filterPredicate = new DalvoNorFilter();
        this.adapter.clickListener = (view, i) -> {
            // open law category view
            DalvoNor category = (DalvoNor) this.adapter.getItem(i);
            ActionGartaVelToDalvoNor action =
                    new ActionGartaVelToDalvoNor(category.getUniqueId(), category.getTitle(), null);
            NavHostFragment.findNavController(this).navigate(action);
        };

        // setup view
        int gridSpanCount = this.getResources().getInteger(R.integer.fragment_law_category_list_column_count);
        // The column count comes from resources, so it can differ between device configurations.
        this.layoutManager = new StaggeredGridLayoutManager(gridSpanCount, StaggeredGridLayoutManager.VERTICAL);
        this.binding.gridRecyclerView.setLayoutManager(this.layoutManager);
        this.binding.gridRecyclerView.setAdapter(adapter);
        this.binding.gridRecyclerView.scheduleLayoutAnimation();

        // A restored filter is applied at once, and the saved scroll state is left for
        // onFilterCleared. Without a filter, updates from the search view are enabled now and the
        // saved position is restored here.
        if (this.filterString != null) {
            // filter can be applied right now.
            this.adapter.filter(this.filterString);
            this.applyPendingFilter();
        } else {
            // mark filter ready for updates
            this.filterReady = true;

            if (this.layoutManagerState != null) {
                // restore the saved list position once
                if (this.layoutManager != null) {
                    if (!this.layoutStateRestored) {
                        this.layoutStateRestored = true;
                        this.layoutManager.onRestoreInstanceState(this.layoutManagerState);
                    }
                }
            }
        }
    }

    /**
     * Bundle keys shared by onSaveInstanceState and onActivityCreated; changing one side alone
     * loses the saved state.
     */
    private static final String KEY_STATE_FILTER_STRING = "restoredFilterString";
    private static final String KEY_STATE_LAYOUT_MANAGER = "layoutManagerState";

}
