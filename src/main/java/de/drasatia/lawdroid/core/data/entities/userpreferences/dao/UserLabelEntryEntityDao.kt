/*
 * Entries are addressed by label id, by norm id or by both. Deleting by label id removes every
 * entry of that label, and the label-and-norm count checks for one pairing.
 */
package de.drasatia.lawdroid.core.data.entities.userpreferences.dao

import app.law.entries.LabelItem

/**
 * Rows of label_items, each one norm under one label.
 */
interface UserLabelEntryEntityDao {
    fun insert(item: LabelItem)

    fun deleteByLabelAndGarneNexId(labelId: Long, garneNexId: String)

    fun deleteByLabelId(labelId: Long)

    fun countByGarneNexId(garneNexId: String): Long

    fun countByLabelAndGarneNexId(labelId: Long, garneNexId: String): Long

    fun getLabelItemsCount(labelId: Long): Long

    fun getByLabelId(labelId: Long): List<LabelItem>
}
