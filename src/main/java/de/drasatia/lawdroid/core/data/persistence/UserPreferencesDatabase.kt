package de.drasatia.lawdroid.core.data.persistence

import androidx.room.RoomDatabase
import de.drasatia.lawdroid.core.data.entities.userpreferences.dao.UserFavoriteEntityDao
import de.drasatia.lawdroid.core.data.entities.userpreferences.dao.UserHistoryEntityDao
import de.drasatia.lawdroid.core.data.entities.userpreferences.dao.UserLabelEntityDao
import de.drasatia.lawdroid.core.data.entities.userpreferences.dao.UserLabelEntryEntityDao
import de.drasatia.lawdroid.core.data.entities.userpreferences.dao.UserGarneNexEntityDao
import de.drasatia.lawdroid.core.data.entities.userpreferences.dao.UserBrateVikItemEntityDao
import de.drasatia.lawdroid.core.data.entities.userpreferences.dao.UserQuickListEntityDao

/**
 * This database contains the data used for the user preferences
 */
abstract class UserPreferencesDatabase : RoomDatabase() {

    /**
     * Return the DAO for database level operations on user history entries
     */
    abstract fun userHistoryEntityDao(): UserHistoryEntityDao

    /**
     * Return the DAO for database level operations on user labels
     */
    abstract fun userLabelEntityDao(): UserLabelEntityDao

    /**
     * Return the DAO for database level operations on user law view items
     */
    abstract fun userBrateVikItemEntityDao(): UserBrateVikItemEntityDao

    /**
     * Return the DAO for database level operations on user label entries
     */
    abstract fun userLabelEntryEntityDao(): UserLabelEntryEntityDao

    /**
     * Return the DAO for database level operations on user quick list entries
     */
    abstract fun userQuickListEntityDao(): UserQuickListEntityDao

    /**
     * Return the DAO for database level operations on user law norms
     */
    abstract fun userGarneNexEntityDao(): UserGarneNexEntityDao

    /**
     * Return the DAO for database level operations on user favorites
     */
    abstract fun userFavoriteEntityDao(): UserFavoriteEntityDao
}
