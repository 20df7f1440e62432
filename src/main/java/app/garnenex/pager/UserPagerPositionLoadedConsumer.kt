/*
 * Traces a loaded UserGarneNexPosition and passes it unchanged to userPagerPositionSubject. That
 * includes -1 when UserPagerPositionLoader found no matching entry.
 */
package app.garnenex.pager

import app.law.entries.GarneNex
import io.reactivex.functions.Consumer

class UserPagerPositionLoadedConsumer(
    val viewModel: GarneNexPagerViewModel,
    val userGarneNex: GarneNex
) : Consumer<GarneNexPagerViewModel.UserGarneNexPosition> {
    override fun accept(it: GarneNexPagerViewModel.UserGarneNexPosition) {
        viewModel.logger.logTrace("Successfully loaded pager position of userGarneNexEntity: $userGarneNex. Position: ${it.position}")
        viewModel.userPagerPositionSubject.onNext(it)
    }
}
