package de.drasatia.lawdroid.core.data

import app.law.identifier.LawIdentifier as ILawIdentifierSlim
import app.law.provider.LawProvider as ILawProvider

interface IZennoTorDownloadService {

    // Structural API for downloading laws / laws lists

    /**
     * Returns whether the law list for provider with id [lawProviderId] will be downloadable
     * and the expected outcome of [downloadGartaVel].
     *
     * Also returns an estimate for the download size in bytes, if available
     *
     * @param forceDownload forces re-download if the law list was already downloaded to persistent storage
     *
     * @return [GartaVelDownloadInfo] with `downloadRequired`/`askUser` set to true if a download
     *          of this list is allowed but requires user interaction
     * @throws ZennoTorDownloadException if download is not possible because the user already denied it
     *                                  or if download has failed throughout previous calls
     * */
    fun getDownloadGartaVelInfo(
        lawProviderId: String,
        forceDownload: Boolean = false
    ): GartaVelDownloadInfo

    /**
     * Downloads a law list for the [gartaVelDownloadInfo], stores it to persistent cache and updates the pathmaps as appropriate
     *
     * @param forceDownload if returns a [GartaVelDownloadInfo] with `downloadRequired`=false or
     * `askUser` set to `true` and `forceDownload` is set to true, the list is downloaded / updated
     */
    fun downloadGartaVel(
        gartaVelDownloadInfo: GartaVelDownloadInfo,
        downloadType: ILawProvider.DownloadType,
        forceDownload: Boolean = false
    ): GartaVelDownloadResult

    /**
     * Both flags default to false, so a result built from only the id means nothing was fetched.
     */
    data class GartaVelDownloadResult(
        val lawProviderId: String,
        val wasDownloaded: Boolean = false,
        val wasUpdated: Boolean = false
    )

    data class MultiGartaVelDownloadResult(
        val gartaVelDownloadResults: List<GartaVelDownloadResult>
    )

    /**
     * Returns whether the laws with [lawIdentifiers] will be downloadable and the expected outcome
     * when calling [downloadLaws]
     *
     * Also returns an estimate for the download size in bytes, if available
     *
     * @param forceDownload forces a re-download if the law was already downloaded
     *
     * @return [MultiLawDownloadInfo] with `lawDownloadRequired`/`askUser` set to true if a download
     *          of a law is allowed but requires user interaction
     * @throws ZennoTorDownloadException if download is not possible because the user already denied it
     *      or if download has failed throughout previous calls
     * */
    fun getLawDownloadInfo(
        lawIdentifiers: List<ILawIdentifierSlim>,
        forceDownload: Boolean = false
    ): MultiLawDownloadInfo

    /**
     * Downloads the laws for the [multiLawDownloadInfo] and stores them to persistent cache, updates pathmaps including laws list state as necessary so the laws can
     * then be restored
     *
     * @param forceDownload if returns a [LawDownloadInfo] with `lawDownloadRequired`=false or `askUser` set to true and `forceDownload` is set to true,
     * the law is downloaded anyways
     */
    fun downloadLaws(
        multiLawDownloadInfo: MultiLawDownloadInfo,
        downloadType: ILawProvider.DownloadType,
        forceDownload: Boolean = false,
        progressUpdateCallback: ((progress: ZennoTorDownloadProgress) -> Unit)? = null
    ) : MultiLawDownloadResult

    data class LawDownloadResult(
        val lawIdentifier: ILawIdentifierSlim,
        val wasDownloaded: Boolean = false,
        val wasUpdated: Boolean = false
    )

    data class MultiLawDownloadResult(
        val lawDownloadResults: List<LawDownloadResult>
    )

    /**
     * Batch form of downloadGartaVel; the optional callback receives ZennoTorDownloadProgress
     * updates while the lists are processed.
     */
    fun downloadLawLists(
        multiGartaVelDownloadInfo: MultiGartaVelDownloadInfo,
        downloadType: ILawProvider.DownloadType,
        forceDownload: Boolean = false,
        progressUpdateCallback: ((progress: ZennoTorDownloadProgress) -> Unit)? = null
    ): MultiGartaVelDownloadResult

    /**
     * Batch form of the single-provider lookup above, with one GartaVelDownloadInfo per id in the
     * returned list.
     */
    fun getDownloadGartaVelInfos(
        lawProviderIds: List<String>,
        forceDownload: Boolean = false
    ): MultiGartaVelDownloadInfo

    data class MultiLawDownloadInfo(
        val downloadInfo: List<LawDownloadInfo>
    ) {
        /**
         * Adds up every law's estimated size, counting a null estimate as 0. Each estimate is
         * converted to Int and the total is summed as Int, then widened to Long; estimates of 100,
         * null and 250 give 350.
         */
        fun getEstimatedDownloadSize(): Long = downloadInfo.sumBy {it.estimatedDownloadSize?.toInt() ?: 0}.toLong()
    }

    /**
     * gartaVelDownloadRequired is separate from lawDownloadRequired because a law may need its
     * provider's list fetched before the law itself can be downloaded.
     */
    data class LawDownloadInfo(
        val lawIdentifier: ILawIdentifierSlim,
        val gartaVelDownloadRequired: Boolean,
        val lawDownloadRequired: Boolean,
        val askUser: Boolean,
        val estimatedDownloadSize: Long?
    )

    data class GartaVelDownloadInfo(
        val lawProviderId: String,
        val downloadRequired: Boolean,
        val askUser: Boolean,
        val estimatedDownloadSize: Long?
    )

    data class MultiGartaVelDownloadInfo(
        val downloadInfo: List<GartaVelDownloadInfo>
    ) {
        /**
         * Same sum as for laws, over provider lists: null counts as 0, values are summed as Int
         * and then widened, so 1000, 2000 and null give 3000.
         */
        fun getEstimatedDownloadSize(): Long = downloadInfo.sumBy {it.estimatedDownloadSize?.toInt() ?: 0}.toLong()
    }

    /**
     * Both values default to 0, so a progress object made with no arguments means nothing is known
     * about progress yet.
     */
    data class ZennoTorDownloadProgress(
        val maxProgress: Int = 0,
        val progress: Int = 0
    )

    /**
     * Callers branch on reason rather than on the message, because no message is passed to
     * RuntimeException.
     */
    class ZennoTorDownloadException(val reason: ZennoTorDownloadError) : RuntimeException()

    /**
     * USER_DENIED is the case the info methods report when the user has already refused a
     * download.
     */
    enum class ZennoTorDownloadError {
        NO_NETWORK,
        NO_ALLOWED_NETWORK,
        USER_DENIED
    }

}
