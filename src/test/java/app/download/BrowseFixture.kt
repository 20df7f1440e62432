package app.download

import android.content.Context
import android.os.Looper
import androidx.room.Room
import app.core.CountryCode
import app.di.providers.ApiServiceProvider
import app.download2.SimpleFileDownloader
import app.law.provider.LawProvider2
import app.law.registry.GartaVelEntry
import app.law.registry.LawProviderRegistryImpl
import app.log.AndroidLogger
import app.log.Logger
import app.settings.AppSettingsImpl
import app.zennotor.sqlite.SQLiteLawProvider
import de.drasatia.lawdroid.core.data.persistence.ZennoTorDatabase
import lawserver.LawServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import javax.inject.Provider

/**
 * Test helper: the stand-in law server on the port the app's mirrors and API point at, serving
 * stubs/lawserver/data, and the registry, settings and API the browse screens are built from.
 */
class BrowseFixture {
    val context: Context = RuntimeEnvironment.getApplication()
    val logger: Logger = AndroidLogger()
    private val server = startServer()
    /**
     * In memory, so nothing persists between tests. Main-thread queries are allowed because the
     * tests call the DAO from the main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, ZennoTorDatabase::class.java).allowMainThreadQueries().build()
    val settings = AppSettingsImpl(context, CountryCode.AT, 0)
    val api = ApiServiceProvider(Provider { context }, Provider { logger }).get()
    val registry = LawProviderRegistryImpl().apply {
        // Two providers, each with a mirror URL on the local server and its own directory.
        listOf("at_at", "eu_pl").forEach { id ->
            val provider = SQLiteLawProvider(LawProvider2(id,
                listOf(URL("http://127.0.0.1:${LawServer.DEFAULT_PORT}/mirror/$id/laws.json")),
                SimpleFileDownloader(logger, mapOf())), db.lawEntityDao(), logger)
            // Each provider gets its own directory under external files; stop() deletes the whole
            // tree.
            provider.initialize(File(context.getExternalFilesDir(null), "zennotor_$id"))
            registerProvider(GartaVelEntry(id, id, id, "", "", null, false, true), provider)
        }
    }

    fun await(done: () -> Boolean) = awaitMain(done)

    fun stop() {
        db.close()
        server.stop()
        // Removes downloaded laws and lists so the next test starts with none.
        context.getExternalFilesDir(null)!!.deleteRecursively()
    }

    companion object {
        /** Runs the main looper until [done] holds (background work included), at most 20 s. */
        fun awaitMain(done: () -> Boolean) {
            // Gives up after 20 000 ms; check then throws IllegalStateException("timed out").
            val end = System.currentTimeMillis() + 20_000
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                // Idling delivers posted main-thread work, and the sleep gives background threads
                // time between checks.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }

        /** The stand-in server on the port mirrors.json names (LawServer.start waits while another run holds it). */
        fun startServer(): LawServer = LawServer.start(LawServer.DEFAULT_PORT, File("stubs/lawserver/data"))
    }
}
