/*
 * Wraps another law provider so that downloads, files and sizes stay with it while laws and their
 * norms are mirrored into a database through the DAO, keyed by the wrapped provider's id. Every
 * mutating method is @Synchronized, calls the wrapped provider first and then writes what it now
 * reports into the DAO. Reads of single laws and norms, and all full-text searches, go to the DAO
 * instead of the wrapped provider. A search turns a SearchConfiguration into a query string, runs
 * the matching DAO query, scores each row from its matchinfo blob with a BM25 formula and returns
 * the items sorted.
 */
package app.zennotor.sqlite

import app.data.dao.LawEntityDao as ZennoTorDao
import app.data.search.BM25Ranking
import app.data.search.SearchConfiguration as IFtsSearchConfiguration
import app.law.entity.LawEntity
import app.law.entity.GarneNexContentSearchEntityFts
import app.law.entity.GarneNexEntity
import app.law.entity.GarneNexSearchEntityFts
import app.law.identifier.LawRef as ILawAsset
import app.law.identifier.LawIdentifierFull as ILawIdentifierFull
import app.law.provider.LawProvider as ILawProvider
import app.log.Logger as ILogger
import search.result.item.BasicSearchResultItem
import search.result.item.SearchResultItem as ILawGarneNexFtsSearchResultItem
import java.io.File
import java.io.FileFilter
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * wrappedProvider owns the files and downloads, and zennoTorDao holds the copied rows scoped by
 * providerId.
 */
