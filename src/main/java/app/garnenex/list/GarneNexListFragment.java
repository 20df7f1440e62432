/*
 * Shows the norms of one law in a recycler list and, on two-pane layouts, opens the chosen norm's
 * detail in a child container next to the list. A view model created in onActivityCreated loads
 * the norms and runs filter queries on the IO scheduler, delivering results on the main thread.
 * The fragment implements the view callbacks that present those results, and it also receives
 * position and selection callbacks from the detail fragment. Scroll and filter state are kept in
 * two delegate objects that are parceled in onSaveInstanceState and unwrapped in the next
 * onActivityCreated. Which of the two bindings is used is fixed by twoPane, which onCreate sets.
 */
package app.garnenex.list;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MainNavigationAction;
import app.analytics.AnalyticsTracker;
import app.core.EventRelay;
import app.databinding2.FragmentGarneNexListTwoPaneBinding;
import app.databinding2.GarneNexListBinding;
import app.di.providers.LawdroidComponent;
import app.law.entity.LawEntity;
import app.law.entity.GarneNexEntity;
import app.law.identifier.GarneNexIdentifier;
import app.law.identifier.GarneNexIdentifierImpl;
import app.law.registry.LawItem;
import app.law.registry.LawProviderRegistry;
import app.ixvitix.factory.GarneNexFragment;
import app.log.Logger;
import app.misc.Placeholder;
import app.settings.AppSettings;
import app.ui.list.FilterableListAdapter;

import de.drasatia.lawdroid.Lawdroid;
import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.core.helper_classes.FilterStateDelegate;
import de.drasatia.lawdroid.core.helper_classes.RecyclerViewScrollStateDelegate;

import de.drasatia.lawdroid.core.data.extensions.GarneNexIdentifierParcelable;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.parceler.Parcels;

import java.util.List;

/**
 * Presents a list of law norms within a law.
 */
