package app.bratevik.viewmodel

import app.law.entries.GarneNex as UserGarneNexEntity
import de.drasatia.lawdroid.fragments.law.view.BrateVikFragment
import io.reactivex.functions.Consumer

class UserHistoryConsumer<T>(private val fragment: BrateVikFragment) : Consumer<T> {

    override fun accept(t: T) {
        // Unchecked cast: any item that is not a UserGarneNexEntity throws ClassCastException.
        val law = t as UserGarneNexEntity

        fragment.logger.debug("Adding UserGarneNexEntity $law to history.")
        fragment.userHistoryProvider.addHistory(law)
    }
}
