package app.law.list

import app.law.entity.LawEntity
import app.law.entries.GarneNex
import java.util.concurrent.Callable

/**
 * Adds the law to the favourites or removes it; gives whether it is a favourite now.
 */
class FavoriteToggleTask(private val law: LawEntity, private val viewModel: IxviTixViewModel) : Callable<Boolean> {
    /**
     * toggleFavorite runs a database transaction, so this call blocks. The result is the state
     * after the toggle.
     */
    override fun call(): Boolean = viewModel.favoriteProvider.toggleFavorite(GarneNex(law, null))
}
