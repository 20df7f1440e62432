/*
 * Runs the batch download synchronously within subscribe, passing the owner's download type,
 * refresh flag and optional progress callback to the service, then emits either the result or the
 * thrown exception.
 */
package app.download

import de.drasatia.lawdroid.core.data.IZennoTorDownloadService

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Runs the batch download, passing transform on so the service reports its progress.
 */
class MultiZennoTorDownloadSubscriber(
        private val owner: MultiZennoTorDownloadMapper<*, *>,
        private val downloadInfo: IZennoTorDownloadService.MultiGartaVelDownloadInfo):
        SingleOnSubscribe<IZennoTorDownloadService.MultiGartaVelDownloadResult> {

    override fun subscribe(emitter: SingleEmitter<IZennoTorDownloadService.MultiGartaVelDownloadResult>) {
        try {
            val result = owner.service.zennoTorDownloadService.downloadLawLists(
                    downloadInfo, owner.zennoTor, owner.refresh, owner.transform)
            emitter.onSuccess(result)
        } catch (e: Exception) {
            // A failure that arrives after disposal is not reported.
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }
}
