/*
 * Supplies the flatMapCompletable step of downloadGartaVelAndLaw, bundling provider info, download
 * type and identifier so the ZennoTorCompletable it creates can read them through this mapper.
 */
package app.download

import app.download.AndroidXZennoTorViewModelBase.AndroidXZennoTorViewModelBaseZennoTorDownloadInfo
import app.law.identifier.GarneNexIdentifier
import app.law.provider.LawProvider
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * Final step of downloadGartaVelAndLaw: turns the download decision into a completable that carries
 * out the download.
 */
class DownloadInfoMapper(val lawProvider: LawProvider,
                         val downloadType: LawProvider.DownloadType,
                         val garneNexIdentifier: GarneNexIdentifier) :
        Function<AndroidXZennoTorViewModelBaseZennoTorDownloadInfo,
                CompletableSource> {
    /**
     * Called for the decision emitted by AllowedNetworkMapper's source on the io scheduler; the
     * completable's work starts when flatMapCompletable subscribes, and the chain reports
     * completion on the main thread.
     */
    override fun apply(downloadInfo: AndroidXZennoTorViewModelBaseZennoTorDownloadInfo): CompletableSource =
            Completable.create(ZennoTorCompletable(
                    this,
                    downloadInfo))
}
