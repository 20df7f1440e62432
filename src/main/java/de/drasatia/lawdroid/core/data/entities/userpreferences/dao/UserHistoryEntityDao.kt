package de.drasatia.lawdroid.core.data.entities.userpreferences.dao

import app.law.entries.HistoryItem

/**
 * Rows of history_items.
 */
interface UserHistoryEntityDao {
    fun insert(item: HistoryItem): Long

    /**
     * Clears the whole history, whereas deleteOldest keeps the newest rows.
     */
    fun deleteAll()

    /** Deletes the [amount] rows with the earliest dates. */
    fun deleteOldest(amount: Long)

    fun count(): Long

    fun getAll(): List<HistoryItem>
}
