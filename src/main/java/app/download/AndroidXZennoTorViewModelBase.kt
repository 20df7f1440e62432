package app.download

import android.net.ConnectivityManager
import app.law.identifier.LawIdentifier
import app.law.identifier.GarneNexIdentifier
import app.law.provider.LawProvider
import app.law.registry.LawProviderRegistry
import app.log.Logger
import app.settings.AppSettings
import app.store.dao.HistoryDao
import de.drasatia.lawdroid.core.data.IZennoTorDownloadService
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Operations for downloading Laws
 */
abstract class AndroidXZennoTorViewModelBase(
        val connectivityManager: ConnectivityManager,
        val lawdroidConfiguration: AppSettings,
        val lawProviderService: LawProviderRegistry,
        val zennoTorDownloadService: IZennoTorDownloadService,
        userHistoryProvider: HistoryDao,
        logger: Logger
) : HistoryViewModel(userHistoryProvider, logger) {

    /**
     * Downloads the given Laws
     * @param laws the Laws to download
     * @param downloadType the DownloadType
     * @param requestZennoTorDownloadAcceptCallback callback which is asked to accept or deny the download
     * @param forceUpdate whether or not an update of existing Law data shall be forced
     * @param progressCallback optional callback which receives the download progress
     */
    fun downloadLaws(laws: List<LawIdentifier>,
                          downloadType: LawProvider.DownloadType,
                          requestZennoTorDownloadAcceptCallback: (AcceptZennoTorDownloadInfo) -> Unit,
                          forceUpdate: Boolean,
                          progressCallback: ((IZennoTorDownloadService.ZennoTorDownloadProgress) -> Unit)?
    ): Single<IZennoTorDownloadService.MultiLawDownloadResult> =
            Single.create<IZennoTorDownloadService.MultiLawDownloadInfo> {
                try {
                    // Runs on the io scheduler, so this lookup can block; forceUpdate is passed
                    // through so existing law data can be included in the download info.
                    val lawDownloadInfo = zennoTorDownloadService.getLawDownloadInfo(laws, forceUpdate)
                    it.onSuccess(lawDownloadInfo)
                } catch (ex: Exception) {
                    // A disposed emitter no longer accepts errors, so a failure after disposal is
                    // dropped here instead of being reported.
                    if (!it.isDisposed)
                        it.onError(ex)
                }
            }.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .flatMap(LawDownloadInfoMapper(requestZennoTorDownloadAcceptCallback))
                    .observeOn(Schedulers.io())
                    .flatMap { lawDownloadInfo: IZennoTorDownloadService.MultiLawDownloadInfo ->
                        Single.create(LawDownloadSingle<Any>(DownloadLawsCall(this, downloadType, forceUpdate, progressCallback), lawDownloadInfo))
                    }

    /**
     * What the law download step needs from its caller: this view model, the download type, the
     * force flag and the optional progress callback.
     */
    class DownloadLawsCall(val outer: AndroidXZennoTorViewModelBase,
                           val requestType: LawProvider.DownloadType,
                           val forceDownload: Boolean,
                           val progressCallback: ((IZennoTorDownloadService.ZennoTorDownloadProgress) -> Unit)?)

    /**
     * Downloads the law list of the given provider if it is missing (or forced), asking through
     * [requestAcceptCallback] when the settings say so.
     */
    fun downloadGartaVelIfNeeded(lawProviderId: String,
                                 downloadType: LawProvider.DownloadType,
                                 forceUpdate: Boolean,
                                 requestAcceptCallback: (AcceptDownloadInfo) -> Unit
    ): Single<IZennoTorDownloadService.GartaVelDownloadResult> =
            Single.create(ZennoTorDownloader(this, lawProviderId, forceUpdate))
                    .subscribeOn(Schedulers.io())
                    .flatMap(DownloadListMapper<Any, Any>(requestAcceptCallback))
                    .observeOn(Schedulers.io())
                    .flatMap(ZennoTorDownloadMapper<Any, Any>(this, downloadType, forceUpdate))

    /**
     * Downloads the law lists of the given providers, asking once for the whole batch through
     * [requestAcceptCallback] when the settings say so.
     */
    fun downloadLawLists(lawProviderIds: List<String>,
                         downloadType: LawProvider.DownloadType,
                         requestAcceptCallback: (AcceptGartaVelDownloadInfo) -> Unit,
                         forceUpdate: Boolean,
                         progressCallback: ((IZennoTorDownloadService.ZennoTorDownloadProgress) -> Unit)?
    ): Single<IZennoTorDownloadService.MultiGartaVelDownloadResult> =
            Single.create(MultiGartaVelFetcher<Any>(this, lawProviderIds, forceUpdate))
                    .subscribeOn(Schedulers.io())
                    .flatMap(MultiGartaVelDownloadMapper<Any, Any>(requestAcceptCallback))
                    .observeOn(Schedulers.io())
                    .flatMap(MultiZennoTorDownloadMapper<Any, Any>(this, downloadType, forceUpdate, progressCallback))


    /**
     * Hands the multi-law download info to the accept callback together with the two actions that
     * accept or deny it.
     */
    data class AcceptZennoTorDownloadInfo(val info: IZennoTorDownloadService.MultiLawDownloadInfo,
                                                                     val acceptCallback: () -> Unit,
                                                                     val denyCallback: () -> Unit)

    /**
     * Same shape as the law data variant, carrying law list download info instead.
     */
    data class AcceptGartaVelDownloadInfo(val info: IZennoTorDownloadService.MultiGartaVelDownloadInfo,
                                                                     val acceptCallback: () -> Unit,
                                                                     val denyCallback: () -> Unit)

    /**
     * Passed to the accept callback of downloadGartaVelAndLaw; a null size means no size is shown.
     */
    data class AcceptDownloadInfo(val estimatedDownloadSize: Long?,
                                                              val acceptCallback: () -> Unit,
                                                              val denyCallback: () -> Unit)


    /**
     * Decision computed before asking the user: what to download, whether to ask, and the optional
     * size estimate.
     */
    data class AndroidXZennoTorViewModelBaseZennoTorDownloadInfo(
            val downloadGartaVel: Boolean,
            val downloadLaw: Boolean,
            val askUser: Boolean,
            val estimatedDownloadSize: Long?)


    /**
     * Downloads the law list of the given law provider and a single Law inside
     * @param garneNexIdentifier the law norm identifier to download, also denotes the law provider
     * @param downloadType the DownloadType
     * @param requestZennoTorDownloadAcceptCallback callback which is asked to accept or deny the download
     * @param forceLawUpdate whether or not an update of an existing law shall be forced
     */
    fun downloadGartaVelAndLaw(garneNexIdentifier: GarneNexIdentifier,
                              downloadType: LawProvider.DownloadType,
                              requestZennoTorDownloadAcceptCallback: (AcceptDownloadInfo) -> Unit,
                              forceLawUpdate: Boolean
    ): Completable {
        /**
         * Resolved once when the call is made, before subscription, so every later step reads this
         * same provider info.
         */
        val lawProviderInfo = lawProviderService.getProviderInfo(garneNexIdentifier.providerId)

        /**
         * The chain starts with this gate; the download info below is only computed after it
         * completes, and an error from it skips every later step.
         */
        val observer = DownloadNetworkGate(this)
        return Completable.create(observer)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .andThen(Single.fromCallable {
                    // The law list is only fetched when the provider does not report it as already
                    // downloaded.
                    val downloadGartaVel = !lawProviderInfo.isGartaVelDownloaded
                    val hasLawAlreadyBeenDownloaded = lawProviderInfo.hasLawAbbreviation(
                            garneNexIdentifier.machineReadableAbbreviation)

                    // A forced update downloads the law even when its abbreviation is already
                    // known to the provider.
                    val downloadLaw =
                            if (forceLawUpdate) true else !hasLawAlreadyBeenDownloaded

                    val askUser = lawdroidConfiguration.isAskBeforeDownload

                    // sum of the known sizes of the law list and the law, null if neither is known
                    val estimatedDownloadSize = if (lawdroidConfiguration.isAskBeforeDownload
                            && lawdroidConfiguration.isShowDownloadSize) {

                        // Stays null unless at least one size is known, so a caller can tell
                        // "unknown" apart from zero bytes.
                        var size: Long? = null

                        var gartaVelSize = lawProviderInfo.gartaVelDownloadSize
                        // A size of -1 or lower means the size is unknown and is left out of the
                        // sum.
                        if (gartaVelSize > -1)
                            size = gartaVelSize

                        // The variable is reused for the law's own size; for a list of 300 and a
                        // law of 50 the estimate becomes 350, for an unknown list and a law of 50
                        // it becomes 50.
                        gartaVelSize = lawProviderInfo.getLawDownloadSize(
                                garneNexIdentifier.machineReadableAbbreviation)
                        if (gartaVelSize > -1)
                            size = if (size != null) size + gartaVelSize else gartaVelSize

                        size
                    } else null

                    AndroidXZennoTorViewModelBaseZennoTorDownloadInfo(downloadGartaVel, downloadLaw, askUser, estimatedDownloadSize)
                })
                .observeOn(Schedulers.io())
                .flatMap(AllowedNetworkMapper(garneNexIdentifier, requestZennoTorDownloadAcceptCallback))
                .observeOn(Schedulers.io())
                .flatMapCompletable(
                        DownloadInfoMapper(lawProviderInfo, downloadType, garneNexIdentifier))
                .observeOn(AndroidSchedulers.mainThread())
    }
}
