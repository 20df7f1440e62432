/*
 * Runs BackupFragment as the start destination of the app's main navigation graph, inside a plain
 * AppCompatActivity. A temp directory is served by FolderDocumentsProvider under one tree URI, so
 * the fragment lists, reads and writes backups through DocumentsContract. Each test either picks
 * the tree through the picker result or presets it in the app settings. It then works the list and
 * the export and import dialogs, and captures the service intents they start. Those services are
 * run by hand from the captured intents, and their effects are checked in the folder, the
 * snackbar, notifications and the favorites DAO. The folder and the app's external files are
 * deleted after every test.
 */
package de.drasatia.lawdroid.fragments.backup

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ProviderInfo
import android.os.Looper
import android.os.SystemClock
import android.provider.DocumentsContract
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.backup.BackupService2
import app.backup.entities.BackupGarneNexItem
import app.databinding2.BackupExportConfigurationBinding
import app.di.providers.LawdroidComponent
import app.download.BrowseFixture
import app.download.BrowseFixture.Companion.awaitMain
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.core.backup.schemas.IPreferenceBackupCreatorParser.PreferenceBackup
import de.drasatia.lawdroid.core.backup.schemas.IPreferenceBackupCreatorParser.PreferenceBackupConfiguration
import de.drasatia.lawdroid.systemServices.BackupExportSystemService
import de.drasatia.lawdroid.systemServices.BackupImportSystemService
import lawserver.LawServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import java.nio.file.Files
import java.time.Duration

