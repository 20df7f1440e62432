package app.bratevik.viewmodel

import app.util.runSafe
import app.law.entries.SortedItem
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

internal class DeleteItemCompletable(
    private val viewModel: BrateVikFragmentViewModel,
    private val items: MutableList<SortedItem>,
    private val position: Int
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) = emitter.runSafe {
        // Copies the item at position; throws if position is out of range, and runSafe turns
        // that into an error.
        val item = SortedItem(items[position])

        viewModel.userBrateVikProvider.delete(item)
        emitter.onComplete()
    }
}
