/*
 * Completable source that toggles whether one law norm, paired with its law entity, is in the
 * quick list, using the view model's quick list provider.
 */
package app.garnenex.pager

import app.law.entity.LawEntity
import app.law.entity.GarneNexEntity
import app.law.entries.GarneNex
import app.util.runSafe
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Completable that toggles the quick list state of the law norm
 */
class GarneNexRemoveCompletable(private val viewModel: GarneNexPagerViewModel, private val settings: LawEntity,
                               private val garneNex: GarneNexEntity) : CompletableOnSubscribe {

    @Throws(Exception::class)
    override fun subscribe(emitter: CompletableEmitter) {
        emitter.runSafe {
            viewModel.quickListProvider.toggleQuickList(GarneNex(settings, garneNex))
            // The new quick list state is not emitted; only completion is signalled.
            emitter.onComplete()
        }
    }
}
