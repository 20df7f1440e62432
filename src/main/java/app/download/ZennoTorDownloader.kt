/*
 * Wraps a blocking download-info lookup for one file name in a Single, emitting either the service
 * result or the thrown exception.
 */
package app.download

import de.drasatia.lawdroid.core.data.IZennoTorDownloadService
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class ZennoTorDownloader(
    private val dependencies: AndroidXZennoTorViewModelBase, private val fileName: String,
    private val useCache: Boolean
) :
    SingleOnSubscribe<IZennoTorDownloadService.GartaVelDownloadInfo> {
    override fun subscribe(emitter: SingleEmitter<IZennoTorDownloadService.GartaVelDownloadInfo>) {
        try {
            // This runs on whichever thread subscribes, and useCache goes to the service
            // unchanged.
            val result = dependencies.zennoTorDownloadService.getDownloadGartaVelInfo(fileName, useCache)
            emitter.onSuccess(result)
        } catch (e: Exception) {
            // The error is only passed on while the emitter is not disposed.
            val createEmitter = emitter
            if (!createEmitter.isDisposed) {
                createEmitter.onError(e)
            }
        }

    }
}
