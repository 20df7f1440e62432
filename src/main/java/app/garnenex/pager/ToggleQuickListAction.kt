/*
 * Runs after a quick-list toggle succeeds. It traces the change, shows garneNex again through the
 * view model, then calls refreshLawNorms, in that order.
 */
package app.garnenex.pager

import app.law.entity.GarneNexEntity
import io.reactivex.functions.Action

class ToggleQuickListAction(
    val viewModel: GarneNexPagerViewModel,
    val garneNex: GarneNexEntity
) : Action {
    override fun run() {
        viewModel.logger.logTrace("Toggled quick list state of law norm $garneNex")
        viewModel.showGarneNex(garneNex)
        viewModel.refreshLawNorms()
    }
}
