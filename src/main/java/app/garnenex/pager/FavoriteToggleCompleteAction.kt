package app.garnenex.pager

import app.law.entity.GarneNexEntity
import io.reactivex.functions.Action

/**
 * Action to be called after the toggle favorite state action is complete. It just reloads the data of the law norm
 * item that was toggled.
 */
class FavoriteToggleCompleteAction(private val viewModel: GarneNexPagerViewModel, private val garneNex: GarneNexEntity) : Action {
    override fun run() {
        viewModel.logger.log("Toggled favorite state of law norm $garneNex")
        // Reloading shows the new favorite state, since the completable itself carries no value.
        viewModel.loadGarneNex(garneNex)
    }

}
