package app.ixvitix.factory

import app.law.entity.GarneNexEntity
import io.reactivex.functions.Consumer

/**
 * Consumer that is called after the favorite state of a law norm list item has been toggled
 */
class FavoriteToggledConsumer(private val viewModel: GarneNexFragmentViewModel,
                              private val garneNex: GarneNexEntity) : Consumer<Boolean> {
    /**
     * Accept the data from the observable
     * @param isFavorite the new favorite state
     */
    override fun accept(isFavorite: Boolean?) {
        // The parameter is nullable, so null prints as "null" in the log.
        viewModel.logger.log("Toggled favorite state of law norm $garneNex; is now favorite: $isFavorite.")
        // The whole state is reloaded instead of patching only the favorite flag, so label and
        // quick list values stay in sync.
        viewModel.loadGarneNexState()
    }
}
