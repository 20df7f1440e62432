/*
 * Shows one norm: newInstance stores a JSON-serialized identifier, a norm id and a legacy flag in
 * the arguments, and onCreate reads them back. onCreateView inflates the binding, sets up the
 * WebView and, in two-pane mode only, the floating actions menu. onViewCreated gets a view model
 * keyed by the identifier, observes its LiveData to update the title, WebView, menu icons and the
 * cached law and norm fields, and only then starts loadGarneNex. Legacy mode renders HTML in the
 * WebView; native mode shows text in the title view.
 */
package app.ixvitix.factory

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker as ITrackingService
import app.core.EventRelay as IEventBus
import app.databinding2.GarneNexBinding as GarneNexFragment2Binding
import app.di.providers.ViewModelFactory
import app.law.entity.LawEntity
import app.law.entity.GarneNexEntity
import app.law.identifier.GarneNexIdentifier as IGarneNexItemIdentifier
import app.law.identifier.GarneNexIdentifierImpl
import app.settings.AppSettings as ILawdroidConfiguration
import com.google.gson.Gson
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import de.jalravan.android.core.lifecycle.AutoClearViewProperty
import javax.inject.Inject

/**
 * Hosts the norm view; the parent fragment may receive selection callbacks.
 */
class GarneNexFragment : Fragment() {

    /**
     * The injected fields are filled in onAttach and must not be read before it, since lateinit
     * access before assignment throws.
     */
    @Inject
    lateinit var eventBus: IEventBus

    @Inject
    lateinit var lawdroidConfiguration: ILawdroidConfiguration

    @Inject
    lateinit var trackingService: ITrackingService

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Set in onCreate from the arguments, then read in onViewCreated both for the view model key
     * and for the load call.
     */
    private lateinit var garneNexIdentifier: IGarneNexItemIdentifier
    internal lateinit var viewModel: GarneNexFragmentViewModel
    /**
     * The -1 default is overwritten in onCreate; getLong yields 0, not -1, if the key is absent.
     */
    private var garneNexId: Long = -1
    private var legacyMode = false
    /**
     * Mirrors the latest view model emission and stays null until the first one arrives.
     */
    internal var law: LawEntity? = null
    internal var garneNex: GarneNexEntity? = null
    /**
     * Read in onCreateView; observers check it because the actions menu is only set up in two-pane
     * layouts.
     */
    private var isTwoPaneMode: Boolean = false

    /**
     * Every use goes through a null check, so code reached without a view does nothing.
     */
    private var binding by AutoClearViewProperty<GarneNexFragment2Binding>()

    /**
     * Null unless the parent fragment implements the interface, including when the fragment is
     * hosted directly by an activity.
     */
    var callbacks: IGarneNexFragmentCallbacks? = null

    /**
     * Callback interface for the law norm fragment
     */
    interface IGarneNexFragmentCallbacks {

        /**
         * Called with the identifier of a selected law norm
         * @param garneNexIdentifier
         *  The identifier of the law norm
         */
        fun onGarneNexSelected(garneNexIdentifier: IGarneNexItemIdentifier)

    }

    override fun onAttach(context: Context) {
            super.onAttach(context)
            (context.applicationContext as Lawdroid).appComponent.inject(this)
            callbacks = parentFragment as? IGarneNexFragmentCallbacks

        }

    override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            // A missing bundle and a missing string both fail with the same message.
            val args = arguments ?: throw IllegalStateException("garneNexFragment_law must be provided")
            val data = checkNotNull(args.getString(EXTRA_LAW)) { "garneNexFragment_law must be provided" }

            // Malformed JSON makes Gson throw here, before any view is built.
            val identifier = Gson().fromJson(data, GarneNexIdentifierImpl::class.java)

            garneNexIdentifier = identifier
            garneNexId = args.getLong(EXTRA_LAW_NORM_ID)
            legacyMode = args.getBoolean(EXTRA_LEGACY, false)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GarneNexFragment2Binding.inflate(inflater, container, false)
        // The boolean comes from resources, so it can differ per configuration, such as screen
        // size.
        isTwoPaneMode = resources.getBoolean(R.bool.two_pane)

