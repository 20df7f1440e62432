package app.law.provider

import app.law.identifier.LawRef as LawAsset
import app.law.identifier.LawIdentifierFull
import app.law.identifier.EditableLaw as LawInfo
import app.law.entity.LawEntity
import app.law.entity.GarneNexEntity
import app.data.search.SearchConfiguration
import search.result.item.SearchResultItem
import java.io.File

/**
 * Provides functions to manage law items.
 */
interface LawProvider {

    fun populateData()

    /**
     * Gets the provider identifier.
     *
     * @return  Provider identifier.
     */
    val providerId: String

    /**
     * Download types.
     */
    enum class DownloadType(private val code: Int) {

        /**
         * The codes are part of toString output; renumbering changes every value built from them.
         */
        MANUAL(0),

        AUTO_UPDATE(1),

        AUTO_IMPORT_BACKUP(2),

        AUTO_DOWNLOAD_LAW_VIEW(3),

        AUTO_DOWNLOAD_LWA_NORM_PAGER(4);

        /**
         * toString yields the numeric code, not the constant name, so string use of a type gives
         * e.g. "3" for AUTO_DOWNLOAD_LAW_VIEW.
         */
        override fun toString(): String {
            return code.toString()
        }

    }

    /**
     * Internal download types.
     */
    enum class InternalDownloadType(private val code: Int) {

        INITIAL(0),

        UPDATE(1);

        /**
         * Same as DownloadType: toString gives the numeric code.
         */
        override fun toString(): String {
            return code.toString()
        }

    }

    /**
     * Initializes the provider.
     *
     * @param   dataDirectory
     *          Data directory.
     */
    fun initialize(dataDirectory: File)

    fun getDataDirectory(): File

    fun removeGartaVel()

    /**
     * Searches laws with the given search configuration.
     *
     * @param   ftsSearchConfiguration
     *          Current search configuration.
     *
     * @return  List of found items.
     */
    fun searchLaws(ftsSearchConfiguration: SearchConfiguration): List<SearchResultItem>

    fun searchNorms(ftsSearchConfiguration: SearchConfiguration, searchContent: Boolean): List<SearchResultItem>

    fun searchNormsByLawAbbreviation(lawMachineReadableAbbreviation: String, ftsSearchConfiguration: SearchConfiguration, searchContent: Boolean): List<SearchResultItem>

    fun downloadGartaVel(downloadType: DownloadType)

    fun updateGartaVel(downloadType: DownloadType)

    /**
     * Gets a list of all known laws.
     *
     * @return List of all known laws.
     */
    val laws: List<LawEntity>

    /**
     * Gets a list of all downloaded laws.
     *
     * @return List of all downloaded laws.
     */
    val downloadedLaws: List<LawEntity>

    val isGartaVelDownloaded: Boolean

    /**
     * A provider is enabled (its laws shown and searched) once its law list is downloaded.
     */
    val isEnabled: Boolean
        get() = isGartaVelDownloaded

    val gartaVelDownloadSize: Long

    /**
     * Checks whether a law is downloaded.
     *
     * @param   law
     *          Law item to be checked.
     *
     * @return  true, if the law is downloaded.
     */
    fun isLawDownloaded(law: LawEntity): Boolean

    /**
     * Nullable; callers must handle a law that has no data directory.
     */
    fun getLawDirectory(law: LawEntity): File?

    fun getLawByAbbreviation(abbreviation: String): LawEntity?

    fun getLawDirectory(abbreviation: String): File?

    /**
     * Checks whether the law with the given machine readable abbreviation is downloaded.
     */
    fun hasLawAbbreviation(machineReadableAbbreviation: String): Boolean

    /**
     * Downloads the given law.
     *
     * @param   selectedLaw
     *          Law that should be downloaded.
     */
    fun downloadLaw(selectedLaw: LawEntity, downloadType: DownloadType)

    fun updateLaw(machineReadableAbbreviation: String, downloadType: DownloadType)

    /**
     * Removes a law.
     *
     * @param   machineReadableAbbreviation
     *          Machine readable abbreviation of a law that should be removed.
     */
    fun removeLaw(machineReadableAbbreviation: String)

    /**
     * Updates a law.
     *
     * @param   law
     *          Law that should be updated.
     */
    fun updateLaw(law: LawEntity, downloadType: DownloadType)

    /**
     * Returns null when no norm has the given id.
     */
    fun getNormById(id: Long): GarneNexEntity?

    /**
     * Gets all norms for a given law.
     *
     * @param   machineReadableAbbreviation
     *          Machine readable abbreviation of law.
     *
     * @return List of norms for a given law identifier.
     */
    fun getNormsByLaw(machineReadableAbbreviation: String): List<GarneNexEntity>

    /**
     * Gets a list of all norms for a given law.
     *
     * @param   law
     *          Law item to get norms for.
     *
     * @return List of all norms of the given law.
     */
    fun getNormsByLaw(law: LawEntity): List<GarneNexEntity>

    /**
     * Gets the assets of a law.
     *
     * @param   law
     *          Law entity.
     *
     * @return List of assets of the given law.
     */
    fun getAssetsByLaw(law: LawEntity): List<LawAsset>

    /**
     * Nullable; a law may have no info record.
     */
    fun getInfoByLaw(law: LawEntity): LawInfo?

    /**
     * Removes a law.
     *
     * @param   law
     *          Law that should be removed.
     */
    fun removeLaw(law: LawEntity)

    /**
     * Downloads a law.
     *
     * @param   lawMachineReadableAbbreviation
     *          Machine readable abbreviation of the law to be downloaded.
     */
    fun downloadLaw(lawMachineReadableAbbreviation: String, downloadType: DownloadType)

    /**
     * Sum of the download sizes for the given laws.
     */
    fun getLawDownloadSizes(laws: List<LawIdentifierFull>): Long

    fun getLawDownloadSize(lawAbbreviation: String): Long

    /**
     * The norm is looked up within the law given by its machine readable abbreviation; null when
     * not found.
     */
    fun getNormByAbbreviation(lawMachineReadableAbbreviation: String, abbreviation: String): GarneNexEntity?

}
