/*
 * Shows the history list through a view model built in onAttach from the application's component,
 * with this fragment registered as its error listener. onCreateView binds the layout and a
 * favourites adapter, and each history emission is mapped into that adapter's rows. The history
 * reloads on every resume and after the list settings dialog closes. The binding and adapter are
 * dropped in onDestroyView, while the view model lives until onDestroy releases it.
 */
package de.drasatia.lawdroid.fragments.history

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.HistoryListBinding
import app.di.providers.LawdroidComponent
import app.favorites.FavoriteListAdapter
import app.favorites.FavoriteListViewModel.FavoriteItem
import app.history.HistoryListFragmentViewModel
import app.law.entries.GarneNex
import app.law.entries.HistoryItem
import app.ui.normitem.showNormItemListSettings
import com.google.android.material.snackbar.Snackbar
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.fragments.favorites.openGarneNex

/**
 * The history list (graph destination historyListFragment): the opened laws and norms, sorted and
 * grouped by the history settings, in the favourites list's rows; a tap opens the entry, the
 * actions menu sorts and groups it, or clears it.
 */
class HistoryListFragment : Fragment(), HistoryListFragmentViewModel.DataListener {
    lateinit var viewModel: HistoryListFragmentViewModel
    var binding: HistoryListBinding? = null
    var adapter: FavoriteListAdapter? = null

    override fun onAttach(context: Context) {
        // The cast needs the application object to be Lawdroid; any other application class throws
        // ClassCastException here.
        val component = (context.applicationContext as Lawdroid).appComponent as LawdroidComponent
        viewModel = HistoryListFragmentViewModel(context, component.logger, component.lawProviderRegistryProvider.get(),
            component.appSettingsProvider.get(), component.historyDaoProvider.get())
        viewModel.state = this
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = HistoryListBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        val adapter = FavoriteListAdapter(listOf())
        this.adapter = adapter
        // The listener reads from the local adapter, not the nullable field, so it keeps working
        // with the adapter it was set on.
        adapter.onItemClickListener = { _, position -> open(adapter.getItem(position) as FavoriteItem) }
        binding.historyList.layoutManager = LinearLayoutManager(context)
        binding.historyList.adapter = adapter
        binding.actionsMenu.inflateMenu(R.menu.fragment_history_list)
        // Both ids are checked separately, and any other item does nothing.
        binding.actionsMenu.setOnMenuItemClickListener { _, item ->
            if (item.itemId == R.id.fragment_history_list_action_clear) viewModel.clearHistory()
            if (item.itemId == R.id.fragment_history_list_menu_configure_view) {
                // The dialog edits the history settings and reloads the history when it closes, so
                // a changed sort or grouping shows at once.
                showNormItemListSettings(this, viewModel.settings.createHistorySettings(), true,
                    R.string.fragment_history_list_menu_configure_view) { viewModel.loadHistory() }
            }
        }
        // the rows are the favourites list's: a history entry shows its law or norm
        viewModel.history.observe(viewLifecycleOwner) { rows ->
            adapter.items = rows.map {
                // A group header keeps its own item. Every other row must be a HistoryItem, and
                // the row shows the law or norm it wraps.
                FavoriteItem(if (it.isGroupHeader) it.item else (it.item as HistoryItem).item, it.isGroupHeader,
                    it.isOfflineAvailable, it.lawProviderName)
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume brings the list up to date whenever the screen is shown again.
        viewModel.loadHistory()
    }

    override fun onDestroyView() {
        // The destroyed view and its adapter are not held past the view's life; the view model
        // stays until onDestroy.
        binding = null
        adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.release()
    }

    private fun open(row: FavoriteItem) {
        // Headers carry nothing to open; any other row's item must be a GarneNex.
        if (!row.isGroupHeader) openGarneNex(this, row.item as GarneNex)
    }

    override fun showError(message: String) {
        // view is null once the view is destroyed, so an error that arrives then is dropped.
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
    }
}
