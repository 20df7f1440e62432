/*
 * Opens the label screen for a tapped label: it passes the label's id and empty navigation args to
 * the dashboard fragment's navigation controller.
 */
package app.dashboard.favorites

import androidx.navigation.fragment.NavHostFragment
import app.law.entries.Label
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragment

class LabelClickHandler(private val fragment: DashboardOverviewFragment) : Function1<Label, Unit> {
    override fun invoke(label: Label) {
        val action = ActionDashboardToLawLabelFragment(label.id, EmptyNavigationArgs())
        NavHostFragment.findNavController(fragment).navigate(action)
    }
}
