/*
 * Completable source that toggles the favorite state of one law norm, paired with its law entity,
 * using the view model's favorite provider.
 */
package app.garnenex.pager

import app.law.entity.LawEntity
import app.law.entity.GarneNexEntity
import app.law.entries.GarneNex
import app.util.runSafe
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Completable that toggles the favorite state of the law norm
 */
class GarneNexStoreCompletable(private val viewModel: GarneNexPagerViewModel, private val settings: LawEntity,
                              private val garneNex: GarneNexEntity) : CompletableOnSubscribe {

    @Throws(Exception::class)
    override fun subscribe(emitter: CompletableEmitter) {
        emitter.runSafe {
            viewModel.favoriteProvider.toggleFavorite(GarneNex(settings, garneNex))
            // Completion is signalled only after the toggle call has returned.
            emitter.onComplete()
        }
    }
}
