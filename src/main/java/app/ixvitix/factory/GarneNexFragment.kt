package app.ixvitix.factory

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.analytics.IEventBus
import app.core.ITrackingService
import app.databinding2.GarneNexFragment2Binding
import app.di.providers.ViewModelFactory
import app.law.entity.LawEntity
import app.law.entity.GarneNexEntity
import app.law.identifier.IGarneNexItemIdentifier
import app.law.identifier.GarneNexIdentifierImpl
import app.settings.ILawdroidConfiguration
import com.google.gson.Gson
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import de.jalravan.android.core.lifecycle.AutoClearViewProperty
import f0.e.b.c.f.a.ha1
import javax.inject.Inject

class GarneNexFragment : Fragment() {

    @Inject
    lateinit var eventBus: IEventBus

    @Inject
    lateinit var lawdroidConfiguration: ILawdroidConfiguration

    @Inject
    lateinit var trackingService: ITrackingService

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var garneNexIdentifier: IGarneNexItemIdentifier
    private lateinit var viewModel: GarneNexFragmentViewModel
    private var garneNexId: Long = -1
    private var legacyMode = false
    private var law: LawEntity? = null
    private var garneNex: GarneNexEntity? = null
    private var isTwoPaneMode: Boolean = false

    private var binding by AutoClearViewProperty<GarneNexFragment2Binding>()

