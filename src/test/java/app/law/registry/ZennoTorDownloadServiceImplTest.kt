/*
 * Tests the download service over one provider registered as at_at, whose laws come from a
 * LawMirror serving two laws and whose rows go into an in-memory Room database. Each test gets its
 * service from service(), which first writes a network policy code into the default preferences
 * that AppSettingsImpl reads. The first test downloads both laws with progress reports, runs a
 * second download pass over the provider's stored laws, and then removes them. The second test
 * shows that policy "1" stops the service before any download. tearDown closes the database and
 * stops the mirror after each test.
 */
package app.law.registry

import android.content.Context
import android.net.ConnectivityManager
import androidx.room.Room
import app.download2.SimpleFileDownloader
import app.law.entity.LawEntity
import app.law.provider.LawProvider.DownloadType.MANUAL
import app.law.provider.LawProvider2
import app.log.AndroidLogger
import android.preference.PreferenceManager
import app.core.CountryCode
import app.settings.AppSettingsImpl
import de.drasatia.lawdroid.at.R
import app.zennotor.sqlite.LawMirror
import app.zennotor.sqlite.SQLiteLawProvider
import de.drasatia.lawdroid.core.data.IZennoTorDownloadService.ZennoTorDownloadError
import de.drasatia.lawdroid.core.data.IZennoTorDownloadService.ZennoTorDownloadException
import de.drasatia.lawdroid.core.data.IZennoTorDownloadService.ZennoTorDownloadProgress
import de.drasatia.lawdroid.core.data.persistence.ZennoTorDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.URL

/** Multi-law download, update and removal through the download service and the registry. */
@RunWith(RobolectricTestRunner::class)
class ZennoTorDownloadServiceImplTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Each key is a law's abbreviation, paired with its title and a list of norm name and text
     * pairs; abgb has two norms, which is the count checked after the first download and again
     * after the second pass.
     */
    private val mirror = LawMirror(mapOf(
        "abgb" to ("Gesetzbuch" to listOf("Kauf" to "Kauf bricht nicht Miete", "Miete" to "Die Miete ist zu zahlen")),
        "stgb" to ("Strafgesetzbuch" to listOf("Mord" to "Wer einen anderen toetet"))))
    /**
     * Without allowMainThreadQueries Room refuses queries on the main thread, and these tests call
     * the provider directly on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, ZennoTorDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The provider reads its law list from the mirror's URL and keeps rows through the database's
     * DAO; initialize runs inside apply, so the provider has its folder under the external files
     * directory before any test uses it.
     */
    private val provider = SQLiteLawProvider(
        LawProvider2("at_at", listOf(URL(mirror.listUrl)), SimpleFileDownloader(AndroidLogger(), mapOf())),
        db.lawEntityDao(), AndroidLogger()).apply { initialize(File(context.getExternalFilesDir(null), "zennotor_at_at")) }
    /**
     * The registry maps "at_at" to the provider, which is the same id the LawEntity values in the
     * first test carry.
     */
    private val registry = LawProviderRegistryImpl().apply {
        registerProvider(GartaVelEntry("at_at", "AT", "", "", "", null, false, true), provider)
    }

    /** The service as the app builds it, with the given network policy code ("1" is Wi-Fi only). */
    private fun service(networkPolicy: String): ZennoTorDownloadServiceImpl {
        // commit writes synchronously, so the policy code is stored before the service and its
        // AppSettingsImpl are built on the next line.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(context.getString(R.string.pref_download_networks_key), networkPolicy).commit()
        return ZennoTorDownloadServiceImpl(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager,
            registry, AppSettingsImpl(context, CountryCode.AT, 0), null)
    }

    @After
    fun tearDown() {
        db.close()
        mirror.stop()
    }

    @Test
    fun lawsDownloadWithListAndProgressThenUpdateAndDelete() {
        // With "0" the download goes ahead on Robolectric's network, where "1" in the second test
        // is refused.
        val service = service("0")
        val laws = listOf(LawEntity(0, "ABGB", "abgb", null, "at_at"), LawEntity(0, "STGB", "stgb", null, "at_at"))
        val info = service.getLawDownloadInfo(laws)
        // Nothing has been downloaded yet, so both laws report both downloads as required.
        assertTrue(info.downloadInfo.all { it.gartaVelDownloadRequired && it.lawDownloadRequired })
        val progress = mutableListOf<ZennoTorDownloadProgress>()
        val result = service.downloadLaws(info, MANUAL, false) { progress.add(it) }
        // For two laws the callback is called three times, with progress 0, 1 and 2 in that order.
        assertEquals(listOf(0, 1, 2), progress.map { it.progress })
        assertTrue(result.lawDownloadResults.all { it.wasDownloaded && !it.wasUpdated })
        assertEquals(2, provider.getNormsByLaw("abgb").size)

        // A second pass over the laws the provider now holds leaves abgb at two norms, so it does
        // not add the norms again.
        service.downloadLaws(service.getLawDownloadInfo(provider.laws, true), MANUAL, true)
        assertEquals(2, provider.getNormsByLaw("abgb").size)
        // After removing every stored law, no abbreviation is known to the provider and stgb has
        // no norms left.
        provider.laws.forEach { provider.removeLaw(it) }
        assertTrue(provider.laws.none { provider.hasLawAbbreviation(it.machineReadableAbbreviation) })
        assertTrue(provider.getNormsByLaw("stgb").isEmpty())
    }

    @Test
    fun aDisallowedNetworkStopsTheDownload() {
        // Robolectric's active network is a mobile one.
        val error = assertThrows(ZennoTorDownloadException::class.java) { service("1").getDownloadGartaVelInfo("at_at") }
        // The service throws instead of returning a result, and the exception's reason names the
        // network rule.
        assertEquals(ZennoTorDownloadError.NO_ALLOWED_NETWORK, error.reason)
    }
}
