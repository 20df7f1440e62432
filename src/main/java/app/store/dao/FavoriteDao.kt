package app.store.dao

import app.law.entries.FavoriteItem
import app.law.entries.GarneNex
import de.drasatia.lawdroid.core.data.persistence.UserPreferencesDatabase

/**
 * The user's favourite laws and norms. Also known to callers as UserFavoriteProvider and
 * GarneNexRepository.
 */
class FavoriteDao(@JvmField val database: UserPreferencesDatabase) {

    private val dao get() = database.userFavoriteEntityDao()

    /** All favourites with their norm loaded, oldest first. */
    val favoritesList: List<FavoriteItem>
        get() = load()

    fun load(): List<FavoriteItem> = dao.getAll().onEach {
        // One lookup per favourite to load its norm.
        it.item = database.userGarneNexEntityDao().getById(it.garneNexId)
    }

    fun isFavorite(item: GarneNex): Boolean = dao.countByGarneNexId(item.id) > 0

    /** Adds the norm to the favourites or removes it; returns whether it is a favourite now. */
    fun toggleFavorite(item: GarneNex): Boolean = database.runInTransaction<Boolean> {
        // The check and the change run in one transaction, so the returned flag matches what is
        // stored.
        if (isFavorite(item)) {
            dao.deleteByGarneNexId(item.id)
            false
        } else {
            // insertFavorite sets the new favoriteId on the item.
            insertFavorite(FavoriteItem(item))
            true
        }
    }

    fun insertFavorite(item: FavoriteItem) {
        database.runInTransaction {
            database.userGarneNexEntityDao().upsert(item.item)
            item.favoriteId = dao.insert(item)
        }
    }
}
