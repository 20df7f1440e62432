/*
 * Checks that a backup exported from one install restores into a second, empty install, and that
 * importing the same file again adds nothing already present. Each Install has its own in-memory
 * law and user databases, a SQLite law provider that downloads from the shared LawMirror into a
 * folder of its own, the user DAOs, and an import/export service built from those parts. The only
 * things two installs share are the mirror, the BackupService that serializes and parses, and the
 * backup file. Every Install adds itself to installs, so tearDown closes all of its databases
 * before it stops the mirror.
 */
package de.drasatia.lawdroid.core.backup

import androidx.room.Room
import app.backup.BackupService
import app.backup.entities.BackupGarneNexItem
import app.di.providers.BackupImportExportServiceProvider
import app.di.providers.BackupServiceProvider
import app.di.providers.BrateVikDaoProvider
import app.di.providers.FavoriteDaoProvider
import app.di.providers.HistoryDaoProvider
import app.di.providers.LabelDaoProvider
import app.di.providers.QuickListDaoProvider
import app.download2.SimpleFileDownloader
import app.law.entries.FavoriteItem
import app.law.entries.GarneNex
import app.law.entries.HistoryItem
import app.law.entries.ItemRef
import app.law.entries.Label
import app.law.entries.LabelItem
import app.law.entries.SortedItem
import app.law.provider.LawProvider.DownloadType.MANUAL
import app.law.provider.LawProvider2
import app.law.registry.GartaVelEntry
import app.law.registry.LawProviderRegistryImpl
import app.log.AndroidLogger
import app.store.dao.BrateVikDao
import app.store.dao.FavoriteDao
import app.store.dao.HistoryDao
import app.store.dao.LabelDao
import app.store.dao.QuicklistDao
import app.zennotor.sqlite.LawMirror
import app.zennotor.sqlite.SQLiteLawProvider
import de.drasatia.lawdroid.core.backup.schemas.IPreferenceBackupCreatorParser.PreferenceBackup
import de.drasatia.lawdroid.core.backup.schemas.IPreferenceBackupCreatorParser.PreferenceBackupConfiguration
import de.drasatia.lawdroid.core.data.persistence.UserPreferencesDatabase
import de.drasatia.lawdroid.core.data.persistence.ZennoTorDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.URL
import java.util.Date

/** Export and import through the backup services, each install built as the app's providers build it. */
@RunWith(RobolectricTestRunner::class)
class BackupRoundTripTest {
    private val context = RuntimeEnvironment.getApplication()
    private val logger = AndroidLogger()
    /**
     * Maps each law abbreviation to a title and a list of norm pairs. Every provider reads its law
     * list from listUrl, so both laws can be downloaded by the old install and fetched again by
     * the fresh one.
     */
    private val mirror = LawMirror(mapOf(
        "abgb" to ("Gesetzbuch" to listOf("Kauf" to "Kauf bricht nicht Miete", "Miete" to "Die Miete ist zu zahlen")),
        "stgb" to ("Strafgesetzbuch" to listOf("Mord" to "Wer einen anderen toetet"))))
    /**
     * One parser and serializer for both installs, so the file that old's export writes is read
     * back by the same code.
     */
    private val backupService = BackupServiceProvider({ context }, { context.contentResolver }, { logger }).get() as BackupService
    /**
     * All six parts are switched on. The same configuration goes to getPreferenceBackups on export
     * and to createBackup on import.
     */
    private val everything = PreferenceBackupConfiguration().apply {
        includeDownloadedLaws = true; includeFavorites = true; includeQuickList = true
        includeHistory = true; includeLabels = true; includeOpenedLawsLawNorms = true
    }
    /**
     * Filled by each Install's init block, so tearDown reaches every database a test opened.
     */
    private val installs = mutableListOf<Install>()

