/*
 * Labels are inserted whole, deleted by their numeric id and listed together.
 */
package de.drasatia.lawdroid.core.data.entities.userpreferences.dao

import app.law.entries.Label

/**
 * Rows of labels.
 */
interface UserLabelEntityDao {
    fun insert(label: Label): Long

    fun deleteById(id: Long)

    fun getAll(): List<Label>
}
