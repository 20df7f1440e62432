/*
 * Tests how BackupFragmentViewModel lists backups found in a temporary folder, and how
 * BackupService accepts or rejects backup documents. The service and the view model come from the
 * same provider and factory classes the app uses. RxJava's io work runs on the calling thread, and
 * the main looper is idled so values posted to LiveData arrive before the assertions.
 */
package app.backup

import android.os.Looper
import app.android.main.ui.backup.BackupViewModelFactory
import app.backup.entities.BackupGarneNexItem
import app.backup.ui.BackupFragmentViewModel
import app.di.providers.BackupServiceProvider
import app.log.AndroidLogger
import de.drasatia.lawdroid.core.backup.schemas.IPreferenceBackupCreatorParser.PreferenceBackup
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

/** The backup list and the backup format, through the service as BackupServiceProvider builds it. */
@RunWith(RobolectricTestRunner::class)
class BackupListTest {
    private val context = RuntimeEnvironment.getApplication()
    private val logger = AndroidLogger()
    /**
     * The cast gives the tests access to serialize, parse and isValidBackup.
     */
    private val service = BackupServiceProvider({ context }, { context.contentResolver }, { logger }).get() as BackupService
    /**
     * A fresh folder for each test, deleted recursively in tearDown.
     */
    private val dir: File = Files.createTempDirectory("backups").toFile()

    /**
     * Trampoline runs io work immediately on the test thread. RxJavaPlugins.reset() in tearDown
     * restores the default schedulers for other tests.
     */
    @Before
    fun setUp() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        dir.deleteRecursively()
    }

    /**
     * Writes a valid schema-version-1 backup for one provider with one favourite, then sets the
     * file's modified time, which decides the list order.
     */
    private fun backup(name: String, modified: Long) = File(dir, name).apply {
        writeText(service.serialize(listOf(PreferenceBackup("at_at").apply { favorites.add(BackupGarneNexItem("abgb", "Kauf")) }), 1))
        setLastModified(modified)
    }

    /**
     * The folder is marked as a physical path, and idling the main looper delivers the loaded list
     * before the view model is returned.
     */
    private fun loadedList(path: String): BackupFragmentViewModel {
        val vm = BackupViewModelFactory({ service }, { logger }).get() as BackupFragmentViewModel
        vm.backupDirectory = path
        vm.physicalBackupDirectory = true
        vm.loadAvailableBackups()
        shadowOf(Looper.getMainLooper()).idle()
        return vm
    }

    @Test
    fun theListShowsValidBackupsNewestFirst() {
        // Two valid backups with different times, a JSON file that is not a backup, and a
        // subfolder. Only the two backups should be listed, and new.json comes first because its
        // time is larger.
        backup("old.json", 1_600_000_000_000)
        backup("new.json", 1_700_000_000_000)
        File(dir, "notes.json").writeText("{\"notes\": true}")
        File(dir, "older").mkdir()

        val vm = loadedList(dir.absolutePath)

        assertEquals(listOf("new.json", "old.json"), vm.availableBackups.value!!.map { it.fileName })
        assertTrue(vm.availableBackups.value!!.all { it.isPhysicalPath && it.size > 0 })
        assertEquals(false, vm.noBackupsAvailable.value)
    }

    @Test
    fun aBackupFolderThatNoExportCreatedYetIsAnEmptyListNotAnError() {
        // This folder does not exist, and the view model must report an empty list without an
        // error event.
        val vm = loadedList(File(dir, "LawdroidAT/Backups").absolutePath)

        assertEquals(true, vm.noBackupsAvailable.value)
        assertNull(vm.errorEvent.value)
    }

    @Test
    fun unreadableFilesAndDocumentsMissingARequiredPartAreRejected() {
        // the parser needs each history item's date
        val historyWithoutDate = """{"schemaVersion": 1, "provider": [{"providerId": "at_at", "history": [{"lawAbbreviation": "abgb"}]}]}"""
        // Rejected for four reasons: a history item without its date, schema version 2, no version
        // at all, and text that is not JSON.
        val unknownVersion = """{"schemaVersion": 2, "provider": []}"""
        val noVersion = """{"provider": []}"""
        val notJson = "lawdroid backup"

        listOf(historyWithoutDate, unknownVersion, noVersion, notJson).forEach {
            // The message argument names the failing input. Each input must both fail validation
            // and make parse throw IllegalStateException.
            assertFalse(it, service.isValidBackup(it.toByteArray()))
            assertThrows(it, IllegalStateException::class.java) { service.parse(it.byteInputStream()) }
        }
        // A control case: a file written by the backup helper passes validation, so the rejections
        // above come from the content and not from the check itself.
        assertTrue(service.isValidBackup(File(backup("ok.json", 0).path).readBytes()))
    }
}
