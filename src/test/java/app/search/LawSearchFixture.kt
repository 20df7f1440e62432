/*
 * Sets up searchable laws for search tests: the properties build the mirror, law database,
 * provider, registry, search service and settings, and init then routes the Rx schedulers and
 * downloads the data. The io and main-thread schedulers become trampoline, so that work runs at
 * once on the calling thread, while the computation scheduler becomes the TestScheduler time,
 * which runs queued work only when the test advances it. close() resets both plugin sets, closes
 * the database and stops the mirror; the plugin handlers are global, so without the reset they
 * would stay in place for later tests.
 */
package app.search

import android.app.Application
import androidx.room.Room
import app.data.search.DefaultSearchService
import app.download2.SimpleFileDownloader
import app.law.provider.LawProvider.DownloadType.MANUAL
import app.law.provider.LawProvider2
import app.law.registry.GartaVelEntry
import app.law.registry.LawProviderRegistryImpl
import app.log.AndroidLogger
import app.settings.AppSettingsImpl
import app.core.CountryCode
import app.zennotor.sqlite.LawMirror
import app.zennotor.sqlite.SQLiteLawProvider
import de.drasatia.lawdroid.core.data.persistence.ZennoTorDatabase
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.io.File
import java.net.URL

/**
 * Test helper: two laws of provider at_at from the stand-in law server, downloaded through the
 * app's providers into a law database, with the registry, search service and settings the app
 * builds. Rx work runs on the calling thread; debouncing waits for [time].
 */
class LawSearchFixture(context: Application) {
    /**
     * Norms 5 and Tierqual contain Hund, the abgb title and the Notwehr text contain Gesetzbuch,
     * and the stgb title has it only inside Strafgesetzbuch; the search tests rely on these words.
     */
    val mirror = LawMirror(mapOf(
        "abgb" to ("Allgemeines Buergerliches Gesetzbuch" to listOf("5" to "Der Hund bellt im Garten", "10" to "Das Pfand sichert die Forderung", "Kauf" to "Kauf bricht nicht Miete")),
        "stgb" to ("Strafgesetzbuch" to listOf("Tierqual" to "Wer einen Hund quaelt", "Notwehr" to "Wer sich nach dem Gesetzbuch verteidigt"))))
    val db = Room.inMemoryDatabaseBuilder(context, ZennoTorDatabase::class.java).allowMainThreadQueries().build()
    val logger = AndroidLogger()
    val provider = SQLiteLawProvider(LawProvider2("at_at", listOf(URL(mirror.listUrl)), SimpleFileDownloader(logger, mapOf())), db.lawEntityDao(), logger)
    val registry = LawProviderRegistryImpl()
    val searchService = DefaultSearchService(registry, logger)
    val settings = AppSettingsImpl(context, CountryCode.AT, 0L)
    val time = TestScheduler()

    init {
        // The scheduler handlers are installed before anything downloads, so later Rx work in the
        // tests uses them.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { time }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        provider.initialize(File(context.getExternalFilesDir(null), "zennotor_at_at"))
        provider.downloadGartaVel(MANUAL)
        provider.downloadLaw("abgb", MANUAL)
        provider.downloadLaw("stgb", MANUAL)
        // The provider is registered only after its list and both laws are downloaded, so searches
        // see complete data.
        registry.registerProvider(GartaVelEntry("at_at", "AT", "Oesterreich", "", "", null, false, true), provider)
    }

    fun close() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        db.close()
        mirror.stop()
    }
}
