package de.drasatia.lawdroid.core.data.entities.userpreferences.dao

import app.law.entries.GarneNex

/**
 * Rows of law_norm_items, the norms every other user data row points at.
 */
interface UserGarneNexEntityDao {
    /** Inserts the norm unless a row with its id exists. */
    fun upsert(garneNex: GarneNex)

    /**
     * Null when no norm row has this id.
     */
    fun getById(id: String): GarneNex?
}
