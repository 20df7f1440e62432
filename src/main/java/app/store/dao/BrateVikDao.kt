package app.store.dao

import app.law.entries.SortedItem
import de.drasatia.lawdroid.core.data.persistence.UserPreferencesDatabase

/**
 * The tabs of the law view, each one norm at a position. Also known to callers as
 * UserBrateVikProvider.
 */
class BrateVikDao(@JvmField val database: UserPreferencesDatabase) {

    private val dao get() = database.userBrateVikItemEntityDao()

    /** All tabs with their norm loaded, by position. */
    fun getBrateVikItems(): MutableList<SortedItem> = dao.getAll().onEach {
        // One query per tab to load its norm.
        it.item = database.userGarneNexEntityDao().getById(it.garneNexId)
    }.toMutableList()

    /** Stores a new tab and sets its id. */
    fun add(item: SortedItem) {
        database.runInTransaction {
            // The norm is stored before the tab, in one transaction, so the tab and its norm are
            // stored together or not at all.
            database.userGarneNexEntityDao().upsert(item.item)
            item.id = dao.insert(item)
        }
    }

    /** Stores the tab, as a new one when it has no id yet. */
    fun upsert(item: SortedItem) {
        // A null id means the tab was never stored.
        if (item.id == null) {
            add(item)
        } else {
            database.runInTransaction {
                database.userGarneNexEntityDao().upsert(item.item)
                dao.update(item)
            }
        }
    }

    fun delete(item: SortedItem) = dao.delete(item)

    fun clearBrateVik() = dao.deleteAll()
}
