/*
 * Single source that calls downloadLaws on the subscribing thread with the parent call's request
 * type, force flag and progress callback, and emits the result.
 */
package app.download

import de.drasatia.lawdroid.core.data.IZennoTorDownloadService

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class LawDownloadSingle<T>(
    private val parent: AndroidXZennoTorViewModelBase.DownloadLawsCall,
    private val lawDownloadInfo: IZennoTorDownloadService.MultiLawDownloadInfo
) : SingleOnSubscribe<IZennoTorDownloadService.MultiLawDownloadResult> {
    override fun subscribe(emitter: SingleEmitter<IZennoTorDownloadService.MultiLawDownloadResult>) {
        try {
            emitter.onSuccess(parent.outer.zennoTorDownloadService.downloadLaws(
                lawDownloadInfo, parent.requestType, parent.forceDownload, parent.progressCallback
            ))
        } catch(e: Exception) {
            // Skips onError once the subscriber has disposed, so a failure after cancellation is
            // not delivered.
            if (!emitter.isDisposed) emitter.onError(e)
        }
    }
}
