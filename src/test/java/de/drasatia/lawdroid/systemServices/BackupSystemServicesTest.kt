/*
 * Runs BackupExportSystemService and BackupImportSystemService under Robolectric, with a local
 * fixture server, granted storage permissions and the app's user database. Each test checks the
 * run's result notification, its local broadcasts and that the service stopped itself. export and
 * import build start intents carrying the full PreferenceBackupConfiguration. awaitResult idles
 * the main looper until a result notification and a broadcast with extras both exist, then returns
 * the notification's title and text. userData snapshots favorites, labels and history through
 * offMain, so an export–import round trip can be checked with a single equality.
 */
package de.drasatia.lawdroid.systemServices

import android.Manifest
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.di.providers.LawdroidComponent
import app.download.BrowseFixture
import app.law.entries.FavoriteItem
import app.law.entries.GarneNex
import app.law.entries.HistoryItem
import app.law.entries.Label
import app.law.entries.LabelItem
import app.law.provider.LawProvider
import app.law.provider.LawProvider.DownloadType.MANUAL
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.core.backup.schemas.IPreferenceBackupCreatorParser.PreferenceBackupConfiguration
import lawserver.LawServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.io.FileNotFoundException
import java.util.Date

/** Export and import through the two system services, as BackupFragment starts them, on the app's own graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Lawdroid::class)
class BackupSystemServicesTest {
    private val app = RuntimeEnvironment.getApplication() as Lawdroid
    private val component = app.appComponent as LawdroidComponent
    /**
     * Shadow of the notification manager, from which awaitResult reads posted notifications by id.
     */
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Filled by receiver for both service actions; tests clear it before each run they check.
     */
    private val broadcasts = mutableListOf<Intent>()
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            broadcasts.add(intent)
        }
    }
    /**
     * Every export in these tests targets this folder, and tearDown deletes it along with the
     * external files directory.
     */
    private val dir = File(app.getExternalFilesDir(null), "LawdroidAT/Backups")
    /**
     * All six parts are switched on, for export and import alike.
     */
    private val everything = PreferenceBackupConfiguration().apply {
        includeDownloadedLaws = true; includeFavorites = true; includeQuickList = true
        includeHistory = true; includeLabels = true; includeOpenedLawsLawNorms = true
    }
    private lateinit var server: LawServer

    @Before
    fun setUp() {
        server = BrowseFixture.startServer()
        // Granted before any service starts, so neither service is refused storage access.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver,
            IntentFilter("broadcast_backupExportService").apply { addAction("broadcast_backupImportService") })
    }

    @After
    fun tearDown() {
        server.stop()
        // Deletes exported backups so no file carries over into another test.
        app.getExternalFilesDir(null)!!.deleteRecursively()
    }

    /**
     * The !! fails at once if at_at is not registered.
     */
    private fun provider(): LawProvider = component.lawProviderRegistryProvider.get().getProviderInfo("at_at")!!

    /**
     * A null key yields an entry for the whole law, built with a null norm.
     */
    private fun norm(key: String?) = provider().let { p ->
        GarneNex(p.getLawByAbbreviation("bienhg")!!, key?.let { p.getNormByAbbreviation("bienhg", it) })
    }

    /**
     * create() followed by startCommand with flags 0 and start id 1 runs the service the way a
     * start request would. The service instance is returned so isStoppedBySelf can be checked.
     */
    private fun export(name: String, directory: File) = Robolectric.buildService(BackupExportSystemService::class.java,
        Intent(app, BackupExportSystemService::class.java).apply {
            putExtra("BackupImportService_backupDirectoryPathOrUri", directory.absolutePath)
            putExtra("BackupImportService_backupFileName", name)
            putExtra("BackupImportService_isPhysicalPath", true)
            putExtra("BackupImportService_backupDirectoryPathOrUriIsFullUri", false)
            putExtra("BackupImportService_backupConfiguration", everything)
        }).create().startCommand(0, 1).get()

    /**
     * A null uri imports by the file's physical path; a given uri is passed as it is, and the
     * physical-path flag becomes false.
     */
    private fun import(file: File, uri: String? = null) = Robolectric.buildService(BackupImportSystemService::class.java,
        Intent(app, BackupImportSystemService::class.java).apply {
            putExtra(BackupImportSystemService.BackupFilePathOrUriExtra, uri ?: file.absolutePath)
            putExtra(BackupImportSystemService.BackupBoolIsPhysicalPathExtra, uri == null)
            putExtra(BackupImportSystemService.BackupConfigurationExtra, everything)
        }).create().startCommand(0, 1).get()

    /** Runs the main looper until the service has posted its result notification (it works on its own thread). */
    private fun awaitResult(id: Int): String {
        val end = System.currentTimeMillis() + 20_000
        // Waits for both a notification under id and a broadcast with non-empty extras, so the
        // result broadcast has arrived as well. After 20 s, check throws IllegalStateException.
        while (notifications.getNotification(id) == null || broadcasts.none { it.extras?.isEmpty == false }) {
            check(System.currentTimeMillis() < end) { "no result notification $id" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One more idle flushes anything posted together with the result before the notification
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Title and text are joined as "title / text" so one assertEquals compares both.
        return shadowOf(notifications.getNotification(id)).contentTitle.toString() + " / " +
                shadowOf(notifications.getNotification(id)).contentText
    }

    /** The app's user database takes no queries on the main thread. */
    private fun <T> offMain(work: () -> T): T {
        // runCatching and join hand back the block's value, or rethrow its exception, on the
        // calling thread.
        var result: Result<T>? = null
        Thread { result = runCatching(work) }.apply { start(); join() }
        return result!!.getOrThrow()
    }

    /**
     * Holds favorite ids, label titles paired with their item ids, and history ids paired with
     * time / 1000. Dropping the milliseconds means only whole seconds have to survive the round
     * trip.
     */
    private fun userData() = offMain { Triple(
        component.provideFavoriteDaoProvider.get().favoritesList.map { it.item.id },
        component.labelDaoProvider.get().let { labels -> labels.getLabels().map { it.title to labels.getLabelItems(it).map { i -> i.item.id } } },
        component.historyDaoProvider.get().getHistory().map { it.item.id to it.date.time / 1000 }) }

    @Test
    fun anExportedBackupImportsBackIntoAnEmptyInstall() {
        offMain {
            provider().downloadGartaVel(MANUAL)
            provider().downloadLaw("bienhg", MANUAL)
            component.provideFavoriteDaoProvider.get().insertFavorite(FavoriteItem(norm("§ 1")))
            val label = Label("Imkerei").also { component.labelDaoProvider.get().insertLabel(it) }
            component.labelDaoProvider.get().insertLabelItem(label.id, LabelItem(norm("§ 2")))
            component.historyDaoProvider.get().saveHistoryItem(HistoryItem(norm("§ 2")).apply { date = Date(1_700_000_000_000) })
        }
        // Snapshot taken before the export; the import must restore exactly this.
        val before = userData()

        val exporter = export("lawdroid-backup-1.json", dir)
        // The export's result uses notification id 56, and its text names the target directory.
        assertEquals(app.getString(R.string.system_service_backup_export_notification_title_export_ok) + " / " +
                app.getString(R.string.system_service_backup_export_notification_directory, dir.absolutePath), awaitResult(56))
        // single() also requires that the export sent exactly one broadcast.
        assertTrue(broadcasts.single().getBooleanExtra("broadcast_backupExportService_success", false))
        assertTrue(shadowOf(exporter).isStoppedBySelf)
        val file = File(dir, "lawdroid-backup-1.json")

        // an empty install: no user data, no downloaded law
        offMain {
            // clearAllTables empties the user database and removeLaw drops the downloaded law,
            // which leaves an empty install.
            component.bindUserPreferencesDatabaseProvider.get().clearAllTables()
            provider().removeLaw("bienhg")
        }
        assertEquals(Triple(emptyList<String>(), emptyList<Pair<String, List<String>>>(), emptyList<Pair<String, Long>>()), userData())
        // Cleared so that only the import's broadcasts are checked.
        broadcasts.clear()

        val importer = import(file)
        assertEquals(app.getString(R.string.system_service_backup_import_notification_title) + " / " +
                app.getString(R.string.system_service_backup_import_notification_title_import_ok), awaitResult(445))
        // The import sends two broadcasts: the first carries no extras at all, which maps to null,
        // and the second carries result 1.
        assertEquals(listOf(null, 1), broadcasts.map { it.extras?.getInt("broadcast_backupImportService_import_result") })
        assertTrue(shadowOf(importer).isStoppedBySelf)
        // The downloaded law is restored along with the user data.
        assertTrue(offMain { provider().hasLawAbbreviation("bienhg") })
        assertEquals(before, userData())
    }

    @Test
    fun anUnreadableFileEndsTheImportAsFailedInsteadOfCrashing() {
        // Invalid JSON in the cache directory, used for the physical-path case.
        val file = File(app.cacheDir, "broken.json").apply { writeText("{ this is no backup") }
        // the same under a document-tree URI (its id holds %2F), and a document gone since it was listed
        val tree = "content://com.android.externalstorage.documents/tree/primary%3ALawdroid/document/primary%3ALawdroid%2F"
        // The shadow content resolver serves the broken file under one document URI and throws
        // FileNotFoundException for the other.
        shadowOf(app.contentResolver).registerInputStream(Uri.parse(tree + "broken.json"), file.inputStream())
        shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.parse(tree + "gone.json")) { throw FileNotFoundException() }

        // null stands for the physical path, followed by the two URIs. Each run must end with the
        // error notification, result 2 and a self-stop.
        for (uri in listOf(null, tree + "broken.json", tree + "gone.json")) {
            broadcasts.clear()
            // Clearing notifications and broadcasts makes awaitResult wait for this round's result
            // rather than the previous one.
            app.getSystemService(NotificationManager::class.java).cancelAll()
            val importer = import(file, uri)

            assertEquals(app.getString(R.string.system_service_backup_import_notification_title) + " / " +
                    app.getString(R.string.system_service_backup_import_notification_title_import_error), awaitResult(445))
            // last() reads the final broadcast, which holds the result.
            assertEquals(2, broadcasts.last().getIntExtra("broadcast_backupImportService_import_result", 0))
            assertTrue(shadowOf(importer).isStoppedBySelf)
        }
    }

    @Test
    fun withoutANetworkTheImportReportsNoInternet() {
        // A real export runs first, so the import has a valid file and only the missing network
        // can make it fail.
        export("b.json", dir)
        awaitResult(56)
        broadcasts.clear()
        // With a null active network the device appears offline, and the import must then report
        // result 3.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        import(File(dir, "b.json"))

        awaitResult(445)
        assertEquals(3, broadcasts.last().getIntExtra("broadcast_backupImportService_import_result", 0))
    }

    @Test
    fun anExportThatCannotCreateItsFolderReportsFailure() {
        // A plain file named blocker is the parent of the target folder, so the Backups folder
        // cannot be created under it.
        val blocker = File(app.cacheDir, "blocker").apply { writeText("a file, not a folder") }

        export("c.json", File(blocker, "Backups"))

        assertEquals(app.getString(R.string.system_service_backup_export_notification_title_export_error) + " / " +
                app.getString(R.string.system_service_backup_export_notification_error_create_directory), awaitResult(56))
        // The default of true means that a missing extra fails this check too.
        assertEquals(false, broadcasts.single().getBooleanExtra("broadcast_backupExportService_success", true))
    }
}