public final class GarneNexListFragment extends Fragment
    implements GarneNexListFragmentViewModel.GarneNexListView, GarneNexFragment.IGarneNexFragmentCallbacks {

  // ---------------------------------------------------------------------------------------------------------------//
  // STATIC VALUES

  private static final String DATA_LAW_NORM_ABSTRACT_KEY = "GarneNexListFragment_garneNexIdentifier";
  private static final String DATA_FORCED_ONE_PANE_MODE = "GarneNexListFragment_forceOnePaneMode";
  private static final String DATA_LAYOUT_MANAGER_STATE = "GarneNexListFragment_layoutManagerState";
  private static final String DATA_FILTER_STATE = "GarneNexListFragment_filterState";
  private static final String DATA_LAW_NORM_LIST_TWO_PANE_SELECTED_POSITION =
      "GarneNexListFragment_data_two_pane_selected_position";
  private static final String DATA_DIRECT_JUMP_DONE = "GarneNexListFragment.directJumpDone";

  public GarneNexListFragmentViewModel presenter;
  public Disposable                subscription;
  public LawProviderRegistry             garneNexRepository;
  public AnalyticsTracker          analytics;
  public AppSettings              settings;
  public EventRelay                eventBus;
  public Logger             resourceProvider;

  public boolean twoPane;
  public boolean forceOnePane;       // set through argument, ensures that if one-pane layout is needed it is chosen
  public boolean directJumpDone;
  public LawEntity selectedGarneNex;
  /**
   * Selection restored from saved state. While it is above NO_POSITION it replaces the fallback
   * argument in every selectPosition call.
   */
  public int                     twoPaneSelectedPosition  = RecyclerView.NO_POSITION;
  /**
   * The last opened row. It is saved under the selected-position key, so after recreation it comes
   * back as twoPaneSelectedPosition, and it is the starting point for next/previous navigation.
   */
  public int                     lastClickedPosition      = RecyclerView.NO_POSITION;
  /**
   * False until the first detail fragment has been opened; it gates the posting of
   * GarneNexSelectionEvent.
   */
  public boolean                 detailShown;

  public RecyclerViewScrollStateDelegate scrollStateDelegate;
  public FilterStateDelegate             filterStateDelegate;

  public GarneNexListBinding        onePaneBinding;
  public FragmentGarneNexListTwoPaneBinding twoPaneBinding;
  // layout manager of the recycler view
  public LinearLayoutManager             layoutManager;
  public GarneNexListAdapter              adapter;

  public Toolbar bottomToolbar;
  public SearchView                searchView;
  public MenuItem                  filterMenuItem;

  // ---------------------------------------------------------------------------------------------------------------//
  // IMPLEMENTATION GarneNexListFragmentViewModel.GarneNexListView

  @Override
  public void showNorms(
      LawEntity selectedGarneNex, List<GarneNexEntity> lawNorms) {
    // store for use at other places in the fragment
    this.selectedGarneNex = selectedGarneNex;

    // show empty view only if there are no law norms
    if (!twoPane) {
      onePaneBinding.getRoot().findViewById(R.id.fragment_law_norm_list_info_no_law_norms)
          .setVisibility(lawNorms.size() > 0 ? View.GONE : View.VISIBLE);
    } else {
      twoPaneBinding.getRoot().findViewById(R.id.fragment_law_norm_list_info_no_law_norms)
          .setVisibility(lawNorms.size() > 0 ? View.GONE : View.VISIBLE);
    }

    // create adapter
    adapter =
        new GarneNexListAdapter(
            lawNorms,
            getResources(),
            forceOnePane,
            R.layout.fragment_law_norm_list_item_law_norm,
            R.layout.fragment_law_norm_list_item_law_norm_section);
    // Only rows whose item has a subtitle react to clicks, which leaves out every section row. The
    // bound check ignores a position that no longer exists after the list shrank.
    adapter.clickListener =
        (view, position) -> {
          if (adapter.getItemCount() > position
              && ((GarneNexEntity) adapter.getItem(position)).hasSubtitle()) {
            GarneNexEntity garneNex = (GarneNexEntity) adapter.getItem(position);
            analytics.trackNormSelect(garneNex, AnalyticsTracker.ScreenOrigin.LAW_NORM_LIST);
            if (twoPane) {
              openGarneNexDetail(garneNex, position);
            } else {
              // In one-pane mode the detail becomes its own destination, identified by the current
              // law plus the clicked norm.
              MainNavigationAction action =
                  new MainNavigationAction(new GarneNexIdentifierParcelable(new GarneNexIdentifierImpl(this.selectedGarneNex, garneNex)));
              NavHostFragment.findNavController(this).navigate(action);
            }
            lastClickedPosition = position;
          }
        };

    // attach scroller and add adapter to recycler view
    if (!twoPane) {
      onePaneBinding.fastScroller.setRecyclerView(onePaneBinding.recyclerView);
      onePaneBinding.recyclerView.setLayoutManager(layoutManager);
      onePaneBinding.recyclerView.setAdapter(adapter);
    } else {
      twoPaneBinding.scroller.setRecyclerView(twoPaneBinding.recyclerView);
      twoPaneBinding.recyclerView.setLayoutManager(layoutManager);
      twoPaneBinding.recyclerView.setAdapter(adapter);
    }

    // apply scroll state
    scrollStateDelegate.layoutManager = layoutManager;
    // A missing filter state counts as disabled. With a filter active, the saved query is run
    // again instead of restoring the scroll position, and showFilteredNorms restores the scroll
    // once its results arrive.
    boolean filterEnabled = filterStateDelegate.filterState != null ? filterStateDelegate.filterState.filterEnabled : false;
    if (!filterEnabled) {
      scrollStateDelegate.restoreScrollPosition();
    } else {
      filterNorms(filterStateDelegate.filterState.filterString);
    }

    // apply selection state
    if (twoPane && twoPaneSelectedPosition > RecyclerView.NO_POSITION && lawNorms.size() > 0) {
      // Passing NO_POSITION makes selectPosition take the restored selection; for example, with
      // twoPaneSelectedPosition 5 and at least 6 norms, row 5 is opened and scrolled into view.
      selectPosition(RecyclerView.NO_POSITION, 0);
    }

    // figure out if we need bottom toolbar to permit navigation to next item
    if (bottomToolbar != null && bottomToolbar.getVisibility() == View.VISIBLE) {
      bottomToolbar.inflateMenu(R.menu.fragment_law_norm_list_bottom);
      bottomToolbar.setOnMenuItemClickListener(
          item -> {
            // reset the displayed items to the unfiltered list
            FilterableListAdapter listAdapter = adapter;
            // The diff is computed before filteredItems is swapped to the full list, so the
            // adapter gets granular change notifications instead of a full reload.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new FilterableListAdapter.DiffCallback(listAdapter.filteredItems, listAdapter.items));
            listAdapter.filteredItems = listAdapter.items;
            diffResult.dispatchUpdatesTo(listAdapter);
            if (item.getItemId() ==
                R.id.fragment_law_norm_list_bottom_menu_next_item) {
              // The second argument asks for the previous row when true and the next row when
              // false, starting from the row opened last.
              presenter.getAdjacentPosition(lastClickedPosition, false);
              return true;
            } else if (item.getItemId() ==
                R.id.fragment_law_norm_list_bottom_menu_previous_item) {
              presenter.getAdjacentPosition(lastClickedPosition, true);
              return true;
            } else {
              return false;
            }
          });
    }

    // If we're on two-pane layout and the page needs to jump directly to another law norm, try to do it
    if (twoPane && !directJumpDone) {
      // Runs the direct jump to the norm named in the arguments; it is skipped after recreation
      // because the saved state always marks the jump as done.
      presenter.loadGarneNexPosition(presenter.args);
    }
  }

  @Override
  public void showAdjacentPosition(int position) {
    // NO_POSITION or below means there is no neighbour. A valid position is opened and then passed
    // to selectPosition, which opens it again and scrolls it into view if needed.
    if (position > RecyclerView.NO_POSITION) {
      openGarneNexDetail((GarneNexEntity) adapter.getItem(position), position);
      selectPosition(position, 0);
    }
  }

  @Override
  public void showFilteredNorms(List<GarneNexEntity> filteredItems, String filterString) {
    // set filter properties
    FilterableListAdapter listAdapter = adapter;
    // Diffing old against new before the assignment lets RecyclerView animate only the rows that
    // changed.
    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new FilterableListAdapter.DiffCallback(listAdapter.filteredItems, filteredItems));
    listAdapter.filteredItems = filteredItems;
    diffResult.dispatchUpdatesTo(listAdapter);
    filterStateDelegate.filterState.filterEnabled = true;
    filterStateDelegate.filterState.filterString = filterString;

    // if one pane, set filter query in search view
    if (!twoPane) {
      if (!filterMenuItem.isActionViewExpanded()) {
        filterMenuItem.expandActionView();
      }
      // SearchView's setQuery fires onQueryTextChange, which would start another filterNorms run,
      // so it is called only when the text actually differs.
      if (!searchView.getQuery().toString().equals(filterString)) {
        searchView.setQuery(filterString, false);
      }
    }

    // apply scroll state if not done
    if (!scrollStateDelegate.restored) {
      scrollStateDelegate.restoreScrollPosition();
    }

    // apply selection state
    if (twoPane && filterString.length() > 0) {
      int position = filterStateDelegate.filterState.lastSelectedFilterItemPosition;
      selectPosition(position > RecyclerView.NO_POSITION ? position : 0, 0);
    }
  }

  // ---------------------------------------------------------------------------------------------------------------//
  // IMPLEMENTATION IGarneNexFragmentCallbacks - proxies calls from GarneNexFragment

  @Override
  public void onPositionLoaded(int position, int fallbackPosition) {
    // The detail fragment reports a loaded position together with a fallback, and selectPosition
    // uses the fallback when the position is NO_POSITION or below.
    selectPosition(position, fallbackPosition);
  }

  @Override
  public void onGarneNexSelected(GarneNexIdentifier garneNexIdentifier) {
    presenter.loadGarneNexPosition(garneNexIdentifier);
  }

  // ---------------------------------------------------------------------------------------------------------------//
  // ANDROID

  @Override
  public void onAttach(Context context) {
    // Dependencies come from the application component, so the application context must be a
    // Lawdroid instance or this cast throws.
    LawdroidComponent component = ((Lawdroid) context.getApplicationContext()).getAppComponent();
    this.garneNexRepository = component.lawProviderRegistryProvider.get();
    this.analytics = component.analyticsTrackerProvider.get();
    this.settings = component.appSettingsProvider.get();
    this.eventBus = component.eventRelayProvider.get();
    WindowManager windowManager = component.windowManagerProvider.get();
    this.resourceProvider = component.logger;

    super.onAttach(context);
  }

  @Override
  public void onCreate( Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setHasOptionsMenu(true);

    this.scrollStateDelegate = new RecyclerViewScrollStateDelegate();
    this.filterStateDelegate = new FilterStateDelegate();

    // Starts from the resource, but a true forced one-pane argument overrides it, so twoPane is
    // true only when the layout allows it and nothing forces one pane.
    this.twoPane = getResources().getBoolean(R.bool.two_pane);

    // check arguments for indicator if to use one pane mode despite having an tablet layout
    if (getArguments() != null) {
      boolean forcedOnePane =
          getArguments().getBoolean(DATA_FORCED_ONE_PANE_MODE);
      this.forceOnePane = forcedOnePane;
      if (forcedOnePane) {
        this.twoPane = false;
      }
    }
  }

  @Override
  public View onCreateView( LayoutInflater inflater, ViewGroup container,
       Bundle savedInstanceState) {

    // The bottom toolbar is looked up in whichever layout is inflated; findViewById yields null if
    // that layout lacks it, and showNorms checks for that.
    if (twoPane) {
      twoPaneBinding = FragmentGarneNexListTwoPaneBinding.bind(inflater.inflate(R.layout.fragment_law_norm_list_two_pane,
              container,
              false));
      bottomToolbar =
              twoPaneBinding.getRoot()
                      .findViewById(R.id.fragment_law_norm_list_toolbar_bottom);
      return twoPaneBinding.getRoot();
    } else {
      onePaneBinding = GarneNexListBinding.bind(inflater.inflate(R.layout.fragment_law_norm_list, container, false));
      bottomToolbar =
              onePaneBinding.getRoot()
                      .findViewById(R.id.fragment_law_norm_list_toolbar_bottom);
      return onePaneBinding.getRoot();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // The event-bus subscription and the presenter outlive the view, so they are released only
    // when the fragment itself is destroyed.
    if (subscription != null) {
      subscription.dispose();
    }

    if (presenter != null) {
      presenter.release();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    if (searchView != null) {
      searchView.setOnQueryTextListener(null);
      searchView = null;
    }

    // References into the destroyed view are dropped; onActivityCreated builds a new layout
    // manager and showNorms builds a new adapter for the next view.
    layoutManager = null;
    adapter = null;
    onePaneBinding = null;
    twoPaneBinding = null;
  }

  @Override
  public void onSaveInstanceState( Bundle outState) {
    super.onSaveInstanceState(outState);

    // save scroll state if a layout manager is set
    if (scrollStateDelegate.layoutManager != null) {
      LinearLayoutManager linearLayoutManager = scrollStateDelegate.layoutManager;
      if (linearLayoutManager == null) {
        throw new IllegalStateException("linearLayoutManager might not be null.");
      }
      // Only the first visible position is captured from the layout manager, since the scroll
      // state object is parceled and not the manager's own state.
      scrollStateDelegate.scrollState.firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
      outState.putParcelable(
              DATA_LAYOUT_MANAGER_STATE,
              Parcels.wrap(scrollStateDelegate.scrollState));
    }

    // save filter state
    outState.putParcelable(
            DATA_FILTER_STATE, Parcels.wrap(filterStateDelegate.filterState));

    // save other state properties
    outState.putBoolean(DATA_DIRECT_JUMP_DONE, true);
    // The last opened row is saved under the selected-position key and is read back into
    // twoPaneSelectedPosition.
    outState.putInt(DATA_LAW_NORM_LIST_TWO_PANE_SELECTED_POSITION, lastClickedPosition);
  }

  @Override
  public void onStart() {
    super.onStart();

    // Reattaches this fragment as the presenter's view each time it starts; the presenter already
    // exists because onActivityCreated runs before onStart.
    presenter.state = this;
  }

  @Override
  public void onActivityCreated( Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // hide container views depending on settings
    if (settings.isPendingChange()) {
      if (twoPane) {
        twoPaneBinding.adContainer.setVisibility(View.GONE);
      } else {
        onePaneBinding.bannerContainer.setVisibility(View.GONE);
      }
    } else if (twoPane) {
      twoPaneBinding.adContainer.setVisibility(View.GONE);
    }

    // read parameters passed to fragment
    if (getArguments() == null
        || !getArguments().containsKey(DATA_LAW_NORM_ABSTRACT_KEY)) {
      throw new IllegalArgumentException("Arguments don't contain DATA_LAW_NORM_IDENTIFIER.");
    }

    // initialize layout manager of the recycler view
    this.layoutManager = new LinearLayoutManager(getContext());

    // restore state if available
    if (savedInstanceState != null) {
      Parcelable scrollState = savedInstanceState.getParcelable(DATA_LAYOUT_MANAGER_STATE);
      if (scrollState != null) {
        scrollStateDelegate.scrollState =
            Parcels.unwrap(scrollState);
      }
      Parcelable filterState = savedInstanceState.getParcelable(DATA_FILTER_STATE);
      // Filter state is unwrapped without a null check, unlike the scroll state; code reading it
      // elsewhere treats a null filterState as a disabled filter.
      filterStateDelegate.filterState = Parcels.unwrap(filterState);
      this.twoPaneSelectedPosition = savedInstanceState.getInt(DATA_LAW_NORM_LIST_TWO_PANE_SELECTED_POSITION);
      this.directJumpDone = savedInstanceState.getBoolean(DATA_DIRECT_JUMP_DONE, false);
    }

    // read arguments to initialize presenter
    GarneNexIdentifier garneNexParam = null;
    if (getArguments().containsKey(DATA_LAW_NORM_ABSTRACT_KEY)) {
      // The JSON written by newInstance is parsed back into the concrete GarneNexIdentifierImpl
      // class.
      garneNexParam = new Gson().fromJson(getArguments().getString(DATA_LAW_NORM_ABSTRACT_KEY), GarneNexIdentifierImpl.class);
    }

    // create presenter; a view recreated from the back stack releases the old one
    if (presenter != null) {
      presenter.release();
    }
    this.presenter =
        new GarneNexListFragmentViewModel(
            getContext(), resourceProvider, garneNexRepository, settings, garneNexParam);
    this.presenter.state = this;

    // set presenter as binding variable
    if (!twoPane) {
      onePaneBinding.setViewModel(presenter);
    } else {
      twoPaneBinding.setViewModel(presenter);
    }

    // load law norms in background
    GarneNexListFragmentViewModel viewModel = this.presenter;
    viewModel.args.getMachineReadableAbbreviation();
    // getGarneNexPair runs on the IO scheduler and its Pair is delivered to onNormsLoaded on the
    // main thread; any failure goes to LoadNormsErrorConsumer. The disposable is held by the view
    // model's own container.
    viewModel.disposables.add(Single.fromCallable(() -> viewModel.getGarneNexPair())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> viewModel.onNormsLoaded((Pair) result), new LoadNormsErrorConsumer(viewModel)));

    // observe events requesting a reload of the law norm position
    if (subscription != null) {
      subscription.dispose();
    }
    // Any earlier subscription was disposed above, so only one is active. Only Placeholder events
    // react, and each one asks the presenter to reload the norm position with a null identifier.
    this.subscription = eventBus.observe().subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    object -> {
                      object.getClass().getName();
                      if (object instanceof Placeholder) {
                        Placeholder event = (Placeholder) object;
                        presenter.loadGarneNexPosition(null);
                      }
                    });
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
    super.onCreateOptionsMenu(menu, menuInflater);

    menuInflater.inflate(R.menu.fragment_law_norm_list, menu);

    filterMenuItem = menu.findItem(R.id.fragment_law_norm_list_action_filter);
    // The search view is the filter item's action view, so expanding that item is what reveals the
    // search field.
    searchView = (SearchView) filterMenuItem.getActionView();

    searchView.setIconified(true);
    searchView.setQueryHint(this.getString(R.string.law_norm_list_fragment_menu_filter_norms));
    searchView.setSubmitButtonEnabled(false);
    searchView.setOnQueryTextListener(
        new SearchView.OnQueryTextListener() {
          @Override
          public boolean onQueryTextChange(String s) {
            if (!s.equals(null)) {
              // Each change to the query text runs the filter again with the new text; returning
              // false leaves SearchView's default handling in place.
              filterNorms(s);
            }
            return false;
          }

          @Override
          public boolean onQueryTextSubmit(String s) {
            return false;
          }
        });
    // Both listener methods return true, so the filter item may always expand and collapse.
    filterMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
      @Override
      public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
      }

      @Override
      public boolean onMenuItemActionCollapse(MenuItem item) {
        return true;
      }
    });

    boolean filterEnabled =
        filterStateDelegate.filterState != null ? filterStateDelegate.filterState.filterEnabled : false;

    // A restored active filter reopens the search field with its saved query, which passes through
    // the text listener set above.
    if (filterEnabled) {
      filterMenuItem.expandActionView();
      searchView.setQuery(filterStateDelegate.filterState.filterString, false);
    }
  }

  // ---------------------------------------------------------------------------------------------------------------//
  // LOGIC

  public static GarneNexListFragment newInstance(
      GarneNexIdentifier garneNexParam, boolean forceOnePaneMode) {
    Bundle bundle = new Bundle();
    // A copy of the identifier is stored as JSON; onActivityCreated parses it back with Gson.
    bundle.putString(DATA_LAW_NORM_ABSTRACT_KEY, new Gson().toJson(GarneNexIdentifierImpl.Companion.copyOf(garneNexParam)));
    bundle.putBoolean(DATA_FORCED_ONE_PANE_MODE, forceOnePaneMode);

    GarneNexListFragment fragment = new GarneNexListFragment();
    fragment.setArguments(bundle);

    return fragment;
  }

  public final void filterNorms(String filter) {
    GarneNexListFragmentViewModel viewModel = presenter;
    if (viewModel != null) {
      // Only the lowercased text goes to the view model's matcher, while the original text is
      // handed on for display, so the search view keeps what the user typed.
      String lowerCaseFilter = filter.toLowerCase();

      // cancel a running filter operation
      Disposable filterDisposable = viewModel.subscription;
      // A filter run still in progress is disposed first, so a slow result for an older query
      // cannot overwrite a newer one.
      if (filterDisposable != null && !filterDisposable.isDisposed()) {
        viewModel.subscription.dispose();
      }

      // The view model's filterNorms receives the emitter and completes it; the result goes to
      // showFilteredNorms on the main thread, and errors go to FilterNormsErrorConsumer.
      viewModel.subscription = Single.create((SingleOnSubscribe<Object>) emitter -> {
            viewModel.filterNorms(lowerCaseFilter, emitter);
          })
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(result -> viewModel.showFilteredNorms(filter, (List) result), new FilterNormsErrorConsumer(viewModel));
    }
  }

  /**
   * Chooses a row and opens it. For example, with no restored selection, position NO_POSITION and
   * fallback 0, row 0 is opened if the adapter has at least one item; an out-of-range position
   * opens nothing.
   */
  public final void selectPosition(int position, int selectedPosition) {
    // prefer a previously restored selection
    if (twoPaneSelectedPosition > RecyclerView.NO_POSITION) {
      selectedPosition = twoPaneSelectedPosition;
    }

    // if position isn't valid, fall back to selectedPosition
    if (position <= RecyclerView.NO_POSITION) {
      position = selectedPosition;
    }

    // open the detail of a valid position and scroll to it if it isn't visible
    if (position > RecyclerView.NO_POSITION && adapter.getItemCount() > position) {
      openGarneNexDetail((GarneNexEntity) adapter.getItem(position), position);

      // Scrolling happens only when the row lies outside the visible range, and it places the row
      // 20 pixels below the top.
      if (position < layoutManager.findFirstVisibleItemPosition() || position > layoutManager.findLastVisibleItemPosition()) {
        layoutManager.scrollToPositionWithOffset(position, 20);
      }

      lastClickedPosition = position;
    }
  }

  /**
   * Builds the identifier for the selection event, marks the row as selected, records the position
   * in the active state delegate, and replaces the detail fragment in the container.
   */
  public final void openGarneNexDetail(GarneNexEntity garneNex, int position) {
    // create identifier for passing down the fragment hierarchy
    GarneNexIdentifierImpl identifier = new GarneNexIdentifierImpl();
    identifier.setMachineReadableAbbreviation(garneNex.getLawMachineReadableAbbreviation());
    identifier.setNormKey(garneNex.getAbbreviation());
    identifier.setNormTitle(garneNex.getNormKey());
    identifier.setProviderId(garneNex.getProviderId());
    identifier.setNorm(true);

    // post selection event once a detail has been shown
    if (detailShown) {
      eventBus.post(new GarneNexSelectionEvent(identifier, garneNex));
    }

    // update selection of items
    adapter.clearSelection();
    // The selection is cleared first so only one row is marked. Notifying with a null payload
    // rebinds just this row; the previously selected row is not notified here.
    adapter.selection.put(position, true);
    adapter.notifyItemRangeChanged(position, 1, null);

    // The position is stored in the filter state while a filter is active, otherwise in the scroll
    // state, so each one restores its own selection.
    if (filterStateDelegate.filterState.filterEnabled) {
      filterStateDelegate.filterState.lastSelectedFilterItemPosition = position;
    } else {
      scrollStateDelegate.scrollState.lastSelectedItemPosition = position;
    }

    // The provider is looked up by the law's provider id, not the norm's, and its pinned flag is
    // passed to the detail fragment.
    LawItem provider = garneNexRepository.getProvider(selectedGarneNex.getProviderId());

    // create detail fragment
    GarneNexFragment fragment =
            GarneNexFragment.Companion.newInstance(
            new GarneNexIdentifierImpl(selectedGarneNex),
            garneNex,
            provider.getPinned());

    // pass callbacks to the detail fragment
    fragment.setCallbacks(this);

    // show detail fragment in container
    // The new detail replaces the one shown in the container.
    getChildFragmentManager().beginTransaction()
        .replace(R.id.fragment_law_norm_list_container, fragment)
        .commitAllowingStateLoss();
    // Set only after the first commit, so the opening of the very first detail posts no selection
    // event.
    detailShown = true;
  }
}