    /**
     * The name only picks the provider's folder, zennotor_<name>, so "old" and "fresh" keep their
     * downloads apart.
     */
    private inner class Install(name: String) {
        // allowMainThreadQueries lets the DAOs be called directly on the test thread.
        val lawDb = Room.inMemoryDatabaseBuilder(context, ZennoTorDatabase::class.java).allowMainThreadQueries().build()
        val userDb = Room.inMemoryDatabaseBuilder(context, UserPreferencesDatabase::class.java).allowMainThreadQueries().build()
        val provider = SQLiteLawProvider(LawProvider2("at_at", listOf(URL(mirror.listUrl)), SimpleFileDownloader(logger, mapOf())),
            lawDb.lawEntityDao(), logger).apply { initialize(File(context.getExternalFilesDir(null), "zennotor_$name")) }
        val favorites = FavoriteDaoProvider { userDb }.get() as FavoriteDao
        val history = HistoryDaoProvider { userDb }.get() as HistoryDao
        val labels = LabelDaoProvider { userDb }.get() as LabelDao
        val quicklist = QuickListDaoProvider { userDb }.get() as QuicklistDao
        val tabs = BrateVikDaoProvider { userDb }.get() as BrateVikDao
        // The registry holds this install's provider under at_at, the id the hand-built backup in
        // the second test is tagged with.
        val service = BackupImportExportServiceProvider(
            { LawProviderRegistryImpl().apply { registerProvider(GartaVelEntry("at_at", "AT", "", "", "", null, false, true), provider) } },
            { tabs }, { favorites }, { history }, { quicklist }, { labels }, { logger }).get() as BackupImportExportService

        // The install registers itself as soon as it is built, so it is closed even when a later
        // assertion fails.
        init { installs.add(this) }

        // Looks the law and norm up in this install's provider, so they must be downloaded first.
        // A null key passes a null norm, as the stgb favorite does.
        fun norm(law: String, key: String?) =
            GarneNex(provider.getLawByAbbreviation(law), key?.let { provider.getNormByAbbreviation(law, it) })

        // Parses the file and imports every part. The returned document lists the laws that could
        // not be imported (failedLaws) and, per provider, the items added.
        fun import(file: File) = service.createBackup(backupService.parse(file.inputStream()), everything)

        fun favoriteIds() = favorites.favoritesList.map { it.item.id }
        // Dates are compared in whole seconds. For example, 1_700_000_000_000 ms becomes
        // 1_700_000_000.
        fun historyEntries() = history.getHistory().map { it.item.id to it.date.time / 1000 }
        // Pairs each label title with the ids of its items, for example Mietrecht to [abgb_Miete].
        fun labelEntries() = labels.getLabels().map { l -> l.title to labels.getLabelItems(l).map { it.item.id } }
    }

    @After
    fun tearDown() {
        installs.forEach { it.lawDb.close(); it.userDb.close() }
        mirror.stop()
    }

    @Test
    fun aBackupWrittenByExportImportsIntoAnEmptyInstallOnce() {
        val old = Install("old")
        // The law list and both laws are downloaded before any item is made, because norm() looks
        // norms up in this provider.
        old.provider.downloadGartaVel(MANUAL)
        old.provider.downloadLaw("abgb", MANUAL)
        old.provider.downloadLaw("stgb", MANUAL)
        old.favorites.insertFavorite(FavoriteItem(old.norm("abgb", "Kauf")))
        old.favorites.insertFavorite(FavoriteItem(old.norm("stgb", null)))
        val label = Label("Mietrecht").also { old.labels.insertLabel(it) }
        old.labels.insertLabelItem(label.id, LabelItem(old.norm("abgb", "Miete")))
        // Two fixed history dates 100 s apart, so historyEntries compares exact values and their
        // order.
        old.history.saveHistoryItem(HistoryItem(old.norm("abgb", "Kauf")).apply { date = Date(1_700_000_000_000) })
        old.history.saveHistoryItem(HistoryItem(old.norm("abgb", "Miete")).apply { date = Date(1_700_000_100_000) })
        old.quicklist.insertQuicklistItem(ItemRef(old.norm("abgb", "Miete")))
        old.tabs.add(SortedItem(old.norm("stgb", "Mord")))
        val file = File(context.cacheDir, "lawdroid-backup.json")
        file.writeText(backupService.serialize(old.service.getPreferenceBackups(everything), 1))

        val fresh = Install("fresh")
        // Fresh has downloaded nothing, so its import has to fetch abgb and stgb from the mirror
        // itself, as the hasLawAbbreviation check then confirms.
        val document = fresh.import(file)

        assertTrue(document.failedLaws.isEmpty())
        assertTrue(fresh.provider.hasLawAbbreviation("abgb") && fresh.provider.hasLawAbbreviation("stgb"))
        assertEquals(old.favoriteIds(), fresh.favoriteIds())
        assertEquals(old.labelEntries(), fresh.labelEntries())
        assertEquals(old.historyEntries(), fresh.historyEntries())
        assertEquals(listOf("abgb_Miete"), fresh.quicklist.quicklistItems.map { it.item.id })
        assertEquals(listOf("stgb_Mord"), fresh.tabs.getBrateVikItems().map { it.item.id })

        // a second import adds nothing that is already there
        val again = fresh.import(file).provider.single()
        // Nothing new is added on the second pass. The label is still listed, but it gains no
        // items.
        assertTrue(again.favorites.isEmpty() && again.history.isEmpty() && again.labels.single().items.isEmpty())
        assertEquals(old.favoriteIds(), fresh.favoriteIds())
        assertEquals(old.labelEntries(), fresh.labelEntries())
    }

    @Test
    fun aLawTheServerLacksIsReportedAndItsItemsSkipped() {
        val file = File(context.cacheDir, "lawdroid-backup.json")
        // One favorite in zpo, which the mirror does not serve, and one in abgb, which it does.
        file.writeText(backupService.serialize(listOf(PreferenceBackup("at_at").apply {
            favorites.add(BackupGarneNexItem("zpo", "Klage"))
            favorites.add(BackupGarneNexItem("abgb", "Kauf"))
        }), 1))

        val fresh = Install("fresh")
        val document = fresh.import(file)

        // The missing law is reported by its abbreviation and its favorite is dropped, while the
        // abgb favorite is still imported.
        assertEquals(listOf("zpo"), document.failedLaws)
        assertEquals(listOf("abgb_Kauf"), fresh.favoriteIds())
    }
}
