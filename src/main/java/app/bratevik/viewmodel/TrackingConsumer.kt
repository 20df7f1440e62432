/*
 * Logs the law entry of each emitted pair, then reports the entry and its screen origin to the
 * fragment's tracking service.
 */
package app.bratevik.viewmodel

import android.util.Pair
import app.analytics.AnalyticsTracker
import app.law.entries.GarneNex as UserGarneNexEntity
import de.drasatia.lawdroid.fragments.law.view.BrateVikFragment
import io.reactivex.functions.Consumer

class TrackingConsumer<T>(private val fragment: BrateVikFragment) : Consumer<T> {

    override fun accept(t: T) {
        // A non-Pair fails here with ClassCastException; wrong element types fail only at the
        // tracking call.
        val trackData = t as Pair<UserGarneNexEntity, AnalyticsTracker.ScreenOrigin>

        fragment.logger.debug("Tracking UserGarneNexEntity ${trackData.first}")

        fragment.trackingService.trackGarneNexEntrySelect(
                trackData.first, trackData.second)
    }
}
