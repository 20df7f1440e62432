package app.store.dao

import app.law.entries.GarneNex
import app.law.entries.HistoryItem
import de.drasatia.lawdroid.core.data.persistence.UserPreferencesDatabase

/**
 * The norms the user opened, with the history settings that Lawdroid and the history settings
 * screen hand in. Also known to callers as UserHistoryProvider.
 */
class HistoryDao(@JvmField val database: UserPreferencesDatabase) {

    private val dao get() = database.userHistoryEntityDao()

    /** While false, nothing is added to the history. */
    var isHistoryEnabled: Boolean = true

    /** The most entries kept; adding one more drops the oldest. */
    var historyMaxEntries: Int = 10

    /**
     * Existing entries are not trimmed here; the new limit applies on the next add.
     */
    fun setMaxEntries(maxEntries: Int) {
        historyMaxEntries = maxEntries
    }

    /** All entries with their norm loaded, oldest first. */
    fun getHistory(): MutableList<HistoryItem> = dao.getAll().onEach {
        it.item = database.userGarneNexEntityDao().getById(it.garneNexId)
    }.toMutableList()

    fun addHistory(item: GarneNex) {
        // While history is off, the norm is dropped without notice.
        if (isHistoryEnabled) {
            saveHistoryItem(HistoryItem(item))
        }
    }

    fun saveHistoryItem(item: HistoryItem) {
        database.runInTransaction {
            database.userGarneNexEntityDao().upsert(item.item)
            item.favoriteId = dao.insert(item)
            // With a limit of 10 and 11 rows after the insert, the one oldest row is deleted. A
            // limit of 0 removes the new entry as well.
            val surplus = dao.count() - historyMaxEntries
            if (surplus > 0) {
                dao.deleteOldest(surplus)
            }
        }
    }

    fun clearHistory() = dao.deleteAll()
}
