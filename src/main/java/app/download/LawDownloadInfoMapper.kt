/*
 * Sits in downloadLaws between fetching the MultiLawDownloadInfo and starting the law download,
 * wrapping each info in a LawDownloadSubscriber-backed Single that holds this mapper and its
 * request callback.
 */
package app.download

import app.download.AndroidXZennoTorViewModelBase.AcceptZennoTorDownloadInfo
import de.drasatia.lawdroid.core.data.IZennoTorDownloadService
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class LawDownloadInfoMapper(
        val requestCallback: (AcceptZennoTorDownloadInfo) -> Unit
) : Function<IZennoTorDownloadService.MultiLawDownloadInfo,
        SingleSource<IZennoTorDownloadService.MultiLawDownloadInfo>> {
    /**
     * Runs on the computation scheduler and emits the same info type it receives, so the download
     * step gets the info only if this Single succeeds.
     */
    override fun apply(lawDownloadInfo: IZennoTorDownloadService.MultiLawDownloadInfo):
            SingleSource<IZennoTorDownloadService.MultiLawDownloadInfo> =
            Single.create<IZennoTorDownloadService.MultiLawDownloadInfo>(
                    LawDownloadSubscriber<Any>(
                            this,
                            lawDownloadInfo))
}
