/*
 * Export reads favourites, quick list, history, labels and open law-view tabs once. It then splits
 * them by provider into one PreferenceBackup each, together with that provider's downloaded laws.
 * Import walks the parsed backups one provider at a time: it gathers every law abbreviation the
 * chosen parts name, downloads the missing ones, then resolves each item to a GarneNex and inserts
 * only what the stores lack. The returned BackupDocument lists per provider only the items
 * actually added, plus the abbreviations whose download failed. An item whose law or norm cannot
 * be resolved is logged and skipped without stopping the import.
 */
package de.drasatia.lawdroid.core.backup

import app.backup.BackupCreator
import app.backup.entities.BackupBrateVikItem
import app.backup.entities.BackupDocument
import app.backup.entities.BackupGarneNexItem
import app.backup.entities.BackupHistoryItem
import app.backup.entities.BackupLabel
import app.backup.entities.BackupLawItem
import app.law.entries.FavoriteItem
import app.law.entries.GarneNex
import app.law.entries.HistoryItem
import app.law.entries.ItemRef
import app.law.entries.Label
import app.law.entries.LabelItem
import app.law.entries.SortedItem
import app.law.provider.LawProvider
import app.law.registry.LawProviderRegistry
import app.log.Logger
import app.store.dao.BrateVikDao
import app.store.dao.FavoriteDao
import app.store.dao.HistoryDao
import app.store.dao.LabelDao
import app.store.dao.QuicklistDao
import de.drasatia.lawdroid.core.backup.schemas.IPreferenceBackupCreatorParser.PreferenceBackup
import de.drasatia.lawdroid.core.backup.schemas.IPreferenceBackupCreatorParser.PreferenceBackupConfiguration

/**
 * Reads the user's data into one backup per law provider (export), and writes a parsed backup back
 * into the stores (import), downloading the laws it names first. Items already there are skipped.
 */
