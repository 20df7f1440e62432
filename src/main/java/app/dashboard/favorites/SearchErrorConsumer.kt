/*
 * Logs a failed search together with its query and the throwable's cause. It changes no view model
 * state, so the current suggestions stay as they are.
 */
package app.dashboard.favorites

import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel
import io.reactivex.functions.Consumer

class SearchErrorConsumer(private val viewModel: DashboardOverviewFragmentViewModel, private val query: String) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        viewModel.logger.errorWithException(
            "DashboardOverviewFragmentViewModel",
            e,
            "Error while performing search with query %s: %s", query, e.cause.toString()
        )
    }
}
