package app.database.migration

import android.database.sqlite.SQLiteDatabase
import app.di.providers.ZennoTorDatabaseProvider
import app.law.entity.LawEntity
import de.drasatia.lawdroid.core.data.persistence.ZennoTorDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

/** An old law database is migrated to a schema Room accepts, with working sync triggers. */
@RunWith(RobolectricTestRunner::class)
class ZennoTorMigrationTest {
    @Test
    fun aVersionOneDatabaseReachesTheCurrentSchema() {
        val context = RuntimeEnvironment.getApplication()
        // The file name the provider opens. The parent directory is created because
        // openOrCreateDatabase does not create directories.
        val file = context.getDatabasePath("LawdroidZennoTor.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            // A bare table at version 1, so opening runs every migration from version 1 upward.
            execSQL("CREATE TABLE laws (abbreviation TEXT, name TEXT)")
            version = 1
            close()
        }
        // Opened as the app opens it; Room refuses queries on the main thread.
        val db = ZennoTorDatabaseProvider { context }.get() as ZennoTorDatabase
        val hits = Executors.newSingleThreadExecutor().submit<List<String>> {
            db.lawEntityDao().insertLaw(LawEntity(0, "ABGB", "abgb", "Allgemeines Gesetzbuch", "at_at"))
            // The law is inserted after migration, so finding it by a lower-case word of its name
            // tests the migrated schema and its triggers.
            db.lawEntityDao().getLaws("gesetzbuch", "at_at").map { it.lawMachineReadableAbbreviation }
        }.get()
        assertEquals(listOf("abgb"), hits)
        db.close()
    }
}
