/*
 * Creates and stores a label with the given name, then adds the view model's current entry to it,
 * synchronously on the caller's thread.
 */
package app.label.select

import app.law.entries.Label
import app.law.entries.GarneNex
import io.reactivex.functions.Action

class AddNewLabelAction(
    private val viewModel: LawLabelSelectViewModel,
    private val labelName: String
) : Action {
    override fun run() {
        val label = Label(labelName)
        viewModel.labelManager.insertLabel(label)
        // The label needs a non-null id after insertLabel, or !! throws.
        viewModel.labelManager.addLabelItem(
            label.id!!, GarneNex(
                viewModel.lawEntity,
                viewModel.garneNexKey,
                viewModel.garneNexTitle
            )
        )
    }
}
