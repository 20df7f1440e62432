/*
 * Items are added whole, but removed and counted only by their norm id, never by their own row.
 */
package de.drasatia.lawdroid.core.data.entities.userpreferences.dao

import app.law.entries.FavoriteItem

/**
 * Rows of favorite_items.
 */
interface UserFavoriteEntityDao {
    fun insert(item: FavoriteItem): Long

    fun deleteByGarneNexId(garneNexId: String)

    fun countByGarneNexId(garneNexId: String): Int

    fun getAll(): List<FavoriteItem>
}
