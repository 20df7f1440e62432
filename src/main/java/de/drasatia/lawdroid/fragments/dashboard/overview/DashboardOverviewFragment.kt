/*
 * Shows the dashboard: a RecyclerView with a favorites section and a labels section fed by
 * DashboardOverviewFragmentViewModel, plus a search bar whose suggestions come from the same view
 * model. onAttach pulls the factory and services from the app component, and onCreateView inflates
 * the binding. onActivityCreated then builds the adapter, layout manager and LiveData observers,
 * and runs the feedback counter and intro-dialog checks. onResume reloads both sections, and the
 * list's scroll state moves through layoutManagerRestoredState between onPause,
 * onSaveInstanceState, onActivityCreated and the restore points.
 */
package de.drasatia.lawdroid.fragments.dashboard.overview

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import app.law.registry.LawProviderRegistry as ILawProviderService
import app.analytics.AnalyticsTracker as ITrackingService
import app.databinding2.DashboardOverviewBinding as OverviewFragmentBinding
import app.di.providers.LawdroidComponent
import app.di.providers.ViewModelFactory
import app.dashboard.favorites.DashboardOverviewFragmentMainAdapter
import app.dashboard.favorites.GarneNexClickHandler
import app.dashboard.favorites.LabelClickHandler
import app.dashboard.favorites.LabelGarneNexClickHandler
import app.dashboard.favorites.SearchActionListener
import app.dashboard.favorites.SearchDrawerListener
import app.dashboard.favorites.SearchFocusListener
import app.dashboard.favorites.SearchOptionsClickListener
import app.dashboard.favorites.SearchQueryListener
import app.dashboard.favorites.SuggestionViewBinder
import de.drasatia.lawdroid.fragments.feedback.FeedbackDialogFragment
import app.intro.IntroDialogFragment
import app.ui.decoration.SpacingItemDecoration
import de.drasatia.lawdroid.ui.navigation.IDrawerLayoutHolder
import de.drasatia.lawdroid.ui.navigation.lifecycle.DrawerLayoutHolderLifecycleObserver
import de.jalravan.android.core.lifecycle.AutoClearViewProperty
import unnamed.DashboardNavigationLambda

/**
 * fragment for the first entry in the app
 * show as dashboard with different options to search or navigate to the law list
 */
class DashboardOverviewFragment : Fragment(), IDrawerLayoutHolder.OnDrawerStateChangedListener {

    /**
     * Null until onActivityCreated obtains it from the ViewModelProvider, so every use goes
     * through a safe call.
     */
    internal var viewModel: DashboardOverviewFragmentViewModel? = null

    //services
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Read in onActivityCreated for the intro check, so onAttach must have assigned it first or
     * the lateinit access throws.
     */
    lateinit var lawProviderService: ILawProviderService
    lateinit var analyticsTracker: ITrackingService

    /**
     * Last captured LinearLayoutManager state, filled from the saved bundle in onActivityCreated
     * and on every onPause, and reapplied by restoreLayoutManagerState.
     */
    private var layoutManagerRestoredState: Parcelable? = null

    private var binding by AutoClearViewProperty<OverviewFragmentBinding>()

    private var drawerLayoutHolderLifecycleObserver by AutoClearViewProperty<DrawerLayoutHolderLifecycleObserver>()

    /**
     * The lambda handed to the delegate detaches the item click listener from the adapter value it
     * receives.
     */
    private var adapter by AutoClearViewProperty<DashboardOverviewFragmentMainAdapter>{
        it?.onItemClickListener = null
    }
    private var layoutManager by AutoClearViewProperty<LinearLayoutManager>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Same key that onSaveInstanceState writes; on first creation it is absent and the field
        // keeps its current value.
        if (savedInstanceState?.containsKey("DashboardOverviewFragment_layoutManager") == true) {
            layoutManagerRestoredState = savedInstanceState.getParcelable("DashboardOverviewFragment_layoutManager")
        }

        // The factory comes from onAttach, and the provider is scoped to this fragment, so one
        // view model instance serves every view this fragment creates.
        viewModel = ViewModelProvider(this, viewModelFactory).get(DashboardOverviewFragmentViewModel::class.java)

        binding?.lifecycleOwner = this

