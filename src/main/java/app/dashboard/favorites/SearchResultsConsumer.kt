package app.dashboard.favorites

import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel.DashboardOverviewFragmentLabelData
import io.reactivex.functions.Consumer

/**
 * Publishes the loaded labels. The loading flag is cleared only while suggestionsEnabled is set.
 */
class SearchResultsConsumer(private val viewModel: DashboardOverviewFragmentViewModel) :
    Consumer<ArrayList<DashboardOverviewFragmentLabelData>> {
    override fun accept(result: ArrayList<DashboardOverviewFragmentLabelData>) {
        if (viewModel.suggestionsEnabled) {
            viewModel.areLabelsLoading.onNext(false)
            // Clearing the flag keeps later results from emitting false again.
            viewModel.suggestionsEnabled = false
        }
        viewModel.labels.onNext(result)
    }
}
