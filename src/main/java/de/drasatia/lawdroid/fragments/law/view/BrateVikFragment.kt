/*
 * Shows a set of opened law norms as the pages of a tabbed ViewPager, fed by a view model whose
 * item lists replace the pager adapter each time they arrive. Navigation arguments, or identifiers
 * that arrive on the event bus, are passed to the view model's loadItems. Each new list then
 * selects a page: the list's initial index first, then a removed index, then the position restored
 * from saved state, then the last position kept in the app settings. Page selections go into two
 * subjects that pass a norm to the history and tracking consumers only after 1.5 s without another
 * selection, while download prompts, errors and events from the view model appear as dialogs and
 * snackbars.
 */
package de.drasatia.lawdroid.fragments.law.view

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.viewpager.widget.ViewPager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar

import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import app.settings.AppSettings as ILawdroidConfiguration
import app.law.registry.LawProviderRegistry as ILawProviderService
import app.law.identifier.GarneNexIdentifier
import app.law.identifier.GarneNexIdentifierImpl
import app.law.entries.GarneNex as UserGarneNexEntity
import app.store.dao.HistoryDao as UserHistoryProvider
import app.store.dao.BrateVikDao as UserBrateVikProvider
import app.core.EventRelay as IEventBus
import app.core.FileSizeFormatter
import app.analytics.AnalyticsTracker as ITrackingService
import app.bratevik.viewmodel.*
import app.bratevik.viewmodel.GarneNexPagerAdapter as BrateVikFragmentPagerAdapter
import app.bratevik.viewmodel.ViewState as BrateVikFragmentViewModelError
import app.databinding2.BrateVikBinding as BrateVikFragmentBinding
import app.di.providers.ViewModelFactory
import app.ixvitix.factory.QuickListItemSelectedEvent as GarneNexIdExtractedEvent
import app.garnenex.list.GarneNexSelectionEvent
import app.garnenex.pager.GarneNexPagerFragmentGarneNexChangedEvent as GarneNexChangedEvent
import app.garnenex.pager.GarneNexIdentifierHolder
import de.drasatia.lawdroid.ui.navigation.IAppBarConfigurationHolder
import de.drasatia.lawdroid.ui.navigation.lifecycle.AppBarConfigurationHolderLifecycleObserver
import de.jalravan.android.core.lifecycle.AutoClearViewProperty
import app.log.Logger as ILogger
import unnamed.GarneNexSelectedConsumer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * A fragment that shows the opened law norms in a [ViewPager].
 *
 * The navigation arguments are defined in the [BrateVikFragmentArgs] class.
 */
class BrateVikFragment : Fragment(), IAppBarConfigurationHolder.OnAppBarConfigurationAvailableListener {

    @Inject
    lateinit var connectivityManager: ConnectivityManager
    @Inject
    lateinit var lawdroidConfiguration: ILawdroidConfiguration
    @Inject
    lateinit var eventBus: IEventBus
    @Inject
    lateinit var lawProviderService: ILawProviderService
    @Inject
    lateinit var userBrateVikProvider: UserBrateVikProvider
    @Inject
    lateinit var userHistoryProvider: UserHistoryProvider
    @Inject
    lateinit var trackingService: ITrackingService
    @Inject
    lateinit var windowManager: WindowManager
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var logger: ILogger

    /**
     * Read from the two_pane boolean resource in each onCreateView and passed to every new pager
     * adapter, so it follows the current configuration.
     */
    var isTwoPaneMode: Boolean = false

    /**
     * Becomes true once a list with an initial index has arrived, and is kept in the saved state;
     * while true, onActivityCreated calls loadItems(null) instead of loading the argument
     * identifier again.
     */
    var initialGarneNexIdentifierAdded = false

    /**
     * Obtained in onViewCreated from this fragment's ViewModelStore, so the same instance serves
     * every view the fragment creates; before that it is null, and each use goes through ?.
     */
    @JvmField var viewModel: BrateVikFragmentViewModel? = null

