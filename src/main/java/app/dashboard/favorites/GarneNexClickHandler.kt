package app.dashboard.favorites

import app.analytics.AnalyticsTracker
import app.law.entries.GarneNex
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragment
import f0.e.b.c.f.a.ha1

/**
 * Handles a tap on a favorite law or norm, recording the selection with the favorites overview as
 * its origin before navigating.
 */
class GarneNexClickHandler(private val fragment: DashboardOverviewFragment) :
    Function2<GarneNex, Int, Unit> {
    override fun invoke(userGarneNexEntity: GarneNex, position: Int) {
        fragment.analyticsTracker.trackGarneNexSelect(
            userGarneNexEntity,
            AnalyticsTracker.ScreenOrigin.FAVORITE_LIST_OVERVIEW
        )
        // Norms and laws lead to different destinations, and only the law destination is given a
        // short name for display.
        if (userGarneNexEntity.isNorm) {
            val action =
                ha1.a(ha1.b(ha1.a(userGarneNexEntity)))
            d0.a.a.a.a.a(fragment).a(action)
        } else {
            val action = ha1.a(
                ha1.b(ha1.a(userGarneNexEntity)),
                userGarneNexEntity.displayableShortName
            )
            d0.a.a.a.a.a(fragment).a(action)
        }
    }
}
