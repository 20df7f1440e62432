/*
 * Logs a failed pager position lookup for a user GarneNex entry, with the throwable and its
 * message. It sends nothing to userPagerPositionSubject for that request.
 */
package app.garnenex.pager

import app.law.entries.GarneNex
import io.reactivex.functions.Consumer

class UserPagerPositionErrorConsumer(
    val viewModel: GarneNexPagerViewModel,
    val userGarneNex: GarneNex
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        viewModel.logger.errorWithException(
            "GarneNexPagerFragmentViewModel",
            it,
            "Error while loading pager position of userGarneNexEntity $userGarneNex: ${it.message}"
        )
    }
}