    /**
     * Written by the page listener on every page selection.
     */
    var currentlySelectedItemPosition: Int = 0
    /**
     * Set to true by the identifier events just before a new list loads; the next page selection
     * then skips history and tracking once and resets the flag.
     */
    var isFirstItemSet: Boolean = false
    /**
     * Set in onCreateView and read with ?. everywhere else.
     */
    var binding by AutoClearViewProperty<BrateVikFragmentBinding>()
    /**
     * Created in onCreateView with this fragment and held, not read, here.
     */
    private var appBarConfigurationHolderLifecycleObserver by AutoClearViewProperty<AppBarConfigurationHolderLifecycleObserver>()
    /**
     * Replaced by a new adapter on each brateVikItems emission; the page listener indexes its
     * items by the selected position.
     */
    var adapter by AutoClearViewProperty<BrateVikFragmentPagerAdapter>()

    /**
     * -1 means nothing was restored; otherwise it holds the pager page from the saved state, which
     * is applied only when the new list has more items than this position.
     */
    var restoredSelectedItemPosition = -1
    /**
     * Debounced in onViewCreated, so only a norm that stays selected for 1.5 s reaches the history
     * consumer; example: pages 2, 3 and 4 selected within one second send only the norm on page 4.
     */
    @JvmField val pushToHistorySubject: Subject<UserGarneNexEntity> = PublishSubject.create()
    /**
     * Carries the norm paired with ScreenOrigin.LAW_VIEW under the same 1.5 s debounce as the
     * history subject.
     */
    @JvmField val trackingSubject: Subject<Pair<UserGarneNexEntity, ITrackingService.ScreenOrigin>> = PublishSubject.create()
    /**
     * Added to the pager in onViewCreated and removed again in onDestroyView.
     */
    private val onPageChangeCallback = object : ViewPager.SimpleOnPageChangeListener() {

        // position indexes adapter.items directly, so it must be a valid index into the current
        // adapter's list.
        override fun onPageSelected(position: Int) {
            currentlySelectedItemPosition = position
            adapter?.also { adapter ->
                val selectedItem = adapter.items[position]
                // Skips the selection caused by an identifier event; the flag is cleared after
                // every selection, so exactly one selection is skipped.
                if (!isFirstItemSet) {
                    //after some time push the law norm to the history
                    pushToHistorySubject.onNext(selectedItem.item)
                    trackingSubject.onNext(Pair(selectedItem.item, ITrackingService.ScreenOrigin.LAW_VIEW))
                }
                //reset the first time flag
                isFirstItemSet = false
            }

        }
    }

    /**
     * Holds every subscription made in onViewCreated; onDestroyView clears it.
     */
    private var disposable = CompositeDisposable()

    /**
     * Runs after onViewCreated, so viewModel is already set when loadItems is called at the end.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Makes the layout's toolbar the action bar and, if the observer already has an app bar
        // configuration, ties it to the nav controller; otherwise that setup is left to
        // onAppBarConfigurationAvailable.
        val rootView = requireView()
        (requireActivity() as AppCompatActivity).setSupportActionBar(rootView.findViewById<Toolbar>(R.id.toolbar))

        AppBarConfigurationHolderLifecycleObserver.getAppBarConfiguration(this)?.also { appBarConfiguration ->
            NavigationUI.setupActionBarWithNavController(requireActivity() as AppCompatActivity, NavHostFragment.findNavController(this), appBarConfiguration)
        }

        // The newer garneNexIdentifier argument wins. A GarneNexIdentifierImpl is only built from
        // the separate providerId and abbreviation arguments when both are present and no
        // identifier was passed.
        var identifier: GarneNexIdentifier? = null
        // Without arguments the identifier stays null, and loadItems receives null.
        arguments?.also {
            BrateVikFragmentArgs.fromBundle(it).also { args ->
                identifier = args.garneNexIdentifier
                //combine deprecated and new one
                if (identifier == null && args.providerId != null && args.machineReadableAbbreviation != null) {
                    // Both !! are covered by the null checks in the condition above.
                    identifier = GarneNexIdentifierImpl().also { identifier ->
                        identifier.providerId = args.providerId!!
                        identifier.machineReadableAbbreviation = args.machineReadableAbbreviation!!
                        identifier.isNorm = args.isNorm
                        identifier.normKey = args.normKey
                        identifier.normTitle = args.normTitle
                    }
                }
            }
        }

        // After recreation in which the initial item had already been shown, null is passed so the
        // argument's norm is not loaded again; example: after a rotation the flag comes back true
        // from the bundle.
        if (initialGarneNexIdentifierAdded) {
            viewModel?.loadItems(null)
        } else {
            viewModel?.loadItems(identifier)
        }
    }

    /**
     * Injects from the application's component before super.onAttach; the application context must
     * be a Lawdroid or the cast throws.
     */
    override fun onAttach(context: Context) {
        (context.applicationContext as Lawdroid).appComponent.inject(this)
        super.onAttach(context)
    }

