/*
 * Decides whether registry lists and single laws need downloading, then downloads or updates them
 * through providers from lawProviderService. Each info method reads provider state and settings to
 * build entries with need flags, an ask-first flag and an optional size. The matching download
 * methods take those entries but use only their ids, and check provider state again before acting.
 * Every network step first goes through checkNetwork, and its exception stops the current batch.
 * Batch methods handle their entries one at a time in order and report progress to an optional
 * callback.
 */
package app.law.registry

import android.net.ConnectivityManager
import app.law.identifier.LawIdentifier
import app.law.provider.LawProvider
import app.log.Logger
import app.settings.AppSettings
import de.drasatia.lawdroid.core.data.IZennoTorDownloadService

class ZennoTorDownloadServiceImpl(
        val connectivityManager: ConnectivityManager,
        val lawProviderService: LawProviderRegistry,
        val lawdroidConfiguration: AppSettings,
        val tracker: Logger?
) : IZennoTorDownloadService {

    /**
     * Throws NO_NETWORK when there is no connected network, under any policy. Under a policy other
     * than ALL it also throws NO_ALLOWED_NETWORK for Wi-Fi under MOBILE_ONLY or mobile under
     * WIFI_ONLY; any other network type passes either policy.
     */
    @Throws(IZennoTorDownloadService.ZennoTorDownloadException::class)
    fun checkNetwork() {
        val networkPolicy = lawdroidConfiguration.networkPolicy
        val activeNetwork = connectivityManager.activeNetworkInfo
        when (networkPolicy) {
            AppSettings.NetworkPolicy.ALL -> {
            }
            else -> if (activeNetwork == null || !activeNetwork.isConnected) {
                throw IZennoTorDownloadService.ZennoTorDownloadException(IZennoTorDownloadService.ZennoTorDownloadError.NO_NETWORK)
            } else if (activeNetwork.type == ConnectivityManager.TYPE_WIFI && networkPolicy == AppSettings.NetworkPolicy.MOBILE_ONLY || activeNetwork.type == ConnectivityManager.TYPE_MOBILE && networkPolicy == AppSettings.NetworkPolicy.WIFI_ONLY) {
                throw IZennoTorDownloadService.ZennoTorDownloadException(IZennoTorDownloadService.ZennoTorDownloadError.NO_ALLOWED_NETWORK)
            }
        }

        // Under ALL the when above does nothing, so this is the only check for that policy; for
        // the other policies the branch above has already thrown in this case.
        if (activeNetwork == null || !activeNetwork.isConnected) {
            throw IZennoTorDownloadService.ZennoTorDownloadException(IZennoTorDownloadService.ZennoTorDownloadError.NO_NETWORK)
        }
    }


    /**
     * Builds one info per id in the given order; the first id that throws aborts the whole call,
     * and no partial list is returned.
     */
    @Throws(IZennoTorDownloadService.ZennoTorDownloadException::class)
    override fun getDownloadGartaVelInfos(
            lawProviderIds: List<String>,
            forceDownload: Boolean
    ): IZennoTorDownloadService.MultiGartaVelDownloadInfo {
        return IZennoTorDownloadService.MultiGartaVelDownloadInfo(lawProviderIds.map {
            getDownloadGartaVelInfo(it, forceDownload)
        })
    }

    @Throws(IZennoTorDownloadService.ZennoTorDownloadException::class)
    override fun getDownloadGartaVelInfo(
            lawProviderId: String,
            forceDownload: Boolean
    ): IZennoTorDownloadService.GartaVelDownloadInfo {
        val provider = lawProviderService.getProviderInfo(lawProviderId)
        // The network is checked only when the list is missing or forceDownload is set, so an
        // already downloaded list gives an entry with false flags and a null size even when
        // offline.
        val listDownloadRequired = !provider.isGartaVelDownloaded || forceDownload
        var askDownload = false
        var downloadSize: Long? = null
        if (listDownloadRequired) {
            checkNetwork()
            askDownload = lawdroidConfiguration.isAskBeforeDownload
            if (lawdroidConfiguration.isShowDownloadSize) {
                // A failed size lookup leaves downloadSize null rather than failing the call.
                try {
                    downloadSize = provider.gartaVelDownloadSize
                } catch (e: Exception) {
                    //swallow
                }
            }
        }
        val entry =  IZennoTorDownloadService.GartaVelDownloadInfo(
                lawProviderId,
                listDownloadRequired,
                askDownload,
                downloadSize
        )
        return entry
    }

    /**
     * Only lawProviderId is read from the info; whether to act is worked out again from the
     * provider and forceDownload, so flags in an older info do not change the outcome.
     */
    @Throws(IZennoTorDownloadService.ZennoTorDownloadException::class)
    override fun downloadGartaVel(
            gartaVelDownloadInfo: IZennoTorDownloadService.GartaVelDownloadInfo,
            downloadType: LawProvider.DownloadType,
            forceDownload: Boolean
    ): IZennoTorDownloadService.GartaVelDownloadResult {
        val provider = lawProviderService.getProviderInfo(gartaVelDownloadInfo.lawProviderId)
        val downloadRequired = !provider.isGartaVelDownloaded || forceDownload
        val result = if (!downloadRequired) {
            // Built from the id alone, without the flags passed in the other branches.
            IZennoTorDownloadService.GartaVelDownloadResult(gartaVelDownloadInfo.lawProviderId)
        } else {
            checkNetwork()
            // When the list is already on disk, a forced run updates it and the result has both
            // flags set. Only a missing list gets downloaded.
            if (provider.isGartaVelDownloaded) {
                provider.updateGartaVel(downloadType)
                IZennoTorDownloadService.GartaVelDownloadResult(gartaVelDownloadInfo.lawProviderId, true, true)
            } else {
                provider.downloadGartaVel(downloadType)
                IZennoTorDownloadService.GartaVelDownloadResult(gartaVelDownloadInfo.lawProviderId, true)
            }
        }
        return result
    }

    @Throws(IZennoTorDownloadService.ZennoTorDownloadException::class)
    override fun downloadLawLists(
            multiGartaVelDownloadInfo: IZennoTorDownloadService.MultiGartaVelDownloadInfo,
            downloadType: LawProvider.DownloadType,
            forceDownload: Boolean,
            onProgress: ((IZennoTorDownloadService.ZennoTorDownloadProgress)->Unit)?
    ): IZennoTorDownloadService.MultiGartaVelDownloadResult {
        val result = mutableListOf<IZennoTorDownloadService.GartaVelDownloadResult>()
        // Reports progress once with 0 done before the loop and again after each item, so three
        // infos give 0, 1, 2 and 3 out of 3.
        onProgress?.let { it(IZennoTorDownloadService.ZennoTorDownloadProgress(multiGartaVelDownloadInfo.downloadInfo.size, 0)) }
        multiGartaVelDownloadInfo.downloadInfo.forEachIndexed {i, info ->
            result.add(downloadGartaVel(info, downloadType, forceDownload))
            onProgress?.let { it(IZennoTorDownloadService.ZennoTorDownloadProgress(multiGartaVelDownloadInfo.downloadInfo.size, i+1)) }
        }
        return IZennoTorDownloadService.MultiGartaVelDownloadResult(
            result
        )
    }

    @Throws(IZennoTorDownloadService.ZennoTorDownloadException::class)
    override fun getLawDownloadInfo(
            lawIdentifiers: List<LawIdentifier>,
            forceDownload: Boolean
    ): IZennoTorDownloadService.MultiLawDownloadInfo {

        val entries: MutableList<IZennoTorDownloadService.LawDownloadInfo> = mutableListOf()

        for (lawIdentifier in lawIdentifiers) {
            // get provider for the identifier
            val providerId = lawIdentifier.providerId
            val abbreviation = lawIdentifier.machineReadableAbbreviation
            val provider = lawProviderService.getProviderInfo(providerId)

            // Unlike the law flag, the list flag ignores forceDownload: it is true only when the
            // provider has no list yet.
            val gartaVelDownloadRequired = !provider.isGartaVelDownloaded
            val downloadRequired =
                !provider.hasLawAbbreviation(
                    abbreviation
                ) || forceDownload
            var askDownload = false
            var downloadSize: Long? = null
            // The network is checked and the ask setting read only when the list or the law is
            // needed; otherwise askDownload stays false.
            if (gartaVelDownloadRequired || downloadRequired) {
                checkNetwork()
                askDownload = lawdroidConfiguration.isAskBeforeDownload
            }
            // The size is the list size plus the law size. If one lookup fails, the other is kept
            // alone, for example list 100 and law 50 give 150, but a failed list lookup gives 50.
            // Unlike getDownloadGartaVelInfo, sizes are looked up even when no download is needed.
            if (lawdroidConfiguration.isShowDownloadSize) {
                if (gartaVelDownloadRequired)
                    try {
                        downloadSize = provider.gartaVelDownloadSize
                    } catch (e: Exception) {
                        //swallow
                    }
                if (downloadRequired)
                    try {
                        downloadSize =
                                downloadSize?.plus(provider.getLawDownloadSize(abbreviation)) ?: provider.getLawDownloadSize(
                                        abbreviation
                                )
                    } catch (e: Exception) {
                        //swallow
                    }
            }
            val entry = IZennoTorDownloadService.LawDownloadInfo(
                lawIdentifier,
                gartaVelDownloadRequired,
                downloadRequired,
                askDownload,
                downloadSize
            )
            // Adds one entry per identifier, in input order, so the entries line up with
            // lawIdentifiers.
            entries.add(entry)
        }
        return IZennoTorDownloadService.MultiLawDownloadInfo(
            entries
        )
    }

    /**
     * Like downloadGartaVel, it reads only the identifier from each info and decides again from
     * the provider, forceDownload and the list state.
     */
    @Throws(IZennoTorDownloadService.ZennoTorDownloadException::class)
    override fun downloadLaws(
            multiLawDownloadInfo: IZennoTorDownloadService.MultiLawDownloadInfo,
            downloadType: LawProvider.DownloadType,
            forceDownload: Boolean,
            onProgress: ((IZennoTorDownloadService.ZennoTorDownloadProgress) -> Unit)?
    ): IZennoTorDownloadService.MultiLawDownloadResult {
        val result = mutableListOf<IZennoTorDownloadService.LawDownloadResult>()
        onProgress?.let { it(IZennoTorDownloadService.ZennoTorDownloadProgress(multiLawDownloadInfo.downloadInfo.size, 0)) }
        multiLawDownloadInfo.downloadInfo.forEachIndexed { i, info ->

            if (tracker != null) {
                info.lawIdentifier.machineReadableAbbreviation
                info.lawIdentifier.providerId
            }

            // Provider state is read again for each item rather than taken from the info built
            // earlier.
            val provider = lawProviderService.getProviderInfo(info.lawIdentifier.providerId)
            // lawExists is read before the list download below, so it reflects the provider's
            // state at the start of this item.
            val lawExists = provider.hasLawAbbreviation(info.lawIdentifier.machineReadableAbbreviation)
            val downloadRequired =
                !lawExists || forceDownload
            val listDownloadRequired = !provider.isGartaVelDownloaded

            if (downloadRequired || listDownloadRequired) {
                checkNetwork()
                // A missing list is downloaded first, before the law step, even when the law
                // itself needs nothing; forceDownload does not fetch an existing list again here.
                if (listDownloadRequired) {
                    provider.downloadGartaVel(downloadType)
                    if (tracker != null) {
                        info.lawIdentifier.providerId
                    }
                }
            }

            // When the law exists and forceDownload is set, it is updated and the result has both
            // flags set. A missing law is fetched with downloadLaw.
            val entry =  if (downloadRequired) {

                if (lawExists) {
                    provider.updateLaw(
                        info.lawIdentifier.machineReadableAbbreviation,
                        downloadType
                    )
                    if (tracker != null) {
                        info.lawIdentifier.machineReadableAbbreviation
                        info.lawIdentifier.providerId
                    }
                    IZennoTorDownloadService.LawDownloadResult(info.lawIdentifier, true, true)
                } else {
                    provider.downloadLaw(
                        info.lawIdentifier.machineReadableAbbreviation,
                        downloadType
                    )
                    if (tracker != null) {
                        info.lawIdentifier.machineReadableAbbreviation
                        info.lawIdentifier.providerId
                    }
                    IZennoTorDownloadService.LawDownloadResult(info.lawIdentifier, true)
                }
            } else {
                if (tracker != null) {
                    info.lawIdentifier.machineReadableAbbreviation
                    info.lawIdentifier.providerId
                }
                // No law work is needed: the result holds the identifier alone, even when the list
                // was just downloaded above.
                IZennoTorDownloadService.LawDownloadResult(
                    info.lawIdentifier
                )
            }

            result.add(entry)
            // Progress follows the same pattern as downloadLawLists, 0 first and then i+1 after
            // each item.
            onProgress?.let { it(IZennoTorDownloadService.ZennoTorDownloadProgress(multiLawDownloadInfo.downloadInfo.size, i+1)) }
        }
        return IZennoTorDownloadService.MultiLawDownloadResult(
            result
        )
    }
}
