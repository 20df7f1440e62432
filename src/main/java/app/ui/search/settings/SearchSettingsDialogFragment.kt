package app.ui.search.settings

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BindingViewHolder
import app.binding.SingleLayoutAdapter
import app.databinding2.AbstractSearchSettingsBinding
import app.databinding2.ListItemCheckableBinding
import app.di.providers.LawdroidComponent
import app.law.provider.LawProvider
import app.law.registry.LawProviderRegistry
import app.settings.SearchSettings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R

/**
 * The search settings of one search mode (normal, inline or per law): what is searched, how words
 * match, and which providers are searched. Every change is stored at once under the mode's key.
 */
class SearchSettingsDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val component = (requireContext().applicationContext as Lawdroid).appComponent as LawdroidComponent
        val registry = component.lawProviderRegistryProvider.get()
        val mode = SearchSettings.SearchMode.values().first { it.code == requireArguments().getString(ARG_MODE) }
        val viewModel = SearchSettingsViewModel(component.appSettingsProvider.get(), registry, mode)

        val binding = AbstractSearchSettingsBinding.inflate(layoutInflater)
        binding.setSettings(viewModel)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = ProviderAdapter(viewModel, registry).apply { items = viewModel.providers }

        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.fragment_dialog_search_settings_title)
            .setView(binding.root)
            .setPositiveButton(R.string.fragment_dialog_search_settings_close, null)
            .create()
    }

    /** One checkable row a provider: checked while the provider is searched. */
    private class ProviderAdapter(
        private val viewModel: SearchSettingsViewModel,
        private val registry: LawProviderRegistry
    ) : SingleLayoutAdapter<ListItemCheckableBinding, LawProvider>(R.layout.item_list_law_provider_checkable) {
        override fun bind(binding: ListItemCheckableBinding, position: Int, holder: BindingViewHolder<ListItemCheckableBinding>) {
            val providerId = getItem(position).providerId
            binding.setDescription(registry.getProvider(providerId)?.title ?: providerId)
            binding.checkBox.setOnCheckedChangeListener(null)
            binding.checkBox.isChecked = viewModel.isProviderSearched(providerId)
            binding.checkBox.setOnCheckedChangeListener { _, checked -> viewModel.setProviderSearched(providerId, checked) }
        }
    }

    companion object {
        private const val ARG_MODE = "search_mode"

        @JvmStatic
        fun newInstance(mode: SearchSettings.SearchMode): SearchSettingsDialogFragment {
            return SearchSettingsDialogFragment().apply {
                arguments = Bundle().apply { putString(ARG_MODE, mode.code) }
            }
        }
    }
}