class SQLiteLawProvider(
    private val wrappedProvider: ILawProvider,
    private val zennoTorDao: ZennoTorDao,
    private val logger: ILogger
) : ILawProvider {

    /**
     * Delegates to the abbreviation overload; both lock the same instance monitor, and because JVM
     * monitors are reentrant the nested call does not block.
     */
    @Synchronized
    override fun downloadLaw(law: LawEntity, userDownloadType: ILawProvider.DownloadType) {
        downloadLaw(law.machineReadableAbbreviation, userDownloadType)
    }

    @Synchronized
    override fun updateLaw(law: LawEntity, userDownloadType: ILawProvider.DownloadType) =
        updateLaw(law.machineReadableAbbreviation, userDownloadType)

    /**
     * Builds the FTS query from a copy of the configured terms, so the configuration's own list is
     * never changed. Example: terms tax and rate with searchLawNormsWithContent give tax* and
     * rate*. searchLawNorms then yields the quoted phrase "tax* rate*", searchLaws yields tax*
     * NEAR rate*, and otherwise the result is tax* rate*.
     */
    fun generateFtsSearchQuery(ftsSearchConfiguration: IFtsSearchConfiguration): String {
        val searchTerms = ftsSearchConfiguration.searchTerms.toMutableList()

        if (ftsSearchConfiguration.searchLawNormsWithContent) {
            for (i in searchTerms.indices) {
                // A term is left as it is if it already contains an asterisk anywhere, so prefix
                // markers are never doubled.
                if(!searchTerms[i].contains("*")) searchTerms[i] = searchTerms[i] + "*"
            }
        }

        // searchLawNorms is checked first, so it wins when both it and searchLaws are set.
        val searchQuery = if (ftsSearchConfiguration.searchLawNorms) {
            "\"" + searchTerms.joinToString(" ") + "\""
        } else if (ftsSearchConfiguration.searchLaws) {
            searchTerms.joinToString(" NEAR ")
        } else searchTerms.joinToString(" ")

        return searchQuery
    }

    override fun getNormsByLaw(law: LawEntity): List<GarneNexEntity> = getNormsByLaw(law.machineReadableAbbreviation)

    override fun getAssetsByLaw(law: LawEntity): List<ILawAsset> = wrappedProvider.getAssetsByLaw(law)

    @Synchronized
    override fun removeLaw(law: LawEntity) = removeLaw(law.machineReadableAbbreviation)

    override fun getLawDirectory(law: LawEntity): File? = wrappedProvider.getLawDirectory(law)

    override fun getLawDirectory(machineReadableAbbreviation: String) = wrappedProvider.getLawDirectory(machineReadableAbbreviation)

    override fun getLawDownloadSize(machineReadableAbbreviation: String) = wrappedProvider.getLawDownloadSize(machineReadableAbbreviation)

    override val gartaVelDownloadSize: Long
        get() = wrappedProvider.gartaVelDownloadSize

    @Synchronized
    override fun removeGartaVel() {
        wrappedProvider.removeGartaVel()
        // Rows are deleted only after the wrapped provider has removed its data; if that call
        // throws, the DAO is left untouched.
        zennoTorDao.deleteLawsForProvider(providerId)
    }

    @Synchronized
    override fun populateData() {
        // Does nothing unless the law list is present, since both the law list and downloadedLaws
        // depend on it.
        if(wrappedProvider.isGartaVelDownloaded) {
            val tempLaws = wrappedProvider.laws
            val tempLawNorms: MutableList<GarneNexEntity> = mutableListOf()
            // Uses the wrapped provider's downloadedLaws and norms, not this class's, because the
            // DAO is what is being rebuilt here.
            for(law in wrappedProvider.downloadedLaws) {
                tempLawNorms.addAll(wrappedProvider.getNormsByLaw(law))
            }
            // All laws and norms are gathered in memory first and handed over in one call that
            // replaces the provider's existing rows.
            zennoTorDao.replaceForProvider(providerId, tempLaws, tempLawNorms)
        }
    }

    /**
     * Reads only from the DAO, so a law is found only after downloadGartaVel, updateGartaVel or
     * populateData has stored it. downloadedLaws relies on this exception to skip unknown
     * directories.
     */
    override fun getLawByAbbreviation(machineReadableAbbreviation: String): LawEntity {
        return zennoTorDao.getLawByAbbreviation(providerId, machineReadableAbbreviation)
            ?: throw IllegalStateException("Could not find law with machine readable abbreviation $machineReadableAbbreviation within law provider $providerId.")
    }

    /**
     * Returns the BM25 score of one result row. numberOfDocumentsContainingPhrase is used as the
     * document count for every phrase, and columnWeights is passed unchanged to
     * BM25Ranking.weightedHitCount.
     */
    fun computeRelevanceScore(
        data: ByteArray,
        numberOfDocumentsContainingPhrase: Int,
        columnWeights: DoubleArray? = null
    ): Double {
        var offset = 0
        // Parses a matchinfo blob in 'pcnalx' format: phrase count, column count, row count,
        // two per-column value lists, then three hit counts per phrase and column; scored with BM25.
        val p = ByteBuffer.wrap(data, offset, 4).order(ByteOrder.LITTLE_ENDIAN).int
        offset += 4
        val c = ByteBuffer.wrap(data, offset, 4).order(ByteOrder.LITTLE_ENDIAN).int
        offset += 4
        val rx = ByteBuffer.wrap(data, offset, 4).order(ByteOrder.LITTLE_ENDIAN).int
        offset += 4
        // The blob must hold 4 * (3 + 2c + 3pc) bytes; for example, p = 1 and c = 2 need 52. A
        // shorter array makes ByteBuffer.wrap throw IndexOutOfBoundsException.
        val ac_cx = IntArray(c)
        val nac_cx = IntArray(c)
        val hits = Array(p){ Array(c) { IntArray(3) } } // hits[p][c]
        for (idx_c in 0 until c) {
            ac_cx[idx_c] = ByteBuffer.wrap(data, offset, 4).order(ByteOrder.LITTLE_ENDIAN).int
            offset += 4
        }
        // The two per-column lists are read in a fixed order: ac_cx is filled first and nac_cx
        // second.
        for (idx_c in 0 until c) {
            nac_cx[idx_c] = ByteBuffer.wrap(data, offset, 4).order(ByteOrder.LITTLE_ENDIAN).int
            offset += 4
        }
        // Hit triples are stored phrase-major, so all columns of phrase 0 come before those of
        // phrase 1.
        for (idx_p in 0 until p) {
            for (idx_c in 0 until c) {
                val hitPhrase = hits[idx_p][idx_c]
                hitPhrase[0] = ByteBuffer.wrap(data, offset, 4).order(ByteOrder.LITTLE_ENDIAN).int
                offset += 4
                hitPhrase[1] = ByteBuffer.wrap(data, offset, 4).order(ByteOrder.LITTLE_ENDIAN).int
                offset += 4
                hitPhrase[2] = ByteBuffer.wrap(data, offset, 4).order(ByteOrder.LITTLE_ENDIAN).int
                offset += 4
            }
        }
        val bm25Phrases = mutableListOf<BM25Ranking.BM25Phrase>()
        for (idx_p in 0 until p) {
            val hitsPhrase = hits[idx_p]
            // Only the first value of each triple is kept, giving per-column hit counts in the
            // current row for this phrase.
            val numMatchesInDocuments = hitsPhrase.map { x: IntArray -> x[0] }.toIntArray()
            bm25Phrases.add(BM25Ranking.BM25Phrase(numberOfDocumentsContainingPhrase, numMatchesInDocuments))
        }
        // ac_a_ is the summed nac_cx value of all columns, and nc_a is the summed ac_cx divided by
        // c and then by rx.
        val ac_a_ = nac_cx.sum()
        val nc_a = ac_cx.sum().toDouble() / c / rx
        val rA = rx.toDouble()
        var score = 0.0
        for (phrase in bm25Phrases) {
            val documentsWithPhrase = phrase.numberOfDocumentsContainingPhrase.toDouble()
            // Example: with rx = 10 and 2 documents, idf = ln(8.5 / 1.5) ≈ 1.73. The idf turns
            // negative once more than half of rx contain the phrase.
            val idf = Math.log((rA - documentsWithPhrase + 0.5) / (documentsWithPhrase - 0.5))
            val weightedFrequency = BM25Ranking.weightedHitCount(phrase.totalPhraseHitsPerColumnInCurrentDocument, columnWeights) * 2.2
            val termFrequency = BM25Ranking.weightedHitCount(phrase.totalPhraseHitsPerColumnInCurrentDocument, columnWeights)
            // This is BM25 with k1 = 1.2 and b = 0.75: tf * (k1 + 1) / (tf + k1 * (1 - b + b * len
            // / avg)) * idf.
            score += weightedFrequency / ((ac_a_.toDouble() / nc_a * 0.75 + 0.25) * 1.2 + termFrequency) * idf
        }
        return score
    }

    override fun hasLawAbbreviation(machineReadableAbbreviation: String): Boolean = wrappedProvider.hasLawAbbreviation(machineReadableAbbreviation)

    override val laws: List<LawEntity>
        get() = wrappedProvider.laws

    override val isGartaVelDownloaded: Boolean
        get() = wrappedProvider.isGartaVelDownloaded

    override val downloadedLaws: List<LawEntity>
        get() {
            // Requires the law list, because each directory name is resolved through
            // getLawByAbbreviation against the DAO.
            if (!isGartaVelDownloaded)
                throw IllegalStateException("Law list is not downloaded. Cannot obtain downloaded laws.")

            val laws = mutableListOf<LawEntity>()
            // listFiles returns null when the data directory cannot be listed, and then an empty
            // list is returned.
            val lawDirs = wrappedProvider.getDataDirectory().listFiles(ReadableDirectoryFilter)?.map { it.name }

            lawDirs?.forEach {
                try {
                    laws.add(getLawByAbbreviation(it))
                } catch (e: Exception) {
                    // directories without a matching law entry are skipped
                }
            }
            return laws
        }

    /**
     * The wrapped provider updates first, then the DAO receives the norms that the wrapped
     * provider now reports for that law.
     */
    @Synchronized
    override fun updateLaw(machineReadableAbbreviation: String, userDownloadType: ILawProvider.DownloadType) {
        wrappedProvider.updateLaw(machineReadableAbbreviation, userDownloadType)
        zennoTorDao.insertLawNormsForLaw(
            providerId, machineReadableAbbreviation, wrappedProvider.getNormsByLaw(machineReadableAbbreviation)
        )
    }

    override fun getInfoByLaw(law: LawEntity) = wrappedProvider.getInfoByLaw(law)

    @Synchronized
    override fun downloadGartaVel(userDownloadType: ILawProvider.DownloadType) {
        // After the law list is downloaded, the whole list is copied into the DAO under this
        // provider's id; updateGartaVel does the same after an update.
        wrappedProvider.downloadGartaVel(userDownloadType)
        zennoTorDao.insertLawsForProvider(providerId, wrappedProvider.laws)
    }

    @Synchronized
    override fun downloadLaw(machineReadableAbbreviation: String, userDownloadType: ILawProvider.DownloadType) {
        wrappedProvider.downloadLaw(machineReadableAbbreviation, userDownloadType)
        zennoTorDao.insertLawNormsForLaw(
            providerId, machineReadableAbbreviation, wrappedProvider.getNormsByLaw(machineReadableAbbreviation)
        )
    }

    /**
     * Served from the DAO, so norms appear here only once downloadLaw, updateLaw or populateData
     * has stored them.
     */
    override fun getNormsByLaw(machineReadableAbbreviation: String): List<GarneNexEntity> =
        zennoTorDao.getNormsByLaw(providerId, machineReadableAbbreviation)

    override fun getLawDownloadSizes(laws: List<ILawIdentifierFull>) = wrappedProvider.getLawDownloadSizes(laws)

    override fun getDataDirectory() = wrappedProvider.getDataDirectory()

    override val providerId: String
        get() = wrappedProvider.providerId

    override fun initialize(dataDirectory: File) = wrappedProvider.initialize(dataDirectory)

    override fun isLawDownloaded(law: LawEntity) = wrappedProvider.isLawDownloaded(law)

    @Synchronized
    override fun updateGartaVel(userDownloadType: ILawProvider.DownloadType) {
        wrappedProvider.updateGartaVel(userDownloadType)
        zennoTorDao.insertLawsForProvider(providerId, wrappedProvider.laws)
    }

    @Synchronized
    override fun removeLaw(machineReadableAbbreviation: String) {
        wrappedProvider.removeLaw(machineReadableAbbreviation)
        zennoTorDao.deleteLawNormsByAbbreviation(providerId, machineReadableAbbreviation)
    }

    override fun getNormById(id: Long): GarneNexEntity =
        zennoTorDao.getGarneNexById(id) ?: throw IllegalStateException("Could not find law norm with id $id.")

    /**
     * The DAO lookup is given only the two abbreviations and throws when nothing matches.
     */
    override fun getNormByAbbreviation(machineReadableAbbreviation : String, abbreviation: String): GarneNexEntity = zennoTorDao.findGarneNex(machineReadableAbbreviation, abbreviation)
        ?: throw IllegalStateException("Could not find law norm with abbreviation $abbreviation$machineReadableAbbreviation")


    override fun searchNorms(ftsSearchConfiguration: IFtsSearchConfiguration,
                             searchContent: Boolean
    ): List<ILawGarneNexFtsSearchResultItem> {
        val query = generateFtsSearchQuery(ftsSearchConfiguration)
        // searchContent selects the content index, whose rows are GarneNexContentSearchEntityFts;
        // the other query yields GarneNexSearchEntityFts rows.
        val results = if(searchContent) zennoTorDao.getAssetsFilteredContent(query, providerId)
        else zennoTorDao.getAssetsFiltered(query, providerId)
        return results.map {
            // The total number of returned rows serves as the document count for the idf. The last
            // flag marks whether a hit came from content, and sorted() orders by the items'
            // natural ordering.
            if(it is GarneNexSearchEntityFts)BasicSearchResultItem(it, computeRelevanceScore(it.matchInfo, results.size), true, false)
            else if (it is GarneNexContentSearchEntityFts)BasicSearchResultItem(it, computeRelevanceScore(it.matchInfo, results.size), true, true)
            else throw IllegalStateException("The result item is neither GarneNexSearchEntityFts or GarneNexContentSearchEntityFts")
        }.sorted()
    }

    override fun searchNormsByLawAbbreviation(
        abbreviation: String,
        ftsSearchConfiguration: IFtsSearchConfiguration,
        searchContent: Boolean
    ): List<ILawGarneNexFtsSearchResultItem> {
        val query = generateFtsSearchQuery(ftsSearchConfiguration)
        // Same as searchNorms, but the DAO query is also limited to the given law abbreviation.
        val results = if(searchContent) zennoTorDao.getAssetsFilteredContentByLaw(query, providerId, abbreviation)
        else zennoTorDao.getAssetsFilteredByLaw(query, providerId, abbreviation)
        return results.map {
            if(it is GarneNexSearchEntityFts)BasicSearchResultItem(it, computeRelevanceScore(it.matchInfo, results.size), true, false)
            else if (it is GarneNexContentSearchEntityFts)BasicSearchResultItem(it, computeRelevanceScore(it.matchInfo, results.size), true, true)
            else throw IllegalStateException("The result item is neither GarneNexSearchEntityFts or GarneNexContentSearchEntityFts")
        }.sorted()
    }

    override fun searchLaws(
        ftsSearchConfiguration: IFtsSearchConfiguration
    ): List<ILawGarneNexFtsSearchResultItem> {
        val query = generateFtsSearchQuery(ftsSearchConfiguration)
        val results = zennoTorDao.getLaws(query, providerId)
        // Law hits are built with both flags false, which marks them as neither norm nor content
        // results.
        return results.map { BasicSearchResultItem(it, computeRelevanceScore(it.matchInfo, results.size), false, false) }.sorted()
    }

    /**
     * Singleton filter used by downloadedLaws to choose the data-directory entries whose names are
     * treated as law abbreviations; an entry passes only when all three conditions hold.
     */
    object ReadableDirectoryFilter : FileFilter {
        override fun accept(file: File): Boolean = file.isDirectory &&
                file.canRead() &&
                !file.absolutePath.contains("")
    }
}
