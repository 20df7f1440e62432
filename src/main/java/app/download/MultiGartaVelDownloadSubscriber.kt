/*
 * Decides whether a batch needs user confirmation and, if so, leaves the Single's outcome to
 * callbacks passed through the owner's transform. Acceptance emits the batch unchanged, and
 * refusal emits a DownloadNotPossibleException with USER_ABORT.
 */
package app.download

import de.drasatia.lawdroid.core.data.IZennoTorDownloadService
import de.drasatia.lawdroid.core.exceptions.DownloadNotPossibleException


import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class MultiGartaVelDownloadSubscriber(
        private val owner: MultiGartaVelDownloadMapper<*, *>,
        private val downloadInfo: IZennoTorDownloadService.MultiGartaVelDownloadInfo):
        SingleOnSubscribe<IZennoTorDownloadService.MultiGartaVelDownloadInfo> {

    override fun subscribe(emitter: SingleEmitter<IZennoTorDownloadService.MultiGartaVelDownloadInfo>) {
        try {
            // One entry with askUser set is enough to ask once for the whole batch; for example,
            // three entries with only the second flagged still trigger a single request.
            if (downloadInfo.downloadInfo.any { it.askUser }) {
                val allowedDownloadInfo = AndroidXZennoTorViewModelBase.AcceptGartaVelDownloadInfo(
                        downloadInfo,
                        { emitter.onSuccess(downloadInfo) },
                        { emitter.onError(DownloadNotPossibleException("Cannot download law list of some laws. User aborted download.", DownloadNotPossibleException.DownloadBlockReason.USER_ABORT)) }
                )
                owner.transform(allowedDownloadInfo)
            } else {
                emitter.onSuccess(downloadInfo)
            }
        } catch (e: Exception) {
            if (!emitter.isDisposed) emitter.onError(e)
        }
    }
}
