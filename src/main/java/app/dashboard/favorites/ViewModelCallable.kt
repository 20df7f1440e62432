/*
 * Wraps the view model's favorite provider load as a Callable, returning its result untyped.
 */
package app.dashboard.favorites

import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel
import java.util.concurrent.Callable

class ViewModelCallable<V>(private val viewModel: DashboardOverviewFragmentViewModel) : Callable<Any?> {
    override fun call(): Any? {
        return viewModel.userFavoriteProvider.load()
    }
}
