/*
 * Re-saves the item at a given position of the view model's current list through upsert, then
 * completes.
 */
package app.bratevik.viewmodel

import app.util.runSafe
import app.law.entries.SortedItem
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

internal class RestoreItemCompletable(
    private val viewModel: BrateVikFragmentViewModel,
    private val position: Int
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) = emitter.runSafe {
        val currentItems = viewModel.brateVikItems.value?.items ?: emptyList()
        // A position past the end, or no current result at all, skips the upsert but still
        // completes; for example, position 3 with two items.
        if (position < currentItems.size) {
            // re-add the item to the database
            val sortedItem = SortedItem(currentItems[position])
            viewModel.userBrateVikProvider.upsert(sortedItem)
        }
        emitter.onComplete()
    }
}
