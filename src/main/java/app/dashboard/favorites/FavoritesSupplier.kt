package app.dashboard.favorites

import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel
import java.util.concurrent.Callable

class FavoritesSupplier<V>(val viewModel: DashboardOverviewFragmentViewModel) : Callable<V> {
    override fun call(): V {
        // Read at call time, so each subscription sees the labels current at that moment.
        return viewModel.userLabelProvider.getLabels() as V
    }
}