    /**
     * With no saved state, the two restored values keep their defaults of -1 and false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)

        if (savedInstanceState != null) {
            restoredSelectedItemPosition = savedInstanceState.getInt(BUNDLE_RESTORED_SELECTED_ITEM_POSITION, -1)
            initialGarneNexIdentifierAdded = savedInstanceState.getBoolean(BUNDLE_RESTORED_INITIAL_NORM_IDENTIFIER_ADDED, false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_law_view, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Read on every view creation, so a view built after a configuration change uses the
        // current value.
        isTwoPaneMode = resources.getBoolean(R.bool.two_pane)
        // Inflated without attaching to container; the fragment manager adds the returned root.
        binding = BrateVikFragmentBinding.inflate(inflater, container, false)

        appBarConfigurationHolderLifecycleObserver = AppBarConfigurationHolderLifecycleObserver(this)

        return binding?.root
    }

    /**
     * Clearing disposes the debounced streams and event subscriptions, so none of them reaches the
     * old view; removing the listener stops the old pager from feeding the subjects.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposable.clear()
        binding?.viewPager?.removeOnPageChangeListener(onPageChangeCallback)
    }

    /**
     * Both menu items report the click as handled even when viewModel or binding is null; other
     * ids return false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.fragment_law_view_menu_clear_current -> {
                // Removes the item at the pager's current page index.
                viewModel?.also { viewModel ->
                    binding?.also { b ->
                        viewModel.removeItem(b.viewPager.currentItem)
                    }
                }
                true
            }
            R.id.fragment_law_view_menu_clear_all -> {
                viewModel?.removeAllItems()
                true
            }
            else -> false
        }
    }

    /**
     * The stored position is the last fallback in the brateVikItems observer, used when no initial
     * index, removed index or restored position applies.
     */
    override fun onPause() {
        super.onPause()
        binding?.also { b ->
            //store the last viewed position
            lawdroidConfiguration.brateVikFragmentConfiguration.storeBrateVikFragmentLastSelectedPosition(b.viewPager.currentItem)
        }
    }

