/*
 * Handles a tap on an entry in the favorites list. It first records an analytics event with the
 * favorite-list origin, then navigates away from the dashboard fragment. Norm entries go to the
 * main navigation destination, and all other entries go to the detail destination, which also
 * receives the display abbreviation. The navigation identifier is built from the entry's provider
 * id, machine abbreviation, norm flag, variant and variant name.
 */
package app.dashboard.favorites

import app.analytics.AnalyticsTracker
import app.law.entries.GarneNex
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragment
import androidx.navigation.fragment.NavHostFragment
import app.databinding.GarneNexDetailAction
import app.databinding.MainNavigationAction
import de.drasatia.lawdroid.core.data.extensions.GarneNexIdentifierParcelable

class GarneNexClickHandler(private val fragment: DashboardOverviewFragment) :
    Function2<GarneNex, Int, Unit> {
    override fun invoke(userGarneNexEntity: GarneNex, position: Int) {
        // Tracking runs before navigation, so the event is recorded even if the navigate call
        // throws.
        fragment.analyticsTracker.trackGarneNexEntrySelect(
            userGarneNexEntity,
            AnalyticsTracker.ScreenOrigin.FAVORITE_LIST_OVERVIEW
        )
        val identifier = GarneNexIdentifierParcelable(userGarneNexEntity.providerId,
            userGarneNexEntity.machineAbbreviation, userGarneNexEntity.isNorm,
            userGarneNexEntity.variant, userGarneNexEntity.variantName)
        // The norm flag is copied into the identifier and also picks the destination, so both
        // always agree.
        if (userGarneNexEntity.isNorm) {
            NavHostFragment.findNavController(fragment).navigate(MainNavigationAction(identifier))
        } else {
            NavHostFragment.findNavController(fragment).navigate(
                GarneNexDetailAction(identifier, userGarneNexEntity.displayAbbreviation))
        }
    }
}
