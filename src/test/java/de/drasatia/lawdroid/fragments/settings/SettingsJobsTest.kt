/*
 * Drives the general, history, misc and data settings screens of the real main graph inside a
 * Robolectric activity, and checks what each preference click leaves behind: WorkManager entries,
 * history settings, snackbar texts and downloaded law data. open builds a fresh activity and nav
 * host for each screen, click performs a preference click and drains the main looper, and
 * assertSnackbar, offMain and updateJobStates poll or block until background effects become
 * visible. Database calls go through offMain because Room rejects the main thread, while looper
 * idling lets posted UI work and snackbars appear. The @After hook cancels all work and clears
 * WorkManager's static instances, so the next test's application builds its own.
 */
package de.drasatia.lawdroid.fragments.settings

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.CheckBoxPreference
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.di.providers.LawdroidComponent
import app.law.entries.GarneNex
import app.law.entries.SortedItem
import app.law.provider.LawProvider
import app.licenses.OpenSourceLicensesDialog
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import lawserver.LawServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** The history, misc and data settings screens, opened through the main graph as the overview opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Lawdroid::class)
class SettingsJobsTest {
    /**
     * Uses a getter, so each access reads the application Robolectric created for the running
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as Lawdroid
    private val component get() = app.appComponent as LawdroidComponent
    /**
     * Set by open, and assertSnackbar looks its views up, so a test must call open before
     * assertSnackbar.
     */
    private lateinit var activity: AppCompatActivity

