package de.drasatia.lawdroid.core.data.persistence

import androidx.room.RoomDatabase
import app.data.dao.LawEntityDao

/**
 * The law data database (laws, norms and their FTS4 indexes); Room opens it through
 * ZennoTorDatabase_Impl.
 */
abstract class ZennoTorDatabase : RoomDatabase() {
    /**
     * Room implements this accessor in the generated database class.
     */
    abstract fun lawEntityDao(): LawEntityDao
}
