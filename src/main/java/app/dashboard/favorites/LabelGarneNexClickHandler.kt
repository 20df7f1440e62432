/*
 * Handles a tap on an entry listed under a label on the dashboard. It does the same as the
 * favorites click handler, but the analytics origin is the label list overview. It records the
 * selection, builds the identifier from five fields of the entry, and then navigates. Norm entries
 * go to the main navigation destination, and other entries go to the detail destination together
 * with their display abbreviation.
 */
package app.dashboard.favorites

import app.analytics.AnalyticsTracker
import app.law.entries.Label
import app.law.entries.GarneNex
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragment
import androidx.navigation.fragment.NavHostFragment
import app.databinding.GarneNexDetailAction
import app.databinding.MainNavigationAction
import de.drasatia.lawdroid.core.data.extensions.GarneNexIdentifierParcelable

class LabelGarneNexClickHandler(private val fragment: DashboardOverviewFragment) :
    Function3<Label, GarneNex, Int, Unit> {
    override fun invoke(label: Label, userGarneNexEntity: GarneNex, position: Int) {
        // The event is sent before the navigation controller is looked up, so it is recorded even
        // if navigation fails.
        fragment.analyticsTracker.trackGarneNexEntrySelect(
            userGarneNexEntity,
            AnalyticsTracker.ScreenOrigin.LABEL_LIST_OVERVIEW
        )
        val identifier = GarneNexIdentifierParcelable(userGarneNexEntity.providerId,
            userGarneNexEntity.machineAbbreviation, userGarneNexEntity.isNorm,
            userGarneNexEntity.variant, userGarneNexEntity.variantName)
        // Only the entry's norm flag picks the destination. The label argument plays no part in
        // this choice.
        if (userGarneNexEntity.isNorm) {
            NavHostFragment.findNavController(fragment).navigate(MainNavigationAction(identifier))
        } else {
            NavHostFragment.findNavController(fragment).navigate(
                GarneNexDetailAction(identifier, userGarneNexEntity.displayAbbreviation))
        }
    }
}