    /**
     * The pager position is saved only while the binding exists, but the flag is always saved;
     * onCreate reads both back under the same keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.also { b ->
            outState.putInt(BUNDLE_RESTORED_SELECTED_ITEM_POSITION, b.viewPager.currentItem)
        }
        outState.putBoolean(BUNDLE_RESTORED_INITIAL_NORM_IDENTIFIER_ADDED, initialGarneNexIdentifierAdded)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // create the subscriptions for the history, the tracking and the event bus
        disposable.clear()
        disposable = CompositeDisposable()
        //after some time push the laws that were seen to the history
        disposable.add(pushToHistorySubject
                .debounce(1500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.single())
                .subscribe(UserHistoryConsumer(this), { throwable ->
                    logger.error(TAG, throwable, "Could not store the law norm in the history")
                }))

        // debounce runs on RxJava's computation scheduler, and there is no observeOn, so this
        // consumer and the history consumer run off the main thread.
        disposable.add(trackingSubject
                .debounce(1500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.single())
                .subscribe(TrackingConsumer(this), { throwable ->
                    logger.error(TAG, throwable, "Could not track the law norm")
                }))

        // Results are delivered on the main thread because the handler reads the adapter, the
        // pager's current position and the tabs. A norm selected in a list, or a page changed in a
        // pager, becomes the norm of that tab: its title and its stored item; the pager's page also
        // goes to the history (in two-pane the norm view logs the norm it shows).
        disposable.add(eventBus
                .observeTypes(GarneNexChangedEvent::class.java, GarneNexSelectionEvent::class.java)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GarneNexSelectedConsumer<Any>(0, this)) { throwable ->
                    logger.error(TAG, throwable, "Could not handle the law norm event")
                })

        // Either event type yields an identifier for loadItems, and isFirstItemSet is set so that
        // the page selection following the new list skips history and tracking.
        disposable.add(eventBus
                .observeTypes(GarneNexIdentifierHolder::class.java, GarneNexIdExtractedEvent::class.java)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event ->
                    if (event is GarneNexIdentifierHolder) {
                        logger.debug("Received GarneNexIdentifierHolder with law norm ${event.garneNexItemIdentifier}")
                        //signal the view model
                        viewModel?.loadItems(event.garneNexItemIdentifier)
                        isFirstItemSet = true
                    } else if (event is GarneNexIdExtractedEvent) {
                        logger.debug("Received GarneNexIdExtractedEvent with law norm ${event.identifier}")
                        //signal the view model
                        viewModel?.loadItems(event.identifier)
                        isFirstItemSet = true
                    }
                }, { throwable ->
                    logger.error(TAG, throwable, "Could not handle the law norm identifier event")
                }))

        // Using this fragment's viewModelStore returns the same view model for each new view of
        // the fragment.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(BrateVikFragmentViewModel::class.java)


        binding?.also { binding ->
            binding.lifecycleOwner = this
            // lifecycleOwner lets LiveData bindings in the layout update; setViewModel gives the
            // layout the same model the observers below use.
            binding.setViewModel(viewModel)
            val items = viewModel?.brateVikItems?.value?.items
            logger.debug("Create adapter with items $items")
            binding.viewPager.addOnPageChangeListener(onPageChangeCallback)
            // autoRefresh true keeps the tabs in step with adapter changes, including the new
            // adapters the items observer sets later.
            binding.tabLayout.setupWithViewPager(binding.viewPager, true)
        }

        // Every emission builds a new adapter from the holder's items, then selects a page; in
        // each branch below a value of -1 means not set, and the first branch that applies wins.
        viewModel?.also { viewModel ->
            viewModel.brateVikItems.observe(viewLifecycleOwner, Observer { viewPagerItemsHolder ->
                //update the pager adapter
                val garneNexPagerAdapter = BrateVikFragmentPagerAdapter(childFragmentManager,
                        viewPagerItemsHolder.items,
                        isTwoPaneMode)

                adapter = garneNexPagerAdapter
                binding?.viewPager?.also {
                    it.adapter = adapter
                }

                logger.debug("Received new law view items: ${viewPagerItemsHolder.items}")
                adapter?.also { _ ->
                    garneNexPagerAdapter.items = viewPagerItemsHolder.items
                    garneNexPagerAdapter.notifyDataSetChanged()
                }

                if(viewPagerItemsHolder.initialIndex > -1) {
                    binding?.viewPager?.currentItem = viewPagerItemsHolder.initialIndex
                    // From now on, onActivityCreated passes null to loadItems.
                    initialGarneNexIdentifierAdded = true
                } else if (viewPagerItemsHolder.itemRemovedIndex > -1) {
                    // A removed index at or beyond the new count is clamped to the last page;
                    // example: with 3 items, removing index 2 leaves count 2 and shows page 1,
                    // while removing index 0 keeps page 0.
                    val totalCount = adapter?.count ?: 0
                    if (totalCount >= 0) {
                        val removedIndex = if (totalCount <= viewPagerItemsHolder.itemRemovedIndex) {
                            totalCount - 1
                        } else {
                            viewPagerItemsHolder.itemRemovedIndex
                        }

                        adapter?.notifyDataSetChanged()
                        binding?.viewPager?.also {
                            it.currentItem = removedIndex
                        }
                    }
                } else if (restoredSelectedItemPosition > -1) {
                    val itemCount = adapter?.count ?: 0
                    // Applied only when still in range; example: a restored position of 4 with 3
                    // items leaves the page unchanged.
                    if (itemCount > restoredSelectedItemPosition) {
                        binding?.viewPager?.also {
                            it.currentItem = restoredSelectedItemPosition
                        }
                    }
                } else if (
                        lawdroidConfiguration.brateVikFragmentConfiguration.getBrateVikFragmentLastSelectedPosition() > -1) {
                    val position = lawdroidConfiguration.brateVikFragmentConfiguration.getBrateVikFragmentLastSelectedPosition()
                    val itemCount = adapter?.count ?: 0
                    if (itemCount > position) {
                        binding?.viewPager?.also {
                            it.currentItem = position
                        }
                    }
                }
            })

            // Asks the user to accept downloads; without a context, for example once detached, no
            // dialog is shown.
            viewModel.requestGartaVelDownloadAccept.observe(viewLifecycleOwner, Observer { eventInfo ->
                val info = eventInfo.info

                // shouldUsePluralForm decides whether the count is passed as a format argument.
                // Otherwise it is null, and the singular quantity string is used.
                val shouldUsePluralForm = info.downloadInfo.count { it.downloadRequired } > 1
                context?.also { context ->
                    val builder = MaterialAlertDialogBuilder(context).apply {
                        setTitle(android.R.string.dialog_alert_title)
                        // The flag counts only entries with downloadRequired, but the quantity and
                        // argument use the full size; example: 3 entries with 2 required give
                        // quantity 3 and argument 3, while 1 of 3 gives quantity 1 and argument
                        // null.
                        setMessage(resources.getQuantityString(R.plurals.fragment_law_view_law_list_download_request_message,
                                if (shouldUsePluralForm) eventInfo.info.downloadInfo.size else 1, if (shouldUsePluralForm) {
                            eventInfo.info.downloadInfo.size
                        } else {
                            null
                        }))

                        // The layout with the size field is set only when size display is on and
                        // the estimate is positive; the same check after show() fills that field,
                        // because the dialog's views exist only once it is shown.
                        if (lawdroidConfiguration.isShowDownloadSize && info.getEstimatedDownloadSize() > 0L) {
                            setView(R.layout.dialog_alert_download_permission)
                        }

                        // Yes, no and cancel each go to their own listener, built from the same
                        // fragment, event, plural flag and info.
                        setPositiveButton(android.R.string.yes, AltPositiveClickListener(this@BrateVikFragment, eventInfo, shouldUsePluralForm, info))
                        setNegativeButton(android.R.string.no, AltNegativeClickListener(this@BrateVikFragment, eventInfo, shouldUsePluralForm, info))
                        setOnCancelListener(AltCancelListener(this@BrateVikFragment, eventInfo, shouldUsePluralForm, info))
                    }

                    val dialog = builder.show()

                    if (lawdroidConfiguration.isShowDownloadSize && info.getEstimatedDownloadSize() > 0L) {
                        dialog.findViewById<TextView>(R.id.dialog_alert_download_permission_download_size)?.also { downloadSizeView ->
                            downloadSizeView.text = FileSizeFormatter.format(context, Locale.getDefault(), info.getEstimatedDownloadSize())
                        }
                    }
                }
            })

            viewModel.requestLawDownloadAccept.observe(viewLifecycleOwner, Observer { eventInfo ->
                val info = eventInfo.info

                // Unlike the dialog above, the flag counts all entries and the quantity is always
                // the full size; example: one entry gives quantity 1 and argument null, while two
                // give quantity 2 and argument 2.
                val shouldUsePluralForm = info.downloadInfo.size > 1
                context?.also { context ->
                    val builder = MaterialAlertDialogBuilder(context).apply {
                        setTitle(android.R.string.dialog_alert_title)
                        setMessage(resources.getQuantityString(R.plurals.fragment_law_view_law_download_request_message,
                                eventInfo.info.downloadInfo.size, if (shouldUsePluralForm) {
                            eventInfo.info.downloadInfo.size
                        } else {
                            null
                        }))

                        if (lawdroidConfiguration.isShowDownloadSize && info.getEstimatedDownloadSize() > 0L) {
                            setView(R.layout.dialog_alert_download_permission)
                        }

                        // Yes, no and cancel each go to their own listener, built from the same
                        // fragment, event, plural flag and info.
                        setPositiveButton(android.R.string.yes, PositiveClickListener(this@BrateVikFragment, eventInfo, shouldUsePluralForm, info))
                        setNegativeButton(android.R.string.no, NegativeClickListener(this@BrateVikFragment, eventInfo, shouldUsePluralForm, info))
                        setOnCancelListener(CancelListener(this@BrateVikFragment, eventInfo, shouldUsePluralForm, info))
                    }

                    val dialog = builder.show()

                    if (lawdroidConfiguration.isShowDownloadSize && info.getEstimatedDownloadSize() > 0L) {
                        dialog.findViewById<TextView>(R.id.dialog_alert_download_permission_download_size)?.also { downloadSizeView ->
                            downloadSizeView.text = FileSizeFormatter.format(context, Locale.getDefault(), info.getEstimatedDownloadSize())
                        }
                    }
                }
            })

            // Each error is shown as a snackbar by handleError.
            viewModel.errors.observe(viewLifecycleOwner, Observer { error ->
                handleError(error)
            })

            // Only BrateVikEventNoItems produces a message. Every other event is logged and shows
            // nothing.
            viewModel.events.observe(viewLifecycleOwner, Observer { event ->
                logger.debug("New event: $event")
                val eventMessage = if (event is BrateVikEventNoItems) {
                    getString(R.string.fragment_law_view_events_removed_all)
                } else {
                    null
                }

                // With no view, nothing is shown; anchoring to the separator places the snackbar
                // above that view.
                this@BrateVikFragment.view?.also { rootView ->
                    if (eventMessage != null) {
                        val snackbar = Snackbar.make(rootView, eventMessage, Snackbar.LENGTH_LONG)
                        snackbar.anchorView = binding?.separator
                        snackbar.show()
                    }
                }
            })
        }
    }

    /**
     * Repeats the action bar and nav controller setup from onActivityCreated using the given
     * configuration.
     */
    override fun onAppBarConfigurationAvailable(appBarConfiguration: AppBarConfiguration) {
        //when a new configuration is available
        NavigationUI.setupActionBarWithNavController(requireActivity() as AppCompatActivity, NavHostFragment.findNavController(this), appBarConfiguration)
    }