    /** WorkManager's instance outlives the test's app: cancel its work and let the next app start its own. */
    @After
    fun releaseWorkManager() {
        // Blocks on the cancel operation's future, so cancellation has finished before the static
        // fields are cleared.
        component.workManagerProvider.get().cancelAllWork().result.get()
        // Nulls both static WorkManagerImpl fields by reflection; if either stayed set, the next
        // application would be handed this test's instance.
        listOf("sDefaultInstance", "sDelegatedInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * Builds a new activity on each call, places a NavHostFragment in a fresh container, starts
     * the main graph at destination and returns the fragment shown there. The cast is unchecked,
     * so a wrong T fails with ClassCastException only where the result is used as T.
     */
    private fun <T : PreferenceFragmentCompat> open(destination: Int): T {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // the nav host below the content view, as in the app, so that snackbars find the content view
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val host = NavHostFragment()
        // commitNow attaches the host synchronously, so its navController exists on the next line.
        activity.supportFragmentManager.beginTransaction().add(container.id, host).setPrimaryNavigationFragment(host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.main)
        // Overrides the graph's start destination, so the screen under test is the first one shown
        // and no other destination is passed through.
        graph.setStartDestination(destination)
        host.navController.graph = graph
        // Drains posted main-thread work, so the destination fragment is created and made primary
        // in the host's child manager before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    /**
     * Finds the preference by its key string, where the !! fails the test if the screen lacks it.
     * It then clicks the preference and drains the main looper, so any work the click handler
     * posts also runs.
     */
    private fun PreferenceFragmentCompat.click(key: Int) {
        findPreference<Preference>(getString(key))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screens work in the background and report through a snackbar: wait for it, at most 10 s. */
    private fun assertSnackbar(message: Int) {
        val expected = activity.getString(message)
        fun shown() = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
        val end = System.currentTimeMillis() + 10_000
        // Each round advances Robolectric's clock by 100 ms, which runs delayed main-thread tasks,
        // then sleeps 10 ms of real time so background threads can post. The 10 s bound is
        // wall-clock time.
        while (shown() != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // Checked once more after the loop, so a timeout fails showing the text actually
        // displayed, or null if no snackbar is up.
        assertEquals(expected, shown())
    }

    /** Law data lives in Room, which refuses the main thread. */
    private fun <T> offMain(block: () -> T): T {
        // runCatching keeps a failure from ending the worker thread unseen; join guarantees result
        // is set, and getOrThrow rethrows the block's exception on the test thread.
        var result: Result<T>? = null
        Thread { result = runCatching(block) }.apply { start(); join() }
        return result!!.getOrThrow()
    }

    /** On the port the app's mirrors name; other test runs on this machine may hold it for a while. */
    private fun startServer(): LawServer {
        // Up to 300 tries 200 ms apart, about 60 s of waiting. Only BindException is retried; any
        // other failure propagates at once.
        repeat(300) {
            try {
                return LawServer.start(LawServer.DEFAULT_PORT, File("stubs/lawserver/data"))
            } catch (e: java.net.BindException) {
                Thread.sleep(200)
            }
        }
        // A final try outside the loop lets a port that is still busy fail the test with its
        // BindException.
        return LawServer.start(LawServer.DEFAULT_PORT, File("stubs/lawserver/data"))
    }

    /**
     * Returns the state of every work info under that unique name, cancelled ones included, so
     * callers either filter the list or check all of it.
     */
    private fun updateJobStates() =
        component.workManagerProvider.get().getWorkInfosForUniqueWork("ZennoTorUpdateJob").get().map { it.state }

    @Test
    fun generalSchedulesAndCancelsTheAutoUpdate() {
        val screen = open<GeneralSettingsFragment>(R.id.generalSettingsFragment)
        val interval = screen.findPreference<ListPreference>(screen.getString(R.string.pref_autoupdate_interval_key))!!
        // With nothing changed, the summary reads twelve weeks; once the value becomes "0" below,
        // it reads every week.
        assertEquals("Laws are updated every twelve weeks", interval.summary)
        assertEquals(screen.getString(R.string.pref_autoupdate_last_auto_update_summary_empty),
            screen.findPreference<Preference>(screen.getString(R.string.pref_autoupdate_last_auto_update_key))!!.summary)

        // One click turns the automatic update on, which must leave exactly one ENQUEUED entry.
        screen.click(R.string.pref_autoupdate_enabled_key)
        assertEquals(listOf(WorkInfo.State.ENQUEUED), updateJobStates())
        // Runs the change listener first and stores the value only if the listener accepts it, as
        // a user's choice on a ListPreference does, so the screen's rescheduling code runs.
        if (interval.callChangeListener("0")) interval.value = "0"
        assertEquals("Laws are updated every week", interval.summary)
        // Rescheduling can leave the replaced work listed as CANCELLED, so only one live entry may
        // remain.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), updateJobStates().filter { it != WorkInfo.State.CANCELLED })

        // asking before each download turns the automatic update off and its settings with it
        screen.click(R.string.pref_download_ask_before_key)
        // After the ask-before click, the download-size option is enabled and the whole
        // auto-update category is disabled.
        assertTrue(screen.findPreference<Preference>(screen.getString(R.string.pref_download_show_download_size_key))!!.isEnabled)
        assertFalse(screen.findPreference<Preference>(screen.getString(R.string.pref_fragment_general_cat_autoupdate_key))!!.isEnabled)
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s, without idling the looper, until no entry is ENQUEUED. After that,
        // every listed state must be CANCELLED, a condition that an empty list also meets.
        while (WorkInfo.State.ENQUEUED in updateJobStates() && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue(updateJobStates().all { it == WorkInfo.State.CANCELLED })
    }

    @Test
    fun historyEnableAndMaxEntriesGoToTheHistoryStore() {
        val screen = open<HistorySettingsFragment>(R.id.historySettingsFragment)
        // The store is read back, so the test checks that the click reached settingsSyncer and not
        // only the checkbox.
        val history = app.settingsSyncer

        // One click from the default state turns history off in both the store and the checkbox.
        screen.click(R.string.pref_history_enable_key)
        assertFalse(history.isHistoryEnabled)
        assertFalse(screen.findPreference<CheckBoxPreference>(screen.getString(R.string.pref_history_enable_key))!!.isChecked)

        val maxEntries = screen.findPreference<ListPreference>(screen.getString(R.string.pref_history_max_entries_key))!!
        assertEquals("At most 10 entries", maxEntries.summary)
        // The string "25" must reach the store as the Int 25 and also appear in the summary.
        if (maxEntries.callChangeListener("25")) maxEntries.value = "25"
        assertEquals(25, history.historyMaxEntries)
        assertEquals("At most 25 entries", maxEntries.summary)
    }

    @Test
    fun miscDeletesFirebaseDataShowsTheVersionAndOpensTheLicences() {
        val screen = open<MiscSettingsFragment>(R.id.miscSettingsFragment)
        assertEquals("1.9.2", screen.findPreference<Preference>(screen.getString(R.string.pref_app_version_key))!!.summary)

        // Each delete runs in the background, and the snackbar is the only sign of success the
        // test waits for.
        screen.click(R.string.pref_fa_delete_instance_id_key)
        assertSnackbar(R.string.message_firebase_instance_id_delete_success)
        screen.click(R.string.pref_fa_delete_analytics_data_key)
        assertSnackbar(R.string.message_firebase_analytics_delete_success)

        screen.click(R.string.pref_open_source_licenses_key)
        // single() requires exactly one child fragment, so the dialog must be the only one and
        // must already be showing.
        val dialog = screen.childFragmentManager.fragments.single() as DialogFragment
        assertTrue(dialog is OpenSourceLicensesDialog && dialog.dialog!!.isShowing)
    }

    @Test
    fun dataDeletesLawsAndListsClosesLawViewsAndRebuildsTheIndex() {
        // Started before any download, on the port the mirrors name; the finally block stops it
        // even when an assertion fails, which frees the port.
        val server = startServer()
        try {
            // first() throws if no registered provider has the id at_at.
            val provider = component.lawProviderRegistryProvider.get().getAllProviderInfos().first { it.providerId == "at_at" }
            val tabs = component.brateVikDaoProvider.get()
            offMain {
                provider.downloadGartaVel(LawProvider.DownloadType.MANUAL)
                provider.downloadLaw("bienhg", LawProvider.DownloadType.MANUAL)
                // Adds one entry for the law with a null second argument, so the later law-view
                // delete has an item to remove.
                tabs.add(SortedItem(GarneNex(provider.getLawByAbbreviation("bienhg"), null)))
            }
            // Exactly one law must be downloaded before the screen opens, so the delete-all click
            // has a visible effect.
            assertEquals(1, offMain { provider.laws.count(provider::isLawDownloaded) })
            val screen = open<DataSettingsFragment>(R.id.dataSettingsFragment)

            screen.click(R.string.pref_data_delete_all_key)
            assertSnackbar(R.string.message_law_data_deleted)
            // Deleting all law data removes every downloaded law but leaves isGartaVelDownloaded
            // true; only the list delete below clears it.
            assertTrue(offMain { provider.laws.none(provider::isLawDownloaded) })
            assertTrue(provider.isGartaVelDownloaded)

            screen.click(R.string.pref_law_list_delete_key)
            assertSnackbar(R.string.message_law_lists_data_deleted)
            assertFalse(provider.isGartaVelDownloaded)

            screen.click(R.string.pref_law_view_delete_key)
            assertSnackbar(R.string.message_law_view_delete_success)
            // The law-view delete must leave getBrateVikItems empty, including the entry added
            // before the screen opened.
            assertTrue(offMain { tabs.getBrateVikItems().isEmpty() })

            screen.click(R.string.pref_data_rebuild_index_key)
            assertSnackbar(R.string.message_data_rebuild_index_success)

            // update all laws now: one forced run at a time
            val workManager = component.workManagerProvider.get()
            // The first update-all click must enqueue one work tagged LawUpdateJobForced. The loop
            // idles for up to 10 s until that work appears, and single() fails on zero entries or
            // several.
            screen.click(R.string.pref_data_update_all_key)
            val end = System.currentTimeMillis() + 10_000
            while (workManager.getWorkInfosByTag("LawUpdateJobForced").get().isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            val forced = workManager.getWorkInfosByTag("LawUpdateJobForced").get().single()
            assertTrue(forced.state == WorkInfo.State.ENQUEUED || forced.state == WorkInfo.State.RUNNING)
            // A second click while that work is ENQUEUED or RUNNING must be refused with the
            // already-running snackbar.
            screen.click(R.string.pref_data_update_all_key)
            assertSnackbar(R.string.error_law_data_update_already_running)
        } finally {
            server.stop()
        }
    }
}