    private var callbacks: IGarneNexFragmentCallbacks? = null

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

        }

    override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            val args = arguments ?: throw IllegalStateException("garneNexFragment_law must be provided")
            val data = checkNotNull(args.getString(EXTRA_LAW)) { "garneNexFragment_law must be provided" }

            val identifier = Gson().fromJson(data, GarneNexIdentifierImpl::class.java)

            garneNexIdentifier = identifier
            garneNexId = args.getLong(EXTRA_LAW_NORM_ID)
            legacyMode = args.getBoolean(EXTRA_LEGACY, false)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GarneNexFragment2Binding.inflate(inflater, container, false)
        isTwoPaneMode = resources.getBoolean(R.bool.two_pane)

        if (isTwoPaneMode) {
            binding?.let {
                it.fragmentGarneNexFam.inflate(R.menu.fragment_law_norm)
                it.fragmentGarneNexFam.setMenuButtonIcon(R.drawable.ic_menu_white_24dp)
                (it.fragmentGarneNexFam.layoutParams as CoordinatorLayout.LayoutParams)
                        .apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                it.fragmentGarneNexFam.findItem(R.id.fragment_law_norm_menu_pin).isVisible =
                        ShortcutManagerCompat.isRequestPinShortcutSupported(requireContext())
            }
        }

        binding?.let {
            with(it.webView) {
                setBackgroundColor(Color.TRANSPARENT)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    setLayerType(View.LAYER_TYPE_HARDWARE, null)
                } else {
                    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true)
                }

                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                settings.builtInZoomControls = true
                settings.displayZoomControls = false
            }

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
            append(garneNexIdentifier.getProviderId())
            append("_")
            append(garneNexIdentifier.getMachineReadableAbbreviation())
            append("_")
            append(garneNexIdentifier.getNormKey())
            append("_")
            append(garneNexIdentifier.getNormTitle())
        }.toString()

        val provider = ViewModelProvider(this, viewModelFactory)
        viewModel =
                provider.get(
                    normidentifier,
                    GarneNexFragmentViewModel::class.java
                )
        viewModel.isMenuVisible.value = !legacyMode
        binding?.let {
            it.lifecycleOwner = viewLifecycleOwner
        }
        binding?.viewModel = viewModel

        viewModel.let { vm ->
            vm.law.observe(viewLifecycleOwner, Observer { law = it })

            // update loaded norm
            vm.garneNex.observe(viewLifecycleOwner, Observer { garneNex = it })
            vm.garneNexState.observe(viewLifecycleOwner, Observer {
                setupFloatingActionsMenu(it.isFavorite, it.hasLabel, it.isInQuickList)
            })

            vm.quickList.observe(viewLifecycleOwner, Observer { list ->
                if (isTwoPaneMode) {
                    binding?.let { it.fragmentGarneNexFam.findItem(R.id.fragment_law_norm_menu_quicklist).isVisible = list.isNotEmpty() }
                }
            })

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
                     binding?.let {
                         with(it.webView.settings) {
                             textZoom = lawdroidConfiguration.getTextZoom()
                         }
                         it.webView.loadDataWithBaseURL(
                             externalUrl,
                             legacyText.content,
                             "text/html",
                             "UTF-8",
                             null
                         )
                     }

                     if (isTwoPaneMode) {
                         viewModel.refresh()
                         viewModel.logToHistory()
                     }
                 })
        }

        viewModel.loadGarneNex(garneNexIdentifier, garneNexId, legacyMode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupFloatingActionsMenu(isFavorite: Boolean, hasLabels: Boolean, isInQuickList: Boolean) {

        binding?.let {
            val shareItem = it.fragmentGarneNexFam.findItem(R.id.fragment_law_norm_menu_share)
            val favoriteItem = it.fragmentGarneNexFam.findItem(R.id.fragment_law_norm_menu_favorite_state)
            val quickListItem = it.fragmentGarneNexFam.findItem(R.id.fragment_law_norm_menu_quickliststate)
            val labelItem = it.fragmentGarneNexFam.findItem(R.id.fragment_law_norm_menu_labels)

            val favDrawable = if (isFavorite) R.drawable.ic_star_white_24dp else R.drawable.ic_star_outline_white_24dp
            val labelDrawable = if (hasLabels) R.drawable.ic_label_white_24dp else R.drawable.ic_label_outline_white_24dp
            val quickListDrawable = if (isInQuickList) R.drawable.ic_bookmark_white_24dp else R.drawable.ic_bookmark_outline_white_24dp

            favoriteItem.setIcon(favDrawable)
            labelItem.setIcon(labelDrawable)
            quickListItem.setIcon(quickListDrawable)

            shareItem.title = getString(R.string.action_share, String.format("", garneNex?.abbreviation, garneNex?.title))
            favoriteItem.title = getString(if (isFavorite) R.string.action_favorite_remove else R.string.action_favorite_add)
            quickListItem.title = getString(if (isInQuickList) R.string.action_quick_list_remove else R.string.action_quick_list_add)
            labelItem.title = getString(R.string.action_labels_select)

            val menuClickListener = MenuItem.OnMenuItemClickListener {
                if (garneNex != null) {
                    when (it.itemId) {
                        R.id.fragment_law_norm_menu_share -> {
                            share(shareItem)
                            eventBus.logAction(GarneNexShareAction())
                            trackingService.log("share_action", mapOf(
                                "location" to "law_displaymenu_selectcontextmenu",
                                "law" to "${garneNex?.abbreviation} - ${garneNex?.title}"
                            ))
                        }

                        R.id.fragment_law_norm_menu_labels -> {
                            LabelDialog().show(
                                childFragmentManager,
                                LabelDialog::class.java.name
                            )
                        }

                        R.id.fragment_law_norm_menu_quickliststate -> {
                            if (isInQuickList) {
                                viewModel.removeFromQuicklist()
                                eventBus.logAction(GarneNexQuickListRemovalAction())
                                trackingService.log("remove_quicklist", mapOf(
                                    "location" to "law_displaymenu_selectcontextmenu",
                                    "law" to "${garneNex?.abbreviation} - ${garneNex?.title}"
                                ))
                            } else {
                                viewModel.addToQuicklist()
                                eventBus.logAction(GarneNexQuickListAddAction())
                                trackingService.log("add_quicklist", mapOf(
                                    "location" to "law_displaymenu_selectcontextmenu",
                                    "law" to "${garneNex?.abbreviation} - ${garneNex?.title}"
                                ))
                            }
                        }

                        R.id.fragment_law_norm_menu_quicklist -> {
                            eventBus.logAction(GarneNexQuickListResetAction())

                            if (isTwoPaneMode) {
                                viewModel.clearQuickList()
                            } else {
                                QuickListDialog().show(
                                    childFragmentManager,
                                    "quick_list_dialog"
                                )
                            }
                        }

                        R.id.fragment_law_norm_menu_pin -> {
                            (activity as? ShowLawDetailsActivity)?.launchPerissionCheck()
                        }

                        R.id.fragment_law_norm_menu_favorite_state -> {
                            if (isFavorite) {
                                viewModel.removeFromFavorites()

                                eventBus.logAction(GarneNexFavoriteRemovalAction())
                                trackingService.log("remove_favorite", mapOf(
                                    "location" to "law_displaymenu_selectcontextmenu",
                                    "law" to "${garneNex?.abbreviation} - ${garneNex?.title}"
                                ))
                            } else {
                                viewModel.addToFavorites()

                                eventBus.logAction(GarneNexFavoriteAddAction())
                                trackingService.log("add_favorite", mapOf(
                                    "location" to "law_displaymenu_selectcontextmenu",
                                    "law" to "${garneNex?.abbreviation} - ${garneNex?.title}"
                                ))
                            }
                        }
                    }
                    // true if the event has been handled
                    true
                } else {
                    false
                }
            }

            it.fragmentGarneNexFam.setOnMenuItemClickListener(menuClickListener)
        }
    }

    companion object {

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

            val instance = GarneNexFragment()

            val arguments = Bundle().apply {
                val json = Gson().toJson(ha1.a(garneNexIdentifier))
                putString(EXTRA_LAW, json)

                putLong(EXTRA_LAW_NORM_ID, garneNex.normId)

                putBoolean(EXTRA_LEGACY, legacy)
            }

            instance.arguments = arguments

            return instance
        }
    }
}
