package app.ixvitix.factory

import app.law.entity.LawEntity
import app.law.entity.GarneNexEntity
import app.law.entries.GarneNex
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Helper class to load the state of a law norm. This includes information like if
 * the norm is a favorite or not
 */
class GarneNexStateLoader
/**
 * Constructor of this class holding the data required to load the state
 * @param viewModel the view model holding the state
 * @param settings  the entity of the current law
 * @param garneNex   the entity of the current law norm
 */
(private val viewModel: GarneNexFragmentViewModel,
 private val settings: LawEntity, private val garneNex: GarneNexEntity) : SingleOnSubscribe<GarneNexFragmentViewModel.GarneNexState> {
    /**
     * Accept a new subscription emitter to process
     * @param emitter emitter to emit data back to the consumer
     */
    @Throws(Exception::class)
    override fun subscribe(emitter: SingleEmitter<GarneNexFragmentViewModel.GarneNexState>) {
        // The three lookups run in order and any exception aborts all of them, so a partial state
        // is never emitted.
        try {
            val normItem = GarneNex(settings, garneNex)
            val isFavorite = viewModel.favoriteProvider.isFavorite(normItem)
            val hasLabel = viewModel.labelProvider.hasLabel(normItem)
            val isInQuickList = viewModel.quickListProvider.isInQuickList(normItem)
            // Argument order is favorite, label, quick list and must match the GarneNexState
            // constructor.
            val state = GarneNexFragmentViewModel.GarneNexState(isFavorite, hasLabel, isInQuickList)
            emitter.onSuccess(state)
        } catch (e: Exception) {
            // A disposed emitter gets no error, so a late failure is dropped rather than
            // forwarded.
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }
}
