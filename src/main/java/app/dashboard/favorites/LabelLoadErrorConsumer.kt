/*
 * Handles a failure while loading labels. It logs the error with its message and then clears the
 * loading flag.
 */
package app.dashboard.favorites

import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel
import io.reactivex.functions.Consumer

class LabelLoadErrorConsumer(private val viewModel: DashboardOverviewFragmentViewModel) :
    Consumer<Throwable> {
    override fun accept(e: Throwable) {
        viewModel.logger.errorWithException("DashboardOverviewFragmentViewModel", e, "Error while loading labels: %s.", e.message.toString())
        // The loading flag is cleared only while suggestions are enabled, which is the same check
        // the label result consumer makes.
        if (viewModel.suggestionsEnabled) {
            viewModel.areLabelsLoading.value = false
        }
    }
}
