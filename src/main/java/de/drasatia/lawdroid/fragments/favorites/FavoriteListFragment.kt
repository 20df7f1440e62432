/*
 * onAttach builds the FavoriteListViewModel by hand from the app component, with the list settings
 * of key favorite_list, and registers this fragment as its listener. onCreateView binds the model,
 * builds the adapter and pushes every favourites update into it. onResume reloads the list, so
 * coming back to the screen refreshes it. Taps and long presses share the adapter's selection:
 * while an action mode is open, a tap toggles selection instead of opening, and ending the mode
 * clears the selection. openGarneNex turns a list entry into a navigation action.
 */
package de.drasatia.lawdroid.fragments.favorites

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import app.databinding.GarneNexDetailAction
import app.databinding.MainNavigationAction
import app.databinding2.FragmentFavoriteListBinding
import app.di.providers.LawdroidComponent
import app.favorites.FavoriteListAdapter
import app.favorites.FavoriteListViewModel
import app.law.entries.GarneNex
import app.settings.ListSettings
import app.ui.normitem.showNormItemListSettings
import com.google.android.material.snackbar.Snackbar
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.core.data.extensions.GarneNexIdentifierParcelable

/**
 * The favourites list (graph destination favoriteListFragment): favourites grouped and sorted by
 * the list settings of key "favorite_list" (the button opens their dialog); a tap opens the norm or
 * law, a long press starts the selection to download, remove law data or un-star.
 */
class FavoriteListFragment : Fragment(), FavoriteListViewModel.FavoriteListListener {
    /**
     * Set in onAttach; it outlives the view and is released only in onDestroy.
     */
    lateinit var viewModel: FavoriteListViewModel
    lateinit var analyticsTracker: AnalyticsTracker
    var binding: FragmentFavoriteListBinding? = null
    var adapter: FavoriteListAdapter? = null
    var actionMode: ActionMode? = null
    lateinit var listSettings: ListSettings

    override fun onAttach(context: Context) {
        val component = (context.applicationContext as Lawdroid).appComponent as LawdroidComponent
        val settings = component.appSettingsProvider.get()
        listSettings = settings.createListSettings("favorite_list")
        analyticsTracker = component.analyticsTrackerProvider.get()
        viewModel = FavoriteListViewModel(context, component.logger, component.lawProviderRegistryProvider.get(), settings,
            component.provideFavoriteDaoProvider.get(), listSettings)
        // Assigning state routes the view model's results to the listener methods at the end of
        // this class.
        viewModel.state = this
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFavoriteListBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Starts empty; the favourites observer below fills it.
        val adapter = FavoriteListAdapter(listOf())
        this.adapter = adapter
        adapter.onItemClickListener = { _, position -> onItemClick(position) }
        adapter.onItemLongClickListener = { _, position -> onItemLongClick(position) }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Observed with the view lifecycle, so updates stop reaching the adapter after
        // onDestroyView.
        viewModel.favorites.observe(viewLifecycleOwner) { adapter.items = it }
        binding.fab.setOnClickListener {
            // The dialog's callback reloads the favourites, so the list follows the new sorting
            // and grouping.
            showNormItemListSettings(this, listSettings, false, R.string.fragment_favorite_list_settings) { viewModel.loadFavorites() }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up favourites changed on other screens.
        viewModel.loadFavorites()
    }

    override fun onDestroyView() {
        // Finishing the mode runs onDestroyActionMode, which clears the selection while the
        // adapter still exists.
        actionMode?.finish()
        binding = null
        adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released with the fragment rather than the view, matching its creation in onAttach.
        viewModel.release()
    }

    private fun onItemClick(position: Int) {
        val adapter = adapter ?: return
        val item = adapter.getItem(position) as FavoriteListViewModel.FavoriteItem
        // Group headers are not entries, so they can be neither opened nor selected.
        if (item.isGroupHeader) return
        if (actionMode != null) {
            adapter.toggleSelection(position)
            // Deselecting the last item ends the mode; otherwise the title is redrawn. For
            // example, 3 selected and one tapped again shows 2.
            if (adapter.getSelectedItemCount() == 0) actionMode?.finish() else actionMode?.invalidate()
            return
        }
        // Past the header check, the row holds a GarneNex.
        val garneNex = item.item as GarneNex
        analyticsTracker.trackGarneNexEntrySelect(garneNex, AnalyticsTracker.ScreenOrigin.FAVORITE_LIST)
        openGarneNex(this, garneNex)
    }

    private fun onItemLongClick(position: Int) {
        val adapter = adapter ?: return
        // A long press on a header neither selects nor starts a mode.
        if ((adapter.getItem(position) as FavoriteListViewModel.FavoriteItem).isGroupHeader) return
        adapter.toggleSelection(position)
        if (actionMode == null) {
            // Only the first long press starts the action mode; later ones only toggle the item
            // and recount.
            actionMode = (activity as AppCompatActivity).startSupportActionMode(SelectionCallback())
        } else {
            actionMode?.invalidate()
        }
    }

    /** The selection's menu: un-star the selected favourites, download or remove their laws, select all. */
    inner class SelectionCallback : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.fragment_favorite_list_context, menu)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // The title is the number of selected items.
            mode.title = adapter?.getSelectedItemCount()?.toString()
            return true
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            val adapter = adapter ?: return false
            when (item.itemId) {
                R.id.fragment_favorite_list_context_unstar -> {
                    // Un-star, download and remove act on the selected entries and then end the
                    // mode; select all keeps the mode open and only recounts.
                    viewModel.removeFavorites(adapter.getGarneNexEntities())
                    mode.finish()
                }
                R.id.fragment_favorite_list_context_download -> {
                    viewModel.downloadLaws(adapter.getGarneNexEntities())
                    mode.finish()
                }
                R.id.fragment_favorite_list_context_remove -> {
                    viewModel.deleteLaws(adapter.getGarneNexEntities())
                    mode.finish()
                }
                R.id.fragment_favorite_list_context_select_all -> {
                    adapter.selectAll()
                    mode.invalidate()
                }
                else -> return false
            }
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            adapter?.clearSelections()
            // Clearing actionMode lets the next long press start a new mode and lets taps open
            // entries again.
            actionMode = null
        }
    }

    override fun showDownloadedCount(count: Int) {
        // The count is not shown; every row is redrawn so rows reflect the changed laws.
        adapter?.notifyDataSetChanged()
    }

    override fun showDeletedCount(count: Int) {
        adapter?.notifyDataSetChanged()
    }

    override fun showError(error: String) {
        // view is null after onDestroyView, and then the message is dropped.
        view?.let { Snackbar.make(it, error, Snackbar.LENGTH_LONG).show() }
    }

    override fun showMessage(message: String) {
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show() }
    }
}

/** Opens a law or norm entry of a list: a norm in the law view, a law in its screen. */
fun openGarneNex(fragment: Fragment, garneNex: GarneNex) {
    // The parcelable identifier carries provider, abbreviation, norm flag and variant as the
    // navigation argument.
    val identifier = GarneNexIdentifierParcelable(garneNex.providerId, garneNex.machineAbbreviation, garneNex.isNorm,
        garneNex.variant, garneNex.variantName)
    val navController = NavHostFragment.findNavController(fragment)
    // Only the law action also takes the display abbreviation.
    if (garneNex.isNorm) {
        navController.navigate(MainNavigationAction(identifier))
    } else {
        navController.navigate(GarneNexDetailAction(identifier, garneNex.displayAbbreviation))
    }
}