        if (isTwoPaneMode) {
            binding?.let {
                it.actionsMenu.inflateMenu(R.menu.fragment_law_norm)
                it.actionsMenu.setMenuButtonIcon(R.drawable.ic_menu_white_24dp)
                (it.actionsMenu.layoutParams as CoordinatorLayout.LayoutParams)
                        .apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                // The pin item is expanded only when the launcher supports pinned shortcuts.
                it.actionsMenu.findItemById(R.id.fragment_law_norm_menu_pin).setExpanded(
                        ShortcutManagerCompat.isRequestPinShortcutSupported(requireContext()))
            }
        }

        binding?.let {
            with(it.webView) {
                setBackgroundColor(Color.TRANSPARENT)

                // API 19 and above render through a hardware layer; older versions use a software
                // layer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    setLayerType(View.LAYER_TYPE_HARDWARE, null)
                } else {
                    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Bound priority, waived while the WebView is not visible.
                    setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true)
                }

                // Pages are never served from cache; pinch zoom works but on-screen zoom buttons
                // stay hidden.
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                settings.builtInZoomControls = true
                settings.displayZoomControls = false
            }

            // Exactly one of the two views stays visible: legacy keeps the WebView, native keeps
            // the title text.
            if (legacyMode) {
                it.titleView.visibility = View.GONE
            } else {
                it.webView.visibility = View.GONE
            }
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // provider id, abbreviation, norm key and norm title together serve as the view model key
        val normidentifier = StringBuilder().apply {
            append(garneNexIdentifier.providerId)
            append("_")
            append(garneNexIdentifier.machineReadableAbbreviation)
            append("_")
            append(garneNexIdentifier.normKey)
            append("_")
            append(garneNexIdentifier.normTitle)
        }.toString()

        // For example, provider 3, abbreviation abc, key k1 and title t give the key 3_abc_k1_t,
        // so recreating the fragment for the same norm reuses its view model while other norms get
        // their own.
        val provider = ViewModelProvider(this, viewModelFactory)
        viewModel =
                provider.get(
                    normidentifier,
                    GarneNexFragmentViewModel::class.java
                )
        // Set before binding so layout expressions see the right mode from the start.
        viewModel.isNativeMode.value = !legacyMode
        binding?.let {
            // Lets LiveData used in binding expressions update while the view lifecycle is active.
            it.lifecycleOwner = viewLifecycleOwner
        }
        binding?.viewModel = viewModel

        viewModel.let { vm ->
            vm.law.observe(viewLifecycleOwner, Observer { law = it })

            // update loaded norm
            vm.garneNex.observe(viewLifecycleOwner, Observer { garneNex = it })
            // Each state emission rebuilds the icons, titles and click listener.
            vm.garneNexState.observe(viewLifecycleOwner, Observer {
                // the actions menu is only inflated in two-pane mode
                if (isTwoPaneMode) setupFloatingActionsMenu(it.isFavorite, it.hasLabel, it.isInQuickList)
            })

            // The quick-list item is expanded only while the list has entries.
            vm.quickList.observe(viewLifecycleOwner, Observer { list ->
                if (isTwoPaneMode) {
                    binding?.let { it.actionsMenu.findItemById(R.id.fragment_law_norm_menu_quicklist).setExpanded(list.isNotEmpty()) }
                }
            })

            // In two-pane mode every text emission also triggers refresh and a history entry.
            vm.text.observe(viewLifecycleOwner, Observer { text ->
                binding?.let {
                    it.titleView?.text = text
                }

                if (isTwoPaneMode) {
                    viewModel.refresh()
                    viewModel.logToHistory()
                }
            })
            vm.textLegacy.observe(viewLifecycleOwner, Observer { legacyText ->
                     val externalUrl = with(legacyText.url) {
                         if (startsWith("/")) this else this + ""
                     }
                     // The text zoom setting is applied before each load, so a changed setting
                     // takes effect on the next emission.
                     binding?.let {
                         with(it.webView.settings) {
                             textZoom = lawdroidConfiguration.textZoom
                         }
                         // The URL serves as base for resolving relative links in the HTML;
                         // passing null as history URL leaves it at the default.
                         it.webView.loadDataWithBaseURL(
                             externalUrl,
                             legacyText.content,
                             "text/html",
                             "UTF-8",
                             null
                         )
                     }

                     // Same follow-up as for native text: refresh and log to history only in
                     // two-pane mode.
                     if (isTwoPaneMode) {
                         viewModel.refresh()
                         viewModel.logToHistory()
                     }
                 })
        }

        // Called after all observers are registered.
        viewModel.loadGarneNex(garneNexIdentifier, garneNexId, legacyMode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Filled icons mark the active state and outlines the inactive one; the titles switch between
     * add and remove the same way.
     */
    private fun setupFloatingActionsMenu(isFavorite: Boolean, hasLabels: Boolean, isInQuickList: Boolean) {

        binding?.let {
            val shareItem = it.actionsMenu.findItemById(R.id.fragment_law_norm_menu_share)
            val favoriteItem = it.actionsMenu.findItemById(R.id.fragment_law_norm_menu_favorite_state)
            val quickListItem = it.actionsMenu.findItemById(R.id.fragment_law_norm_menu_quickliststate)
            val labelItem = it.actionsMenu.findItemById(R.id.fragment_law_norm_menu_labels)

            val favDrawable = if (isFavorite) R.drawable.ic_star_white_24dp else R.drawable.ic_star_outline_white_24dp
            val labelDrawable = if (hasLabels) R.drawable.ic_label_white_24dp else R.drawable.ic_label_outline_white_24dp
            val quickListDrawable = if (isInQuickList) R.drawable.ic_bookmark_white_24dp else R.drawable.ic_bookmark_outline_white_24dp

            favoriteItem.setIconRes(favDrawable)
            labelItem.setIconRes(labelDrawable)
            quickListItem.setIconRes(quickListDrawable)

            shareItem.setTitle(getString(R.string.action_share, String.format("", garneNex?.abbreviation, garneNex?.title)))
            favoriteItem.setTitle(getString(if (isFavorite) R.string.action_favorite_remove else R.string.action_favorite_add))
            quickListItem.setTitle(getString(if (isInQuickList) R.string.action_quick_list_remove else R.string.action_quick_list_add))
            labelItem.setTitle(getString(R.string.action_labels_select))
            // A new listener replaces the previous one on each call and gets the share item and
            // this fragment.
            it.actionsMenu.setOnMenuItemClickListener(GarneNexMenuListener(shareItem, this))
        }
    }

    companion object {

        /**
         * Only newInstance writes these keys and only onCreate reads them.
         */
        private const val EXTRA_LAW = "garneNexFragment_law"
        private const val EXTRA_LAW_NORM_ID = "garneNexFragment_law_norm_id"
        private const val EXTRA_LEGACY = "garneNexFragment_legacy"

        /**
         * Creates an instance of the law norm view for the provided norm
         * @param garneNexIdentifier
         *  The identifier of the norm to display
         * @param garneNex
         *  The norm whose id is passed to the fragment
         * @param legacy
         *  The legacy mode as flag if the norm should be displayed in legacy mode
         * @return
         *  A fresh instance for law norm viewing and manipulating
         */
        fun newInstance(garneNexIdentifier: IGarneNexItemIdentifier, garneNex: GarneNexEntity, legacy: Boolean): GarneNexFragment {

            // The data travels in the arguments bundle so it survives the system recreating the
            // fragment through its no-argument constructor.
            val instance = GarneNexFragment()

            val arguments = Bundle().apply {
                // copyOf turns any identifier implementation into the concrete class that onCreate
                // deserializes.
                val json = Gson().toJson(GarneNexIdentifierImpl.copyOf(garneNexIdentifier))
                putString(EXTRA_LAW, json)

                // Only the entity's normId is kept; the rest of the entity is not passed on.
                putLong(EXTRA_LAW_NORM_ID, garneNex.normId)

                putBoolean(EXTRA_LEGACY, legacy)
            }

            instance.arguments = arguments

            return instance
        }
    }
}
