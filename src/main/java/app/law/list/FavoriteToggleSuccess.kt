/*
 * Receives the toggle result and writes it into the view model's isFavorite, so observers of that
 * flag update.
 */
package app.law.list

import app.law.entity.LawEntity
import io.reactivex.functions.Consumer

/**
 * Shows the law's new favourite state.
 */
class FavoriteToggleSuccess(private val law: LawEntity, private val viewModel: IxviTixViewModel) : Consumer<Boolean> {
    override fun accept(isFavorite: Boolean) {
        viewModel.isFavorite.value = isFavorite
    }
}
