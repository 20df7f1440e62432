/*
 * Reloads the whole label list through loadLabels when run, for use after a label toggle
 * completes.
 */
package app.label.select

import app.law.entries.Label
import app.law.entries.GarneNex
import io.reactivex.functions.Action

class ReloadLabelsAction(
    private val viewModel: LawLabelSelectViewModel,
    private val labelContext: GarneNex,
    private val userLabelEntity: Label
) : Action {
    override fun run() {
        viewModel.loadLabels()
    }
}
