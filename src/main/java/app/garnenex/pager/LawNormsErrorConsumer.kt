/*
 * Logs a failure to load a law's norms. The law's machine-readable abbreviation and the error
 * message fill the two %s placeholders, and nothing is emitted.
 */
package app.garnenex.pager

import app.law.entity.LawEntity
import io.reactivex.functions.Consumer

class LawNormsErrorConsumer(
    val viewModel: GarneNexPagerViewModel,
    val garneNexIdentifier: LawEntity
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        viewModel.logger.errorWithException(
            "GarneNexPagerFragmentViewModel",
            it,
            "Error while loading law norms of law %s; %s", garneNexIdentifier.machineReadableAbbreviation, it.message
        )
    }
}
