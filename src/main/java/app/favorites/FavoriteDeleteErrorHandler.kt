/*
 * Logs the error with the size of the item list this handler was built with, then shows the delete
 * error string through the view model's state. If state is null, the failure is only logged.
 */
package app.favorites

import app.favorites.FavoriteListViewModel.Companion.TAG
import de.drasatia.lawdroid.at.R
import io.reactivex.functions.Consumer

class FavoriteDeleteErrorHandler<T>(private val viewModel: FavoriteListViewModel, private val items: List<T>) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        viewModel.logger.errorWithException(TAG, it,
                "Error while removing %d GarneNexItemModels from favorites: %s",
                items.size, it.message)
        viewModel.state?.showError(viewModel.context.getString(R.string.error_favorites_delete))
    }
}