        // Builds the adapter once; section 0 holds favorites and section 1 labels, as the
        // refreshSection calls pair them, and each falls back to an empty list when the view model
        // has no value yet.
        if(adapter == null) {
            adapter = DashboardOverviewFragmentMainAdapter().apply {
                labels = viewModel?.labels?.value ?: ArrayList()
                refreshSection(1)

                favorites = viewModel?.favorites?.value ?: ArrayList()
                refreshSection(0)

                garneNexClickListener = GarneNexClickHandler(this@DashboardOverviewFragment)
                favoritesNavigationListener = DashboardNavigationLambda(0, this@DashboardOverviewFragment)

                labelClickListener = LabelClickHandler(this@DashboardOverviewFragment)
                labelGarneNexClickListener = LabelGarneNexClickHandler(this@DashboardOverviewFragment)
                labelsNavigationListener = DashboardNavigationLambda(1,this@DashboardOverviewFragment)
            }
        }

        // Keeps an existing layout manager instead of replacing it, which would discard its scroll
        // state.
        if(binding?.dashboardRecyclerView?.layoutManager == null) {
            layoutManager = LinearLayoutManager(context)
            binding?.dashboardRecyclerView?.layoutManager = layoutManager
        }

        binding?.let { binding ->
            binding.dashboardRecyclerView.let {
                // Attaches the adapter only once, so the layout animation plays on first attach
                // and the saved scroll state is applied right after it.
                if (it.adapter == null) {
                    it.adapter = adapter
                    it.scheduleLayoutAnimation()
                    restoreLayoutManagerState()
                }
            }

            binding.dashboardNavigationSearch.let {
                it.inflateOverflowMenu(R.menu.fragment_main_dashboard_search)
                it.setShowSearchKey(false)

                // 2.1.1 takes no row layout: values/dash.xml points its suggestion row at
                // item_list_search_suggestion
                it.setMenuItemIconColor(ResourcesCompat.getColor(resources, R.color.fragment_main_dashboard_menu_icon_tint, requireContext().theme))

                // Each search-bar event goes to its own handler class that receives this fragment
                // or the binding; SearchDrawerListener gets both.
                it.setOnQueryChangeListener(SearchQueryListener(this))
                it.setOnBindSuggestionCallback(SuggestionViewBinder(this))
                it.setOnSearchListener(SearchActionListener(this))
                it.setOnLeftMenuClickListener(SearchDrawerListener(binding, this))
                it.setOnHomeActionClickListener(SearchFocusListener(binding))
                it.setOnMenuItemClickListener(SearchOptionsClickListener(this))
            }
        }

        // colorAccent is read from the current theme with 0 as fallback, the TypedArray is
        // recycled before returning, and the result is null when the fragment has no context.
        viewModel?.let { vm ->
            //set search highlight color
            vm.searchMatchHighlightColor = context?.obtainStyledAttributes(intArrayOf(R.attr.colorAccent))?.let { attrs ->
                val color = attrs.getColor(0, 0)
                attrs.recycle()
                return@let color
            }

            // Observers are bound to viewLifecycleOwner, so they end with the view; each stores
            // the new value on the adapter and refreshes only its own section.
            vm.areFavoritesLoading.observe(viewLifecycleOwner, Observer { isLoading ->
                adapter?.let {
                    it.favoritesLoading = isLoading
                    it.refreshSection(0)
                }
            })
            vm.favorites.observe(viewLifecycleOwner, Observer { favorites ->
                adapter?.let {
                    it.favorites = favorites
                    it.refreshSection(0)
                }
                // Reapplying scroll state after favorites arrive lets a saved position take effect
                // once items exist; the labels-loading observer does the same.
                restoreLayoutManagerState()
            })

            vm.areLabelsLoading.observe(viewLifecycleOwner, Observer { isLoading ->
                adapter?.let {
                    it.labelsLoading = isLoading
                    it.refreshSection(1)
                }
                restoreLayoutManagerState()
            })
            vm.labels.observe(viewLifecycleOwner, Observer { labels ->
                adapter?.let {
                    it.labels = labels
                    it.refreshSection(1)
                }
            })

            // Replaces the search bar's suggestion list with whatever the view model last
            // produced.
            vm.searchSuggestions.observe(viewLifecycleOwner, Observer { suggestions ->
                binding?.dashboardNavigationSearch?.swapSuggestions(suggestions)
            })
        }

        //increment the feedback counter each time the fragment gets a 'onActivityCreated' event
        //if the feedback count is equal to a specific value, propose feedback creation
        //the counter keeps growing past that value, so the proposal is only made once

