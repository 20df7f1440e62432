package de.drasatia.lawdroid.fragments.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.OnRebindCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import app.settings.AppSettings as ILawdroidConfiguration
import app.settings.SearchSettings
import app.search.SearchResultAdapter
import app.search.SearchResultClickAction
import app.search.SearchViewModel
import app.law.registry.LawProviderRegistry as ILawProviderService
import app.analytics.AnalyticsTracker as ITrackingService
import app.databinding2.SearchFragmentBinding
import app.di.providers.LawdroidComponent
import app.di.providers.ViewModelFactory
import app.ui.search.settings.SearchSettingsDialogFragment
import de.drasatia.lawdroid.ui.navigation.IAppBarConfigurationHolder
import de.drasatia.lawdroid.ui.navigation.lifecycle.AppBarConfigurationHolderLifecycleObserver
import de.jalravan.android.core.lifecycle.AutoClearViewProperty
import app.log.Logger as ILogger

public class SearchFragment
    : Fragment(), IAppBarConfigurationHolder.OnAppBarConfigurationAvailableListener
{



    internal lateinit var lawProviderService: ILawProviderService
    internal lateinit var configuration: ILawdroidConfiguration
    internal lateinit var trackingService: ITrackingService
    internal lateinit var logger: ILogger
    internal lateinit var windowManager: WindowManager

    internal lateinit var viewModelFactory: ViewModelFactory
    private var viewModel: SearchViewModel? = null
    // False unless onActivityCreated finds both search arguments. It decides which settings dialog
    // type is opened.
    internal var searchOneLawOnly: Boolean = false


    //clears the adapter listeners when the view is destroyed
    private var adapter: SearchResultAdapter? by AutoClearViewProperty(::clearAdapterListeners)

    // When the view is destroyed, the text watcher and clear button listener are removed from the
    // binding before it is dropped.
    private var binding: SearchFragmentBinding? by AutoClearViewProperty(ViewUnbinder())

    // Created in onCreateView and cleared again with the view.
    private var appBarConfigurationHolderLifecycleObserver: AppBarConfigurationHolderLifecycleObserver? by AutoClearViewProperty()

    private val searchTextChangedListener = object : TextWatcher
    {
        override fun afterTextChanged(s: Editable?)
        {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
        {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
        {
            // Runs a search on every keystroke, with null text treated as an empty query. Before
            // onActivityCreated sets the view model, text changes are ignored.
            this@SearchFragment.viewModel?.performSearch((s ?: "").toString())
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        super.onActivityCreated(savedInstanceState)

        // set the given toolbar
        (requireActivity() as AppCompatActivity).setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))

        // set default back behaviour for using fragment
        val appBarConfiguration = (requireActivity() as? IAppBarConfigurationHolder)?.appBarConfiguration
        if (appBarConfiguration != null)
        {
            NavigationUI.setupActionBarWithNavController(requireActivity() as AppCompatActivity, NavHostFragment.findNavController(this), appBarConfiguration)
        }

        //setup search mode
        var providerIdSearchArg: String? = null
        var lawAbbreviationSearchArg: String? = null
        // One-law mode needs both argument keys. With only one of them present, the fragment stays
        // in normal search mode.
        if(arguments?.containsKey(ARG_SEARCH_PROVIDER_ID) == true && arguments?.containsKey(ARG_SEARCH_LAW_ABBREVIATION) == true)
        {
            providerIdSearchArg = arguments?.getString(ARG_SEARCH_PROVIDER_ID)
            lawAbbreviationSearchArg = arguments?.getString(ARG_SEARCH_LAW_ABBREVIATION)
            searchOneLawOnly = true
            //remove the default hint
            binding?.searchInput?.hint = null
        }

        val viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(SearchViewModel::class.java).also {
            //highlight color will be that same as the color accent
            it.searchHighlightColor = context?.obtainStyledAttributes(intArrayOf(R.attr.colorAccent))?.let { attrs ->
                val color = attrs.getColor(0, 0)
                attrs.recycle()
                color
            }
           this.viewModel = it
        }

        // The view model is switched to one-law mode only when both stored strings are non-null.
        // The flag above only needs the two keys to be present.
        if(providerIdSearchArg != null && lawAbbreviationSearchArg != null)
        {
            //set search arguments
            viewModel.searchOneLaw = true
            viewModel.searchOneLawProviderId = providerIdSearchArg
            viewModel.searchOneLawLawMachineReadableAbbreviation = lawAbbreviationSearchArg
        }

        // Gives the binding the view's lifecycle, so LiveData bound in the layout stops updating
        // once the view is destroyed.
        binding?.lifecycleOwner = viewLifecycleOwner

        viewModel?.also { viewModel ->

            //update hint
            viewModel.law.observe(this.viewLifecycleOwner, Observer { law ->

                binding?.searchInput?.hint = getString(R.string.fragment_search_search_bar_title_one_law_only, law.displayAbbreviation)
            })

            //show/hide loading progress if viewModel information changes
            viewModel.isSearchInProgress.observe(this.viewLifecycleOwner, Observer{ isInProgress ->

                if(isInProgress){
                    // The progress bar is shown only while the view model reports a search in
                    // progress.
                    binding?.progressBar?.show()
                }else{
                    binding?.progressBar?.hide()
                }
            })

            //update the result list
            val searchResults = viewModel.searchResults


            // The adapter starts with the current result value, or an empty list if none is set
            // yet. This lets already loaded results show right away, before the observer below
            // delivers them.
            adapter = SearchResultAdapter(lawProviderService, R.layout.item_general_list_search_result, searchResults.value ?: listOf()).apply {

                //handle item clicks with this fragment
                onItemClickListener = SearchResultClickAction(this, this@SearchFragment)
            }
            binding?.resultsList?.apply {

                adapter = this@SearchFragment.adapter
                scheduleLayoutAnimation()
            }

            searchResults.observe(this.viewLifecycleOwner, Observer { searchResults ->

                adapter?.items = searchResults
            })
        }


    }

    override fun onAttach(context: Context)
    {
        // The dependencies are taken from the application component before super.onAttach. This
        // way they are set before any later lifecycle callback uses them.
        val appRootComponent = (context.applicationContext as Lawdroid).appComponent as LawdroidComponent

        lawProviderService = appRootComponent.lawProviderRegistryProvider.get()
        configuration = appRootComponent.appSettingsProvider.get()
        trackingService = appRootComponent.analyticsTrackerProvider.get()
        windowManager = appRootComponent.windowManagerProvider.get()
        viewModelFactory = appRootComponent.viewModelFactoryProvider.let { it.get() }// call injection

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // Required so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater)
    {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.fragment_search_search, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        binding = SearchFragmentBinding.inflate(inflater, container, false)

        binding?.also { binding ->

            binding.addOnRebindCallback(BindingTransitionSetup(binding))

            //setup list
            binding.resultsList.apply {

                layoutManager = LinearLayoutManager(this@SearchFragment.context)
            }

            //listen to text input changes
            binding.searchInput.addTextChangedListener(searchTextChangedListener)

            // The listener holds the binding. ViewUnbinder removes it when the view is destroyed.
            binding.clearButton.setOnClickListener(ClearSearchTextClickListener(binding))
        }

        appBarConfigurationHolderLifecycleObserver = AppBarConfigurationHolderLifecycleObserver(this@SearchFragment)

        return binding?.root
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        return when(item.itemId)
        {
            R.id.fragment_search_menu_search_settings ->
            {
                // The settings dialog shows law-scoped settings in one-law mode and normal search
                // settings otherwise.
                val searchSettingsDialog = if(!searchOneLawOnly)
                    SearchSettingsDialogFragment.newInstance(SearchSettings.SearchMode.NORMAL_SEARCH)
                else
                    SearchSettingsDialogFragment.newInstance(SearchSettings.SearchMode.LAW_SEARCH)

                // The child fragment manager ties the dialog to this fragment's lifecycle. No tag
                // is given.
                searchSettingsDialog.show(childFragmentManager, null)
                true
            }
            else -> false
        }
    }

    override fun onAppBarConfigurationAvailable(appBarConfiguration: AppBarConfiguration)
    {
        // Applies the app bar configuration once the holder reports it, for the case where it was
        // not yet available in onActivityCreated.
        NavigationUI.setupActionBarWithNavController(requireActivity() as AppCompatActivity, NavHostFragment.findNavController(this), appBarConfiguration)
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
    }

    companion object
    {
        // Argument keys for one-law mode. Both must be present in the arguments bundle.
        const val ARG_SEARCH_PROVIDER_ID = "param_providerId"
        const val ARG_SEARCH_LAW_ABBREVIATION = "param_lawAbbreviationMachine"
    }

    //privates -------------------------------------------------------------------------------------
    private inner class BindingTransitionSetup(private val fragmentBinding: SearchFragmentBinding) : OnRebindCallback<SearchFragmentBinding>()
    {
        /**
         * Starts a delayed auto transition before each rebind, so layout changes from the binding
         * are animated. RecyclerViews and their children are excluded from it, so list content
         * changes are not caught up in the transition. Returning true lets the rebind go ahead.
         */
        override fun onPreBind(written: SearchFragmentBinding): Boolean
        {
            val transition = AutoTransition().apply {

                excludeTarget(RecyclerView::class.java, true)
                excludeChildren(RecyclerView::class.java, true)
            }

            TransitionManager.beginDelayedTransition(fragmentBinding.root as ViewGroup, transition)
            return true
        }
    }

    //removes the listeners from the adapter
    private fun clearAdapterListeners(adapter: SearchResultAdapter?)
    {
        // Called when the view is destroyed. It clears both click listeners so the adapter no
        // longer refers to the fragment.
        adapter?.apply {

            onItemClickListener = null
            onItemLongClickListener = null
        }
    }

    //removes the listeners from the binding
    private inner class ViewUnbinder : (SearchFragmentBinding?) -> Unit
    {
        override fun invoke(fragmentBinding: SearchFragmentBinding?)
        {
            fragmentBinding?.apply {

                searchInput.removeTextChangedListener(searchTextChangedListener)
                clearButton.setOnClickListener(null)
            }
        }
    }

    class ClearSearchTextClickListener(private val fragmentBinding: SearchFragmentBinding) : View.OnClickListener
    {
        override fun onClick(v: View?)
        {
            // Setting empty text fires onTextChanged, so the search reruns with an empty query.
            fragmentBinding.searchInput.setText("")
        }
    }
}
