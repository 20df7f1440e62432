/*
 * Publishes a loaded list of label rows to the view model. On the first delivery it also ends the
 * loading state.
 */
package app.dashboard.favorites

import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel.DashboardOverviewFragmentLabelData
import io.reactivex.functions.Consumer

class SearchResultsConsumer(private val viewModel: DashboardOverviewFragmentViewModel) :
    Consumer<List<DashboardOverviewFragmentLabelData>> {
    override fun accept(result: List<DashboardOverviewFragmentLabelData>) {
        // The flag is true only before the first delivery. It is switched off here, so later
        // deliveries update just the labels.
        if (viewModel.suggestionsEnabled) {
            viewModel.areLabelsLoading.value = false
            viewModel.suggestionsEnabled = false
        }
        viewModel.labels.value = result
    }
}
