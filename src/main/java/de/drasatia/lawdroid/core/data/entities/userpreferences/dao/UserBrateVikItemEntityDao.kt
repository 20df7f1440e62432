package de.drasatia.lawdroid.core.data.entities.userpreferences.dao

import app.law.entries.SortedItem

/**
 * Rows of law_view_items, the tabs of the law view.
 */
interface UserBrateVikItemEntityDao {
    fun insert(item: SortedItem): Long

    fun update(item: SortedItem)

    fun delete(item: SortedItem)

    /**
     * Removes every tab at once, whereas delete removes a single item.
     */
    fun deleteAll()

    /** All items, in their `order`. */
    fun getAll(): List<SortedItem>
}