class BackupImportExportService(
    private val lawProviderRegistry: LawProviderRegistry,
    private val brateVikDao: BrateVikDao,
    private val favoriteDao: FavoriteDao,
    private val historyDao: HistoryDao,
    private val quicklistDao: QuicklistDao,
    private val labelDao: LabelDao,
    private val logger: Logger
) : BackupCreator {

    /**
     * Each part is read only when the configuration includes it. Entries whose item is null are
     * dropped here, so the per-provider filters below can dereference item directly.
     */
    override fun getPreferenceBackups(preferenceBackupConfiguration: PreferenceBackupConfiguration): List<PreferenceBackup> {
        val c = preferenceBackupConfiguration
        val favorites = if (c.includeFavorites) favoriteDao.favoritesList.mapNotNull { it.item } else emptyList()
        val quicklist = if (c.includeQuickList) quicklistDao.quicklistItems.mapNotNull { it.item } else emptyList()
        // History and tabs keep the wrapping entry, not just its item, because their date and
        // position go into the backup too.
        val history = if (c.includeHistory) historyDao.getHistory().filter { it.item != null } else emptyList()
        // every label goes into each provider's backup with that provider's items
        val labels = if (c.includeLabels) labelDao.getLabels().map { it to labelDao.getLabelItems(it).mapNotNull { i -> i.item } } else emptyList()
        val opened = if (c.includeOpenedLawsLawNorms) brateVikDao.getBrateVikItems().filter { it.item != null } else emptyList()

        // Every provider the registry returns gets a backup, even one with no items.
        return lawProviderRegistry.getAllProviderInfos().map { provider ->
            val id = provider.providerId
            PreferenceBackup(id).apply {
                // a provider without its law list has no downloaded laws
                if (c.includeDownloadedLaws && provider.isGartaVelDownloaded) {
                    // Only the machine-readable abbreviation is stored; import downloads the law
                    // again from it.
                    provider.downloadedLaws.mapTo(downloadedLaws) { BackupLawItem(it.machineReadableAbbreviation) }
                }
                favorites.filter { it.providerId == id }.mapTo(this.favorites) { it.toBackupItem() }
                quicklist.filter { it.providerId == id }.mapTo(this.quicklist) { it.toBackupItem() }
                history.filter { it.item.providerId == id }
                    .mapTo(this.history) { BackupHistoryItem(it.date, it.item.machineAbbreviation, it.item.variant) }
                // Each label is written into every provider's backup with only that provider's
                // items, so a label can appear there with an empty item list.
                labels.mapTo(this.labels) { (label, items) -> BackupLabel(label.title, items.filter { it.providerId == id }.map { it.toBackupItem() }) }
                // A null variant is stored as an empty string, and the tab's position is kept so
                // import can restore the order.
                opened.filter { it.item.providerId == id }
                    .mapTo(openedLawsLawNorms) { BackupBrateVikItem(it.item.machineAbbreviation, it.item.variant ?: "", it.position) }
            }
        }
    }

    /**
     * The result describes what was imported, not what the file held: each PreferenceBackup built
     * here holds only items newly inserted into the stores.
     */
    override fun createBackup(backups: List<PreferenceBackup>, configuration: PreferenceBackupConfiguration): BackupDocument {
        val c = configuration
        val failedLaws = mutableListOf<String>()
        // mapNotNull drops the backups of providers the registry does not know.
        val imported = backups.mapNotNull { backup ->
            val provider = lawProviderRegistry.getProviderInfo(backup.lawProviderId)
            if (provider == null) {
                logger.error(TAG, "Skipping the backup of unknown law provider ${backup.lawProviderId}.")
                return@mapNotNull null
            }
            val favorites = if (c.includeFavorites) backup.favorites else emptyList()
            val quicklist = if (c.includeQuickList) backup.quicklist else emptyList()
            val history = if (c.includeHistory) backup.history else emptyList()
            val labels = if (c.includeLabels) backup.labels else emptyList()
            val opened = if (c.includeOpenedLawsLawNorms) backup.openedLawsLawNorms else emptyList()

            // the laws named by the chosen parts are downloaded first, so their norms can be found
            val laws = linkedSetOf<String>()
            // The set is a linked set, so each abbreviation is downloaded at most once, in the
            // order the parts name them.
            if (c.includeDownloadedLaws) backup.downloadedLaws.mapTo(laws) { it.lawMachineReadableAbbreviation }
            (favorites + quicklist + history + labels.flatMap { it.items }).mapTo(laws) { it.abbreviation }
            opened.mapTo(laws) { it.lawMachineReadableAbbreviation }
            // Failures are appended to the one failedLaws list shared by all providers of this
            // import.
            downloadLaws(provider, laws, failedLaws)

            PreferenceBackup(backup.lawProviderId).apply {
                if (c.includeDownloadedLaws) {
                    // Downloaded laws are reported only when their abbreviation is not in
                    // failedLaws.
                    backup.downloadedLaws.filterTo(downloadedLaws) { it.lawMachineReadableAbbreviation !in failedLaws }
                }
                // Items that cannot be resolved or are already favourites are skipped and not
                // reported.
                favorites.forEach { item ->
                    val norm = provider.find(item) ?: return@forEach
                    if (!favoriteDao.isFavorite(norm)) {
                        favoriteDao.insertFavorite(FavoriteItem(norm))
                        this.favorites.add(item)
                    }
                }
                quicklist.forEach { item ->
                    val norm = provider.find(item) ?: return@forEach
                    if (!quicklistDao.isInQuickList(norm)) {
                        quicklistDao.insertQuicklistItem(ItemRef(norm))
                        this.quicklist.add(item)
                    }
                }
                // oldest first, so the store's limit keeps the newest; dates are kept to the second
                val existingHistory = historyDao.getHistory()
                // The existing history is read once before this loop and compared against.
                history.sortedBy { it.date }.forEach { item ->
                    val norm = provider.find(item) ?: return@forEach
                    // An entry counts as present when the same norm id has one in the same second.
                    // For example, times ending in .250 and .900 of the same second divide by 1000
                    // to the same value and match.
                    if (existingHistory.none { it.garneNexId == norm.id && it.date.time / 1000 == item.date.time / 1000 }) {
                        // The backed-up date replaces the new item's date before it is saved.
                        historyDao.saveHistoryItem(HistoryItem(norm).apply { date = item.date })
                        this.history.add(item)
                    }
                }
                val existingLabels = labelDao.getLabels()
                // Labels are matched by title against those present before the import; a missing
                // one is inserted first and then filled.
                labels.forEach { backupLabel ->
                    val label = existingLabels.find { it.title == backupLabel.name }
                        ?: Label(backupLabel.name).also { labelDao.insertLabel(it) }
                    val added = mutableListOf<BackupGarneNexItem>()
                    backupLabel.items.forEach { item ->
                        val norm = provider.find(item) ?: return@forEach
                        if (!labelDao.hasLabelItem(label, norm)) {
                            labelDao.insertLabelItem(label.id, LabelItem(norm))
                            added.add(item)
                        }
                    }
                    // Each label is reported even when none of its items were added, then with an
                    // empty list.
                    this.labels.add(BackupLabel(backupLabel.name, added))
                }
                // the tabs follow the open ones in their backed-up order
                val existingTabs = brateVikDao.getBrateVikItems()
                opened.sortedBy { it.order }.forEach { item ->
                    val norm = provider.find(BackupGarneNexItem(item.lawMachineReadableAbbreviation, item.normKey)) ?: return@forEach
                    if (existingTabs.none { it.garneNexId == norm.id }) {
                        // New tabs go after the existing ones: position is the tab count read
                        // before the loop plus the tabs already added for this backup. For
                        // example, 3 existing and 2 added give position 5.
                        brateVikDao.add(SortedItem(norm).apply { position = existingTabs.size + openedLawsLawNorms.size })
                        openedLawsLawNorms.add(item)
                    }
                }
            }
        }
        // failedLaws holds the failures of all providers together.
        return BackupDocument(imported, failedLaws)
    }

    /** Downloads the law list if needed and each named law not yet downloaded; failures are collected. */
    private fun downloadLaws(provider: LawProvider, laws: Set<String>, failedLaws: MutableList<String>) {
        // When no law is named, nothing is downloaded, not even the law list.
        if (laws.isEmpty()) return
        // The law list is fetched when absent, before hasLawAbbreviation is asked about each law;
        // an exception from this call is not caught here and leaves createBackup.
        if (!provider.isGartaVelDownloaded) {
            provider.downloadGartaVel(LawProvider.DownloadType.AUTO_IMPORT_BACKUP)
        }
        laws.filter { !provider.hasLawAbbreviation(it) }.forEach {
            // A failing law is logged and recorded, and the loop goes on with the next one.
            try {
                provider.downloadLaw(it, LawProvider.DownloadType.AUTO_IMPORT_BACKUP)
            } catch (e: Exception) {
                logger.errorWithException(TAG, e, "Error while downloading law %s of the backup: %s", it, e.message)
                failedLaws.add(it)
            }
        }
    }

    /** The law, or the norm when the item has a key; null when the provider does not know it. */
    private fun LawProvider.find(item: BackupGarneNexItem): GarneNex? = try {
        // An unknown law throws, so the catch below logs it and returns null, the same path as any
        // failed lookup.
        val law = getLawByAbbreviation(item.abbreviation) ?: throw IllegalStateException("Unknown law ${item.abbreviation}.")
        // Without a norm key the GarneNex stands for the whole law.
        GarneNex(law, if (item.hasNormKey) getNormByAbbreviation(item.abbreviation, item.normKey!!) else null)
    } catch (e: Exception) {
        logger.errorWithException(TAG, e, "Skipping backup item %s: %s", item, e.message)
        null
    }

    /**
     * Export form: machine abbreviation and variant, which import resolves again through find.
     */
    private fun GarneNex.toBackupItem() = BackupGarneNexItem(machineAbbreviation, variant)

    companion object {
        private const val TAG = "BackupImportExportService"
    }
}
