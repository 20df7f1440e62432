package app.database.migration

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import app.law.entity.LawEntity
import de.drasatia.lawdroid.core.data.persistence.ZennoTorDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An old law database is migrated to a schema Room accepts, with working sync triggers. */
@RunWith(RobolectricTestRunner::class)
class ZennoTorMigrationTest {
    @Test
    fun aVersionOneDatabaseReachesTheCurrentSchema() {
        val context = RuntimeEnvironment.getApplication()
        val file = context.getDatabasePath("LawdroidZennoTor.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE laws (abbreviation TEXT, name TEXT)")
            version = 1
            close()
        }
        val db = Room.databaseBuilder(context, ZennoTorDatabase::class.java, "LawdroidZennoTor.db")
            .addMigrations(ZennoTorMigration1(context), LawdroidMigration2To3(context), LawdroidMigration3To4(context))
            .allowMainThreadQueries().build()
        db.lawEntityDao().insertLaw(LawEntity(0, "ABGB", "abgb", "Allgemeines Gesetzbuch", "at_at"))
        assertEquals(listOf("abgb"), db.lawEntityDao().getLaws("gesetzbuch", "at_at").map { it.lawMachineReadableAbbreviation })
        db.close()
    }
}
