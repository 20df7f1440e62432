package app.dashboard.favorites

import app.analytics.AnalyticsTracker
import app.law.entries.Label
import app.law.entries.GarneNex
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragment
import f0.e.b.c.f.a.ha1

/**
 * Handles a tap on a law or norm inside a label list, the same way as the favorites handler but
 * with the label overview as origin.
 */
class LabelGarneNexClickHandler(private val fragment: DashboardOverviewFragment) :
    Function3<Label, GarneNex, Int, Unit> {
    override fun invoke(label: Label, userGarneNexEntity: GarneNex, position: Int) {
        fragment.analyticsTracker.trackGarneNexSelect(
            userGarneNexEntity,
            AnalyticsTracker.ScreenOrigin.LABEL_LIST_OVERVIEW
        )
        if (userGarneNexEntity.isNorm) {
            val action = ha1
                .a(ha1.b(ha1.a(userGarneNexEntity)))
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