/**
 * The backup screen as the drawer opens it (a destination of the main graph), on the app's own
 * graph, with a picked folder served as a document tree (Android 10 and up).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Lawdroid::class)
class BackupFragmentTest {
    private val app = RuntimeEnvironment.getApplication() as Lawdroid
    /**
     * The app's component, from which the test takes the settings, the backup serializer and the
     * favorites DAO.
     */
    private val component = app.appComponent as LawdroidComponent
    private val settings = component.appSettingsProvider.get()
    /**
     * A new directory for each test, since JUnit creates a new instance of the class per test.
     */
    private val folder: File = Files.createTempDirectory("picked").toFile()
    private val tree = DocumentsContract.buildTreeDocumentUri(FolderDocumentsProvider.AUTHORITY, "root")
    private lateinit var activity: AppCompatActivity
    private lateinit var fragment: BackupFragment

    @Before
    fun setUp() {
        // The folder is given to the provider before the provider is created under its authority.
        FolderDocumentsProvider.root = folder
        Robolectric.buildContentProvider(FolderDocumentsProvider::class.java).create(ProviderInfo().apply {
            authority = FolderDocumentsProvider.AUTHORITY
        })
    }

    @After
    fun tearDown() {
        // Also clears what the services wrote into external files, so the next test starts empty.
        folder.deleteRecursively()
        app.getExternalFilesDir(null)!!.deleteRecursively()
    }

    /**
     * The start destination is changed before the graph is set, so the host creates BackupFragment
     * directly instead of the graph's usual start.
     */
    private fun open() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // the nav host sits in its own container, as in activity_main
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(container.id, host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.main)
            .apply { startDestination = R.id.backupFragment }
        // Runs the pending navigation, after which the host's child fragment manager holds exactly
        // one fragment, the backup screen.
        idle()
        fragment = host.childFragmentManager.fragments.single() as BackupFragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Waits with awaitMain until done holds, then idles the main looper once more so anything
     * posted in the meantime also runs.
     */
    private fun await(done: () -> Boolean) { awaitMain(done); idle() }

    /** A finger's tap: the list rows take taps through a gesture detector. */
    private fun tap(v: View) {
        // Down and up at the same point, 50 ms apart. Idling for a second lets the detector's
        // delayed messages fire, so the tap is delivered.
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun <T : View> view(id: Int): T = fragment.requireView().findViewById(id)

    private fun list() = view<RecyclerView>(R.id.fragment_backup_recycler_view)

    /**
     * Reads file names from the adapter, so rows that are not laid out are counted as well.
     */
    private fun listedNames() = list().adapter!!.let { a ->
        (0 until a.itemCount).map { (a as app.backup.ui.BackupFragmentBackupListBindingRecyclerViewAdapter).getItem(it).fileName }
    }

    /**
     * The snackbar is searched from the root view, not from the view it was shown for. The result
     * is null when no snackbar is showing.
     */
    private fun snackbarText(root: View) = root.rootView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * Null when no fragment has that tag or it has no dialog yet.
     */
    private fun dialog(tag: String) = (fragment.childFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog as AlertDialog?

    private fun checkBoxes(root: View): List<CheckBox> = when (root) {
        is CheckBox -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { checkBoxes(root.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * single fails the test unless exactly one check box carries the given label.
     */
    private fun box(dialog: AlertDialog, text: Int) = checkBoxes(dialog.window!!.decorView).single { it.text == app.getString(text) }

    /**
     * A backup with one bienhg favorite, written by the app's own serializer. Its modification
     * time sets its place in the list.
     */
    private fun backupFile(name: String, modified: Long) = File(folder, name).apply {
        writeText((component.provideDatabaseProvider.get() as BackupService2).serialize(listOf(PreferenceBackup("at_at").apply {
            favorites.add(BackupGarneNexItem("bienhg", "§ 1"))
        }), 1))
        setLastModified(modified)
    }

    @Test
    fun pickingTheBackupFolderListsItsBackupsNewestFirst() {
        // The two backups are 100,000,000 s apart. The third JSON file is not a backup, and the
        // list leaves it out, as the count of two below shows.
        backupFile("old.json", 1_600_000_000_000)
        backupFile("new.json", 1_700_000_000_000)
        File(folder, "notes.json").writeText("{\"notes\": true}")
        open()
        // Before any folder is picked, the hint shows the not-available text and the choose button
        // is visible.
        assertEquals(app.getString(R.string.fragment_backup_default_backup_directory_not_available),
            view<TextView>(R.id.fragment_backup_backup_hint).text.toString())
        assertEquals(View.VISIBLE, view<View>(R.id.fragment_backup_choose_directory).visibility)

        view<View>(R.id.fragment_backup_choose_directory).performClick()
        // The click starts the tree picker for a result. The test answers as the picker would,
        // with the tree and read and write grants.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().setData(tree).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
        await { list().adapter!!.itemCount == 2 }

        assertEquals(listOf("new.json", "old.json"), listedNames())
        await { list().findViewHolderForAdapterPosition(0) != null }
        val row = texts(list().findViewHolderForAdapterPosition(0)!!.itemView)
        // name, size (its format string is a blanked literal of the first commit, so it shows empty), date
        assertEquals("new.json", row[0])
        // Row texts come in view order (name, size, date), so index 2 is the date, formatted with
        // this pattern in the local time zone.
        assertEquals(java.text.SimpleDateFormat("d.M.yyyy HH:mm:ss").format(java.util.Date(1_700_000_000_000)), row[2])
        // The picked tree is saved in the settings and then shown in place of the hint. The choose
        // button and the no-backups notice are hidden.
        assertEquals(tree.toString(), settings.backupDirectory)
        assertEquals(tree.toString(), view<TextView>(R.id.fragment_backup_backup_hint).text.toString())
        assertEquals(View.GONE, view<View>(R.id.fragment_backup_choose_directory).visibility)
        assertEquals(View.GONE, view<View>(R.id.fragment_backup_no_backups).visibility)
    }

    @Test
    fun theExportDialogKeepsItsErrorsOpenThenTheServiceWritesTheBackupIntoTheList() {
        // Presetting the directory skips the picker. With the folder empty, the no-backups notice
        // shows.
        settings.backupDirectory = tree.toString()
        open()
        await { view<View>(R.id.fragment_backup_no_backups).visibility == View.VISIBLE }

        view<View>(R.id.fragment_backup_export).performClick()
        idle()
        // The dialog fragment is found by its tag in the fragment's child manager.
        val dialog = dialog("BackupExportConfigurationDialogFragment")!!
        val binding = DataBindingUtil.findBinding<BackupExportConfigurationBinding>(
            dialog.findViewById(R.id.fragment_dialog_backup_backup_target_select)!!)!!
        val name = binding.fileNameInput.text.toString()
        // The proposed name must match lawdroid-backup- followed by 14 digits and .json.
        assertTrue(name, Regex("lawdroid-backup-\\d{14}\\.json").matches(name))
        assertTrue(dialog.findViewById<android.widget.RadioButton>(R.id.fragment_dialog_backup_configuration_backup_target_default)!!.isChecked)

        // nothing chosen, then no name: the dialog stays open and says why
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(dialog.isShowing)
        // The snackbar belongs to the dialog's view, so it is looked up from the binding's root.
        assertEquals(app.getString(R.string.fragment_dialog_backup_export_configuration_options_error), snackbarText(binding.root))
        box(dialog, R.string.fragment_dialog_backup_configuration_include_favorites).performClick()
        binding.fileNameInput.setText("")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(dialog.isShowing)
        // Neither rejected click started a service.
        assertNull(shadowOf(app).peekNextStartedService())

        binding.fileNameInput.setText("mine.json")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
        // The intent carries the tree as a URI rather than a physical path, plus the chosen parts:
        // favorites on, history and laws off.
        val started = shadowOf(app).nextStartedService
        assertEquals(BackupExportSystemService::class.java.name, started.component!!.className)
        assertEquals(tree.toString(), started.getStringExtra("BackupImportService_backupDirectoryPathOrUri"))
        assertFalse(started.getBooleanExtra("BackupImportService_isPhysicalPath", true))
        val configuration = started.getParcelableExtra<PreferenceBackupConfiguration>("BackupImportService_backupConfiguration")!!
        assertTrue(configuration.includeFavorites && !configuration.includeHistory && !configuration.includeDownloadedLaws)

        // Starts the captured service by hand. startCommand takes the flags and the start id.
        Robolectric.buildService(BackupExportSystemService::class.java, started).create().startCommand(0, 1)
        // The list refreshes once the written file is there.
        await { list().adapter!!.itemCount == 1 }

        assertEquals(listOf("mine.json"), listedNames())
        assertTrue(File(folder, "mine.json").length() > 0)
        assertEquals(app.getString(R.string.fragment_backup_export_success), snackbarText(view(R.id.fragment_backup_recycler_view)))
    }

    @Test
    fun aCustomTargetIsPickedAsADocumentAndTheServiceWritesIntoIt() {
        settings.backupDirectory = tree.toString()
        // An existing empty file that will serve as the custom target, so its length later shows
        // whether the service wrote into it.
        File(folder, "elsewhere.json").createNewFile()
        open()
        view<View>(R.id.fragment_backup_export).performClick()
        idle()
        val dialog = dialog("BackupExportConfigurationDialogFragment")!!
        box(dialog, R.string.fragment_dialog_backup_configuration_include_favorites).performClick()

        // Choosing the custom target starts a chooser whose inner intent creates a document.
        dialog.findViewById<android.widget.RadioButton>(R.id.fragment_dialog_backup_configuration_backup_target_custom)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        // A document inside the tree, so the provider resolves it to elsewhere.json in the folder.
        val target = DocumentsContract.buildDocumentUriUsingTree(tree, "root/elsewhere.json")
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(target))
        idle()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        val started = shadowOf(app).nextStartedService
        assertEquals(target.toString(), started.getStringExtra("BackupImportService_backupDirectoryPathOrUri"))
        // Marked as a full URI, so the target is this document and not a directory.
        assertTrue(started.getBooleanExtra("BackupImportService_backupDirectoryPathOrUriIsFullUri", false))
        Robolectric.buildService(BackupExportSystemService::class.java, started).create().startCommand(0, 1)
        // Waits until the service has posted notification 56, then checks that the file was
        // written.
        await { shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(56) != null }
        assertTrue(File(folder, "elsewhere.json").length() > 0)
    }

    @Test
    fun tappingABackupOpensTheImportDialogAndTheServiceImportsTheChosenParts() {
        // A browse server runs during the import and is stopped even when an assertion fails.
        val server = BrowseFixture.startServer()
        try {
            backupFile("b.json", 1_700_000_000_000)
            settings.backupDirectory = tree.toString()
            open()
            await { list().adapter!!.itemCount == 1 && list().findViewHolderForAdapterPosition(0) != null }

            tap(list().findViewHolderForAdapterPosition(0)!!.itemView)
            val dialog = dialog("BackupImportConfigurationDialogFragment")!!
            val boxes = checkBoxes(dialog.window!!.decorView)
            // The dialog opens with six check boxes, all checked.
            assertEquals(6, boxes.size)
            assertTrue(boxes.all { it.isChecked })

            // nothing chosen: the dialog stays open
            boxes.forEach { it.performClick() }
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idle()
            assertTrue(dialog.isShowing)
            // The error snackbar is looked up from a check box, that is, inside the dialog.
            assertEquals(app.getString(R.string.fragment_dialog_backup_import_configuration_options_error), snackbarText(boxes[0]))

            box(dialog, R.string.fragment_dialog_backup_configuration_include_favorites).performClick()
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idle()
            assertFalse(dialog.isShowing)
            val started = shadowOf(app).nextStartedService
            assertEquals(BackupImportSystemService::class.java.name, started.component!!.className)
            // The import is given the single document root/b.json inside the tree, not the tree
            // itself.
            assertEquals(DocumentsContract.buildDocumentUriUsingTree(tree, "root/b.json").toString(),
                started.getStringExtra(BackupImportSystemService.BackupFilePathOrUriExtra))
            val configuration = started.getParcelableExtra<PreferenceBackupConfiguration>(BackupImportSystemService.BackupConfigurationExtra)!!
            assertTrue(configuration.includeFavorites && !configuration.includeQuickList)

            Robolectric.buildService(BackupImportSystemService::class.java, started).create().startCommand(0, 1)
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            // Waits for notification 445 before checking what was imported.
            await { notifications.getNotification(445) != null }

            assertEquals(app.getString(R.string.fragment_backup_import_success), snackbarText(view(R.id.fragment_backup_recycler_view)))
            var favorites: List<String>? = null
            // The DAO is called on a separate thread, joined before the check, so the read does
            // not run on the main thread.
            Thread { favorites = component.provideFavoriteDaoProvider.get().favoritesList.map { it.item.id } }.apply { start(); join() }
            // Exactly one favorite, the bienhg entry from b.json.
            assertEquals(1, favorites!!.size)
        } finally {
            server.stop()
        }
    }
}
