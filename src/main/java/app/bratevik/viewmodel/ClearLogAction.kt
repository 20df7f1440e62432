package app.bratevik.viewmodel

import io.reactivex.functions.Action

/**
 * Success callback for clearing all items; the work happens upstream, so it does nothing.
 */
internal class ClearLogAction(
    private val viewModel: BrateVikFragmentViewModel
) : Action {
    override fun run() {
        // nothing to do after the items were cleared
    }
}
