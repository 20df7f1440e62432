package app.store.dao

import app.law.entries.GarneNex
import app.law.entries.ItemRef
import de.drasatia.lawdroid.core.data.persistence.UserPreferencesDatabase

/**
 * The norms on the user's quick list. Also known to callers as UserQuickListProvider and
 * GarneNexSearchService.
 */
class QuicklistDao(@JvmField val database: UserPreferencesDatabase) {

    private val dao get() = database.userQuickListEntityDao()

    /** All items with their norm loaded, in the order they were added. */
    val quicklistItems: List<ItemRef>
        get() = dao.getAll().onEach { it.item = database.userGarneNexEntityDao().getById(it.garneNexId) }

    fun isInQuickList(item: GarneNex): Boolean = dao.countByGarneNexId(item.id) > 0

    /** Adds the norm to the quick list or removes it; returns whether it is on the list now. */
    fun toggleQuickList(item: GarneNex): Boolean = database.runInTransaction<Boolean> {
        // The check and the change run in one transaction, so the returned flag matches what is
        // stored.
        if (isInQuickList(item)) {
            dao.deleteByGarneNexId(item.id)
            false
        } else {
            insertQuicklistItem(ItemRef(item))
            true
        }
    }

    fun insertQuicklistItem(item: ItemRef) {
        database.runInTransaction {
            database.userGarneNexEntityDao().upsert(item.item)
            // The new id is set on the item so it can be updated or deleted later.
            item.id = dao.insert(item)
        }
    }

    fun clearQuickList() = dao.deleteAll()
}