        with(requireActivity() as AppCompatActivity) {
            // Example: with no stored count the first run writes 1; the tenth run writes 10 and
            // shows the dialog if the shown flag is still false; the eleventh writes 11 and sets
            // the flag.
            val sharedPreferences = getSharedPreferences(getString(R.string.pref_app_additional_settings), Context.MODE_PRIVATE)
            val referenceCounter = getString(R.string.pref_feedback_count)

            //is feedback shown or feedback dialog set to never be displayed
            val countPrefShown = getString(R.string.pref_feedback_shown)
            val wasFeedbackShown = sharedPreferences.getBoolean(countPrefShown, false)

            //increment counter preference
            var currentCount = if (sharedPreferences.contains(referenceCounter)) (sharedPreferences.getInt(referenceCounter, 0) + 1) else 1
            // The shown flag is written only once the count passes 10, so at exactly 10 the dialog
            // appears while the flag is still false until the next run.
            sharedPreferences.edit().apply {
                if (currentCount > 10) {
                    putBoolean(countPrefShown, true)
                }
                putInt(referenceCounter, currentCount)
            }.apply()

            //show feedback
            if (currentCount == 10 && !wasFeedbackShown) {
                FeedbackDialogFragment().show(this.supportFragmentManager, null)
            }
        }

        //show intro dialog if no law is downloaded
        with(requireActivity() as AppCompatActivity) {
            // any on an empty provider list returns false, so the intro dialog also appears when
            // no providers are registered.
            if (!lawProviderService.getAllProviderInfos().any { it.isGartaVelDownloaded }) {
                IntroDialogFragment().show(this.supportFragmentManager, null)
            }
        }
    }

    override fun onAttach(context: Context) {
            // Dependencies are assigned before super.onAttach, so they are in place before
            // onActivityCreated reads the lateinit fields.
            with((context.applicationContext as Lawdroid).appComponent as LawdroidComponent) {
            viewModelFactory = viewModelFactoryProvider.get()
            lawProviderService = lawProviderRegistryProvider.get()
            analyticsTracker = analyticsTrackerProvider.get()
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OverviewFragmentBinding.inflate(inflater, container, false).apply {

            // prepare and start transparent transitions for layout changes
            addOnRebindCallback(TransitionRebindCallback(this))

            //dp to pixel
            context?.let {
                // Converts 8 dp to pixels by scaling with densityDpi / 160; at 480 dpi that gives
                // 8 × 3 = 24 px, passed as the decoration's second argument, and it is skipped
                // when context is null.
                this.dashboardRecyclerView.addItemDecoration(SpacingItemDecoration(0, (8f * (it.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt(), 0, 0))
            }
        }

        // Receives this fragment, which implements the drawer state listener answered by
        // onDrawerOpened and onDrawerClosed.
        drawerLayoutHolderLifecycleObserver = DrawerLayoutHolderLifecycleObserver(this)

        return binding?.root
    }

    override fun onPause() {
        super.onPause()
        // Captures scroll state on every pause so onResume can restore it without a saved-instance
        // round trip.
        layoutManagerRestoredState = binding?.dashboardRecyclerView?.layoutManager?.onSaveInstanceState()
    }

    override fun onResume() {
        super.onResume()

        // Both sections reload on every resume; results arrive through the observers set up in
        // onActivityCreated.
        viewModel?.loadLabels()
        viewModel?.loadFavorites()

        restoreLayoutManagerState()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val state = binding?.dashboardRecyclerView?.layoutManager?.onSaveInstanceState()
        // A null state is still stored under the key; reading it back yields null, and restore
        // then has nothing to apply.
        outState.putParcelable("DashboardOverviewFragment_layoutManager", state)
    }

    private fun restoreLayoutManagerState() {
        // Does nothing when no state was captured or when the binding or its layout manager is
        // gone.
        layoutManagerRestoredState?.let { state ->
            binding?.dashboardRecyclerView?.layoutManager?.onRestoreInstanceState(state)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDrawerOpened() {
        // Keeps the search bar's left menu icon in step with the drawer's open state.
        binding?.dashboardNavigationSearch?.setLeftMenuOpen(true)
    }

    override fun onDrawerClosed() {
        binding?.dashboardNavigationSearch?.setLeftMenuOpen(false)
    }
}
