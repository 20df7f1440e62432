/*
 * Exercises the boot and app-started receiver and ZennoTorUpdateJob against a WorkManager the test
 * builds itself. The field initializer creates that instance on its own single-thread executor,
 * installs it as WorkManagerImpl's delegate and replaces the component's provider, so the
 * receiver, scheduleWork and the assertions all share one instance. waitFor drives the main looper
 * while polling a condition, and background runs the Room-bound download and doWork off the main
 * thread. The worker test calls doWork directly, with hand-built WorkerParameters, against a local
 * LawServer.
 */
package de.drasatia.lawdroid.jobs

import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.Configuration
import app.di.providers.LawdroidComponent
import javax.inject.Provider
import androidx.work.WorkerParameters
import app.law.provider.LawProvider.DownloadType.MANUAL
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.receiver.LawdroidBootCompletedAppStartedBroadcastReceiver
import lawserver.LawServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors

/** The boot / app-started receiver and the auto-update worker it schedules. */
@RunWith(RobolectricTestRunner::class)
class ZennoTorUpdateJobTest {
    private val app = RuntimeEnvironment.getApplication() as Lawdroid
    // WorkManager keeps its instance in static fields, made for an earlier test's application:
    // this test's application and its component get a fresh one
    private val workManager: WorkManager = WorkManagerImpl(app, Configuration.Builder().build(),
        WorkManagerTaskExecutor(Executors.newSingleThreadExecutor())).also {
        // Installed as the delegate so WorkManager's static lookups return this instance; the
        // provider replacement does the same for code that gets WorkManager from the component.
        WorkManagerImpl.setDelegate(it)
        (app.appComponent as LawdroidComponent).workManagerProvider = Provider<WorkManager> { it }
    }
    /**
     * A single thread runs the download and the worker call, and it is also passed to the worker
     * as its background executor.
     */
    private val background = Executors.newSingleThreadExecutor()

    /**
     * Up to 600 rounds 50 ms apart, about 30 s. Each round drains the main looper and then returns
     * the first non-null value; callers use takeIf to turn an unmet condition into null.
     */
    private fun <T> waitFor(what: String, value: () -> T?): T {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun updateJobStates() = workManager.getWorkInfosByTag(ZennoTorUpdateJob.WORK_NAME).get().map { it.state }

    @Test
    fun bootSchedulesTheEnabledAutoUpdateAndDisablingCancelsIt() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // commit writes synchronously, so the receiver sees the enabled flag on the next line.
        prefs.edit().putBoolean(app.getString(R.string.pref_autoupdate_enabled_key), true).commit()
        LawdroidBootCompletedAppStartedBroadcastReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        waitFor("scheduled job") { updateJobStates().takeIf { WorkInfo.State.ENQUEUED in it } }

        // asking before each update turns the periodic work off
        ZennoTorUpdateJob.scheduleWork(app, workManager, true, true, "2")
        // Every listed entry must be CANCELLED, and isNotEmpty keeps an empty list from passing,
        // since all is true for an empty list.
        waitFor("cancelled job") { updateJobStates().takeIf { it.isNotEmpty() && it.all { state -> state == WorkInfo.State.CANCELLED } } }
    }

    @Test
    fun theWorkerUpdatesTheListAndLawsOfProvidersWithAListOnly() {
        val server = LawServer.start(LawServer.DEFAULT_PORT, File("stubs/lawserver/data"))
        try {
            val atProvider = app.providerRegistry.getProviderInfo("at_at")
            // the app's callers download off the main thread (Room refuses it there)
            background.submit { atProvider.downloadGartaVel(MANUAL) }.get()
            val input = Data.Builder().putBoolean(ZennoTorUpdateJob.JOBDATA_IGNORE_RESTRICTIONS, true).build()
            // Built by hand with run attempt 0, no tags, and background as the task executor.
            val parameters = WorkerParameters(UUID.randomUUID(), input, listOf(), WorkerParameters.RuntimeExtras(), 0,
                background, null, null, null, null)
            // doWork runs on background rather than the test thread because it downloads through
            // Room.
            val result = background.submit<ListenableWorker.Result> { ZennoTorUpdateJob(app, parameters).doWork() }.get()
            assertEquals(ListenableWorker.Result.success(), result)
            val laws = atProvider.laws
            assertTrue(laws.isNotEmpty())
            // Every at_at law must be downloaded. The abbreviation serves as the assertion message
            // and names the first law that is missing.
            laws.forEach { assertTrue(it.machineReadableAbbreviation, atProvider.isLawDownloaded(it)) }
            // eu_pl never had its list downloaded, and the worker must leave it that way.
            assertFalse(app.providerRegistry.getProviderInfo("eu_pl").isGartaVelDownloaded)
            // The last-update time reads 0 when it was never written, so any value above 0 shows
            // that the worker stored it.
            assertTrue(PreferenceManager.getDefaultSharedPreferences(app)
                .getLong(app.getString(R.string.pref_autoupdate_last_auto_update), 0L) > 0L)
        } finally {
            server.stop()
        }
    }
}
