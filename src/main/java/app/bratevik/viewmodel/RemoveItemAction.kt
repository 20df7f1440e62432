package app.bratevik.viewmodel

import app.law.entries.SortedItem
import app.bratevik.viewmodel.BrateVikFragmentViewModel.BrateVikItemsResult
import io.reactivex.functions.Action

internal class RemoveItemAction(
    private val viewModel: BrateVikFragmentViewModel,
    private val position: Int,
    private val items: MutableList<SortedItem>
) : Action {
    /**
     * Runs only after the delete finished, so the in-memory list is trimmed after the repository.
     */
    override fun run() {
        items.removeAt(position)

        // update data underlying the view
        viewModel.apply {
            // test if we can still display items after the update
            areBrateVikItemsAvailable.value = items.isNotEmpty()

            brateVikItems.value = BrateVikItemsResult(
                items,
                itemRemovedIndex = position
            )

            // trigger new event to only delete the item from UI
            events.value = BrateVikEventLoaded()

            // trigger re-init of fragment to also trigger reload view items init call
            initialized = false
        }
    }
}
