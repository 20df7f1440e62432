/*
 * Performs the download for one info object on subscription, using the service, download type and
 * refresh flag held by the owning ZennoTorDownloadMapper, and emits the service's result.
 */
package app.download

import de.drasatia.lawdroid.core.data.IZennoTorDownloadService

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class DownloadSingleSubscriber(
        private val owner: ZennoTorDownloadMapper<*, *>,
        private val downloadInfo: IZennoTorDownloadService.GartaVelDownloadInfo):
        SingleOnSubscribe<IZennoTorDownloadService.GartaVelDownloadResult> {

    override fun subscribe(emitter: SingleEmitter<IZennoTorDownloadService.GartaVelDownloadResult>) {
        try {
            // download law list
            val result = owner.service.zennoTorDownloadService.downloadGartaVel(downloadInfo, owner.zennoTor, owner.refresh)
            emitter.onSuccess(result)
        } catch (e: Exception) {
            // A failure after disposal is dropped rather than sent to a subscriber that no longer
            // listens.
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }
}
