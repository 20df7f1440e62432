/*
 * Runs law data end to end, from LawMirror's local HTTP server to an in-memory Room database.
 * LawMirror serves two laws: abgb with six norms and stgb with four. LawProvider2 downloads them
 * through SimpleFileDownloader, and SQLiteLawProvider writes them to the database. setUp runs
 * initialize, then downloadGartaVel, then downloadLaw for each abbreviation, so every test starts
 * with both laws stored. tearDown closes the database and stops the mirror, which also deletes its
 * temporary folder.
 */
package app.zennotor.sqlite

import androidx.room.Room
import androidx.room.util.DBUtil
import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.data.search.DefaultSearchConfiguration
import app.data.search.DefaultSearchService
import app.download2.SimpleFileDownloader
import app.law.entity.GarneNexContentSearchEntityFts
import app.law.entity.GarneNexEntity
import app.law.entity.LawSearchEntityFts
import app.law.provider.LawProvider.DownloadType.MANUAL
import app.law.provider.LawProvider2
import app.law.registry.GartaVelEntry
import app.law.registry.LawProviderRegistryImpl
import app.log.AndroidLogger
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.core.data.io.DownloadException
import de.drasatia.lawdroid.core.data.persistence.ZennoTorDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import lawserver.LawServer
import java.net.URL
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Law data through the providers as the app joins them: mirror files, then the database. */
@RunWith(RobolectricTestRunner::class)
class SQLiteLawProviderTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Norm titles also serve as their abbreviations in LawMirror. The contents are chosen so that
     * "hund" matches the title Hund and the content of Garten, and "bellt" matches only Garten.
     */
    private val mirror = LawMirror(mapOf(
        "abgb" to ("Allgemeines Buergerliches Gesetzbuch" to listOf(
            "Hund" to "Tiere", "Garten" to "Der Hund bellt laut und lange im Garten hinter dem Haus",
            "Kauf" to "Kauf bricht nicht Miete", "Miete" to "Die Miete ist monatlich zu zahlen",
            "Erbe" to "Der Erbe tritt an die Stelle", "Pfand" to "Das Pfand sichert die Forderung")),
        "stgb" to ("Strafgesetzbuch" to listOf(
            "Mord" to "Wer einen anderen toetet", "Diebstahl" to "Wer eine fremde Sache wegnimmt",
            "Betrug" to "Wer durch Taeuschung schaedigt", "Notwehr" to "Wer sich verteidigt handelt nach dem Gesetzbuch nicht rechtswidrig"))))
    /**
     * allowMainThreadQueries lets the provider's DAO calls run directly on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, ZennoTorDatabase::class.java).allowMainThreadQueries().build()
    private lateinit var files: LawProvider2
    private lateinit var provider: SQLiteLawProvider

    @Before
    fun setUp() {
        // The hidden client header name is empty: such a header must not stop the download.
        val downloader = SimpleFileDownloader(AndroidLogger(), mapOf("" to "Lawdroid Android App"))
        files = LawProvider2("at_at", listOf(URL(mirror.listUrl)), downloader)
        provider = SQLiteLawProvider(files, db.lawEntityDao(), AndroidLogger())
        // initialize gives the provider its folder under external files before anything is
        // downloaded into it.
        provider.initialize(File(context.getExternalFilesDir(null), "zennotor_at_at"))
        provider.downloadGartaVel(MANUAL)
        // After these two calls the database holds abgb with 6 norms and stgb with 4; the counts
        // in the tests below start from this.
        provider.downloadLaw("abgb", MANUAL)
        provider.downloadLaw("stgb", MANUAL)
    }

    @After
    fun tearDown() {
        db.close()
        mirror.stop()
    }

    @Test
    fun lawsFromTheStandInServerAreReadFromTheDatabase() {
        // A second server is started on the fixed default port, serving the folder
        // stubs/lawserver/data. The finally block stops it even when an assertion fails, so the
        // port is free again afterwards.
        val server = LawServer.start(LawServer.DEFAULT_PORT, File("stubs/lawserver/data"))
        try {
            val mirrors = listOf(URL("http://127.0.0.1:${LawServer.DEFAULT_PORT}/mirror/eu_pl/laws.json"))
            // This provider, for eu_pl, shares the Room DAO with the at_at provider from setUp.
            val standIn = SQLiteLawProvider(LawProvider2("eu_pl", mirrors, SimpleFileDownloader(AndroidLogger(), mapOf())), db.lawEntityDao(), AndroidLogger())
            standIn.initialize(File(context.getExternalFilesDir(null), "zennotor_eu_pl"))
            standIn.downloadGartaVel(MANUAL)
            // After downloadGartaVel, laws lists what the eu_pl list offers; each entry is then
            // downloaded by its machine-readable abbreviation.
            val laws = standIn.laws.map { it.machineReadableAbbreviation }
            laws.forEach { standIn.downloadLaw(it, MANUAL) }
            val norms = laws.map { standIn.getNormsByLaw(it) }
            // Exactly two of the listed laws must come back with norms.
            assertEquals(2, norms.count { it.isNotEmpty() })
            val norm = norms[0].last()
            // The last norm of the first law must be found again both by its id and by law plus
            // norm abbreviation.
            assertEquals(norm.subtitle, standIn.getNormById(norm.normId).subtitle)
            assertEquals(norm.normId, standIn.getNormByAbbreviation(laws[0], norm.abbreviation!!).normId)
        } finally {
            server.stop()
        }
    }

    @Test
    fun updatesKeepOneCopyAndRemovalDropsTheLaw() {
        // Updating the list and abgb must replace the stored data, not add to it: abgb still has 6
        // norms and stgb keeps its 4.
        provider.updateGartaVel(MANUAL)
        provider.updateLaw("abgb", MANUAL)
        assertEquals(6, provider.getNormsByLaw("abgb").size)
        assertEquals(4, provider.getNormsByLaw("stgb").size)

        // removeLaw drops abgb from the list and all its norms, while stgb's 4 norms stay.
        provider.removeLaw("abgb")
        assertFalse(provider.hasLawAbbreviation("abgb"))
        assertTrue(provider.getNormsByLaw("abgb").isEmpty())
        assertEquals(4, provider.getNormsByLaw("stgb").size)
    }

    @Test
    fun searchFindsNormsByTextAndRanksTitleHitsFirst() {
        val config = DefaultSearchConfiguration(listOf("hund"), searchLawNorms = true, searchLawNormsWithContent = true)
        val hits = provider.searchNorms(config, true).map { (it.item as GarneNexContentSearchEntityFts).title }
        // Hund matches by title and Garten only by content, and the title hit ranks first; no
        // other norm contains "hund".
        assertEquals(listOf("Hund", "Garten"), hits)
        // Restricted to abgb, "bellt" finds only Garten.
        assertEquals(listOf("Garten"), provider.searchNormsByLawAbbreviation("abgb",
            DefaultSearchConfiguration(listOf("bellt"), searchLawNorms = true, searchLawNormsWithContent = true), true)
            .map { (it.item as GarneNexContentSearchEntityFts).title })
        val laws = provider.searchLaws(DefaultSearchConfiguration(listOf("strafgesetzbuch"), searchLaws = true))
        // Only the stgb law is found for "strafgesetzbuch".
        assertEquals(listOf("stgb"), laws.map { (it.item as LawSearchEntityFts).lawMachineReadableAbbreviation })
    }

    @Test
    fun searchServiceGivesLawsThenNormsWithHighlightedSnippets() {
        val registry = LawProviderRegistryImpl()
        registry.registerProvider(GartaVelEntry("at_at", "AT", "", "", "", null, false, true), provider)
        val config = DefaultSearchConfiguration(listOf("gesetzbuch"), searchLaws = true, searchLawNorms = true, searchLawNormsWithContent = true)
        val results = DefaultSearchService(registry, null).search(config, Color.RED, true, true, true, emptyList())
        // One law result comes first, then one norm result: laws are listed before norms.
        assertEquals(listOf(false, true), results.map { it.isGarneNex })
        provider.removeLaw("stgb")
        // The assertion shows that the law hit is not from stgb, since it stays available after
        // stgb is removed. The norm hit is Notwehr, the only norm whose content contains
        // "gesetzbuch", so it is no longer available.
        assertEquals(listOf(true, false), results.map { registry.isLawOfflineAvailable(it) })
        val snippet = results[1].processedGarneNexSnippetContent as Spanned
        // The snippet must carry exactly one ForegroundColorSpan, the Color.RED highlight;
        // single() fails on zero or on more than one span.
        val highlight = snippet.getSpans(0, snippet.length, ForegroundColorSpan::class.java).single()
        // The span covers the word as written in the content, "Gesetzbuch", although the query was
        // lowercase.
        assertEquals("Gesetzbuch", snippet.subSequence(snippet.getSpanStart(highlight), snippet.getSpanEnd(highlight)).toString())
    }

    @Test
    fun rebuiltFtsIndexStillFindsNorms() {
        // A norm written while the sync triggers are missing is not in the index until a rebuild.
        val sqlite = db.openHelper.writableDatabase
        // With Room's FTS sync triggers gone, the insert below reaches the norm table but not its
        // full-text index.
        DBUtil.dropFtsSyncTriggers(sqlite)
        db.lawEntityDao().insertGarneNex(GarneNexEntity(0, "Zebra", null, null, "stgb", "Ein Zebra", null, null, null, "Zebra", "at_at", 4))
        val config = DefaultSearchConfiguration(listOf("zebra"), searchLawNorms = true, searchLawNormsWithContent = true)
        // 0 hits: the index has no row for Zebra yet.
        assertEquals(0, provider.searchNorms(config, true).size)
        // Runs each statement of the app's rebuild string array in order; afterwards the one Zebra
        // norm is found.
        context.resources.getStringArray(R.array.sql_lawdroid_rebuild_fts_index).forEach { sqlite.execSQL(it) }
        assertEquals(1, provider.searchNorms(config, true).size)
    }

    @Test
    fun aFailedLawDownloadReachesTheCaller() {
        // Removing stgb's folder on the mirror leaves nothing to download for stgb, so the update
        // fails.
        File(mirror.dir, "at_at/stgb").deleteRecursively()
        // The DownloadException must propagate out of updateLaw instead of being swallowed.
        assertThrows(DownloadException::class.java) { provider.updateLaw("stgb", MANUAL) }
        // The update restored the previous data.
        assertEquals(4, provider.getNormsByLaw("stgb").size)
        assertTrue(provider.hasLawAbbreviation("stgb"))
    }

    @Test
    fun downloadSizesInfoAndAssetsComeFromTheMirrorAndTheLawFolder() {
        val laws = provider.laws
        // The expected total is the sum of both laws' zip sizes, measured by fetching each zip
        // from the mirror through zipSize.
        assertEquals(mirror.zipSize("abgb") + mirror.zipSize("stgb"), provider.getLawDownloadSizes(laws))
        val abgb = provider.getLawByAbbreviation("abgb")
        // The info code is the LawDate that LawMirror wrote into the law's min.json.
        assertEquals("2026-01-01", provider.getInfoByLaw(abgb)!!.code)
        // The one asset is the image file that LawMirror writes into every law folder.
        assertEquals(listOf("bild.png"), provider.getAssetsByLaw(abgb).map { it.name })
    }

    @Test
    fun aFileOnSeveralMirrorsCountsOnceAndAZipWithoutFolderEntriesExtracts() {
        val zip = URL(mirror.listUrl.replace("laws.json", "1/abgb/abgb.zip"))
        // The same URL given twice must be counted once, so the total equals a single zip's size.
        assertEquals(mirror.zipSize("abgb"), SimpleFileDownloader(AndroidLogger(), mapOf()).getDownloadSize(listOf(zip, zip), mapOf()))

        val archive = File(context.cacheDir, "nested.zip")
        // The archive holds only img/a.png, with no separate entry for the img folder, so
        // extractArchive has to create that folder itself. 4 bytes are written and 4 are expected
        // back.
        ZipOutputStream(archive.outputStream()).use { it.putNextEntry(ZipEntry("img/a.png")); it.write(ByteArray(4)) }
        val target = File(context.cacheDir, "nested")
        files.extractArchive(archive, target)
        assertEquals(4L, File(target, "img/a.png").length())
    }

    @Test
    fun onlyProvidersWithALawListAreEnabled() {
        // This provider is initialized but never runs downloadGartaVel, so it has no law list.
        val withoutList = LawProvider2("eu_pl", listOf(URL(mirror.listUrl)), SimpleFileDownloader(AndroidLogger(), mapOf()))
        withoutList.initialize(File(context.getExternalFilesDir(null), "zennotor_eu_pl"))
        val registry = LawProviderRegistryImpl()
        registry.registerProvider(GartaVelEntry("at_at", "AT", "", "", "", null, false, true), provider)
        registry.registerProvider(GartaVelEntry("eu_pl", "EU", "", "", "", null, false, true), withoutList)
        // Only the at_at provider, whose list was downloaded in setUp, is enabled.
        assertEquals(listOf(provider), registry.enabledProviderInfos)
    }
}
