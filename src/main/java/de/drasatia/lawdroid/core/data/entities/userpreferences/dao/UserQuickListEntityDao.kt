/*
 * Quick list entries are added whole, removed and counted by norm id, or all cleared at once.
 */
package de.drasatia.lawdroid.core.data.entities.userpreferences.dao

import app.law.entries.ItemRef

/**
 * Rows of quicklist_items.
 */
interface UserQuickListEntityDao {
    fun insert(item: ItemRef): Long

    fun deleteByGarneNexId(garneNexId: String)

    fun deleteAll()

    fun countByGarneNexId(garneNexId: String): Int

    fun getAll(): List<ItemRef>
}