    /**
     * Maps each subtype to a message: ErrorState to the general network text, RefreshState to no
     * network, ContentState to network not allowed, LoadingState to user abort, and any other to
     * the general text; without a view nothing is shown.
     */
    private fun handleError(error: BrateVikFragmentViewModelError) {
        val errorMessage = if (error is ErrorState) {
            getString(R.string.fragment_law_view_loading_error_general_network)
        } else if (error is RefreshState) {
            getString(R.string.fragment_law_view_loading_error_no_network)
        } else if (error is ContentState) {
            getString(R.string.fragment_law_view_loading_error_network_not_allowed)
        } else if (error is LoadingState) {
            getString(R.string.fragment_law_view_loading_error_user_abort)
        } else {
            getString(R.string.fragment_law_view_loading_error_general)
        }

        view?.also { rootView ->
            val snackbar = Snackbar.make(rootView, errorMessage, Snackbar.LENGTH_LONG)
            snackbar.anchorView =
                    binding?.separator
            snackbar.show()
        }
    }

    /**
     * The bundle keys are used by both onSaveInstanceState and onCreate, so they must match in
     * both places; TAG labels the error logs.
     */
    companion object {
        private const val TAG = "BrateVikFragment"
        private const val BUNDLE_RESTORED_SELECTED_ITEM_POSITION = "BrateVikFragment.RESTORED_SELECTED_ITEM_POSITION"
        private const val BUNDLE_RESTORED_INITIAL_NORM_IDENTIFIER_ADDED = "BrateVikFragment.RESTORED_INITIAL_LAW_NORM_IDENTIFIER_ADDED"
    }
}
