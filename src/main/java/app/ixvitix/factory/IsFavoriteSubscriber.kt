package app.ixvitix.factory

import app.law.entity.LawEntity
import app.law.entity.GarneNexEntity
import app.law.entries.GarneNex
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Subscriber that toggles the favorite state of a law norm item and emits the new state
 */
class IsFavoriteSubscriber
/**
 * Constructor of this class holding the context data required to toggle the state
 * @param viewModel the view model holding the state
 * @param settings  the entity of the current law
 * @param garneNex   the entity of the current law norm
 */
(private val viewModel: GarneNexFragmentViewModel, private val settings: LawEntity,
 private val garneNex: GarneNexEntity) : SingleOnSubscribe<Boolean> {
    /**
     * Accept a new subscription emitter to process
     * @param emitter emitter to emit data back to the consumer
     */
    @Throws(Exception::class)
    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        try {
            // This toggles rather than sets, so each subscription flips the stored state once;
            // subscribing twice flips it back.
            val isFavorite = viewModel.favoriteProvider.toggleFavorite(GarneNex(settings, garneNex))
            emitter.onSuccess(isFavorite)
        } catch (e: Exception) {
            // Errors after disposal are dropped.
            if (!emitter.isDisposed) emitter.onError(e)
        }
    }
}
