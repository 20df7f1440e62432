/*
 * Supplies the step of downloadGartaVelAndLaw that sits between computing the download decision
 * and DownloadInfoMapper, turning each decision into a DownloadSubscriber that holds this mapper,
 * and so its identifier and accept callback.
 */
package app.download

import app.download.AndroidXZennoTorViewModelBase.AcceptDownloadInfo
import app.download.AndroidXZennoTorViewModelBase.AndroidXZennoTorViewModelBaseZennoTorDownloadInfo
import app.law.identifier.GarneNexIdentifier
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class AllowedNetworkMapper(
        val garneNexIdentifier: GarneNexIdentifier,
        val requestZennoTorDownloadAcceptCallback: (AcceptDownloadInfo) -> Unit
) : Function<AndroidXZennoTorViewModelBaseZennoTorDownloadInfo, SingleSource<AndroidXZennoTorViewModelBaseZennoTorDownloadInfo>> {
    /**
     * Returns DownloadSubscriber directly as the SingleSource, so the download step only proceeds
     * when this source succeeds.
     */
    override fun apply(downloadInfo: AndroidXZennoTorViewModelBaseZennoTorDownloadInfo):
            SingleSource<AndroidXZennoTorViewModelBaseZennoTorDownloadInfo> =
            DownloadSubscriber<Any>(this, downloadInfo)
}
