/*
 * Builds a shared setup for reading tests: a LawMirror with two laws, in-memory law and user
 * databases, one logger, an SQLiteLawProvider that downloads its list and abgb while it is built,
 * and a registry, settings and download service over them. Property initializers run top to
 * bottom, so the mirror exists before the provider fetches from it and the provider exists before
 * the registry and download service take it. Tests look up laws and norm identifiers through law()
 * and identifier(), wait with await(), and call close() to close both databases and stop the
 * mirror.
 */
package app.reading

import android.content.Context
import android.net.ConnectivityManager
import androidx.room.Room
import app.core.CountryCode
import app.download.BrowseFixture
import app.download2.SimpleFileDownloader
import app.law.entity.LawEntity
import app.law.identifier.GarneNexIdentifierImpl
import app.law.provider.LawProvider.DownloadType.MANUAL
import app.law.provider.LawProvider2
import app.law.registry.GartaVelEntry
import app.law.registry.LawProviderRegistryImpl
import app.law.registry.ZennoTorDownloadServiceImpl
import app.log.AndroidLogger
import app.settings.AppSettingsImpl
import app.zennotor.sqlite.LawMirror
import app.zennotor.sqlite.SQLiteLawProvider
import de.drasatia.lawdroid.core.data.persistence.UserPreferencesDatabase
import de.drasatia.lawdroid.core.data.persistence.ZennoTorDatabase
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.URL

/**
 * Test helper: provider at_at served by the stand-in law server with two laws, abgb downloaded
 * through the provider and stgb only listed; the user stores in memory; the settings, logger and
 * download service as the app builds them.
 */
class Reading(private val providerId: String = "at_at") {
    val context: Context = RuntimeEnvironment.getApplication()
    /**
     * abgb has four norms, one with empty text and one whose text holds a b tag; stgb has one
     * norm.
     */
    val mirror = LawMirror(mapOf(
        "abgb" to ("Allgemeines Buergerliches Gesetzbuch" to listOf(
            "Kauf" to "Kauf bricht nicht Miete", "Teil" to "", "Miete" to "Die Miete ist <b>monatlich</b> zu zahlen",
            "Erbe" to "Der Erbe tritt an die Stelle")),
        "stgb" to ("Strafgesetzbuch" to listOf("Mord" to "Wer einen anderen toetet"))))
    private val lawDb = Room.inMemoryDatabaseBuilder(context, ZennoTorDatabase::class.java).allowMainThreadQueries().build()
    val userDb = Room.inMemoryDatabaseBuilder(context, UserPreferencesDatabase::class.java).allowMainThreadQueries().build()
    val logger = AndroidLogger()
    /**
     * The provider id passed to the constructor is used for the provider, its folder name and the
     * registry entry alike.
     */
    val provider = SQLiteLawProvider(LawProvider2(providerId, listOf(URL(mirror.listUrl)), SimpleFileDownloader(logger, mapOf())),
        lawDb.lawEntityDao(), logger).apply {
        initialize(File(context.getExternalFilesDir(null), "zennotor_$providerId"))
        // The law list is fetched first, then only abgb is downloaded, so tests have one
        // downloaded law and stgb only listed.
        downloadGartaVel(MANUAL)
        downloadLaw("abgb", MANUAL)
    }
    val registry = LawProviderRegistryImpl().apply {
        registerProvider(GartaVelEntry(providerId, "AT", "Bundesrecht", "", "", "Quelle: RIS", false, true), provider)
    }
    val settings = AppSettingsImpl(context, CountryCode.AT, 0)
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Built from the same registry and settings, so the download service sees the provider above
     * and the stored network policy.
     */
    val downloadService = ZennoTorDownloadServiceImpl(connectivityManager, registry, settings, null)

    /**
     * The non-null assertion throws for any abbreviation for which the provider returns null.
     */
    fun law(abbr: String): LawEntity = provider.getLawByAbbreviation(abbr)!!

    fun identifier(abbr: String, normKey: String) = GarneNexIdentifierImpl().apply {
        // Inside apply the bare name providerId is the identifier's own property, so the qualified
        // this@Reading reads the fixture's id.
        providerId = this@Reading.providerId
        machineReadableAbbreviation = abbr
        this.normKey = normKey
        // The norm title is set to the norm key itself.
        normTitle = normKey
        isNorm = true
    }

    /** Runs the main looper until the condition holds; the view models' work runs on Rx threads. */
    fun await(condition: () -> Boolean) = BrowseFixture.awaitMain(condition)

    /**
     * Closes the user database, then the law database, then stops the mirror.
     */
    fun close() {
        userDb.close()
        lawDb.close()
        mirror.stop()
    }
}
