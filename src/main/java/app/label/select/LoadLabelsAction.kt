/*
 * Wraps loadLabels as an Rx Action so it can run after a completion.
 */
package app.label.select

import io.reactivex.functions.Action

class LoadLabelsAction(
    private val viewModel: LawLabelSelectViewModel
) : Action {
    override fun run() {
        viewModel.loadLabels()
    }
}
