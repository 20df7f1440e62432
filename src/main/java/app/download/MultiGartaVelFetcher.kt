/*
 * Fetches download information for the given list of identifiers on subscription, passing
 * includeLaws to the service, and emits it. Its output type is the input type of
 * MultiGartaVelDownloadMapper and MultiZennoTorDownloadMapper.
 */
package app.download

import de.drasatia.lawdroid.core.data.IZennoTorDownloadService

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class MultiGartaVelFetcher<T>(
        private val service: AndroidXZennoTorViewModelBase,
        private val gartaVel: List<String>,
        private val includeLaws: Boolean):
        SingleOnSubscribe<IZennoTorDownloadService.MultiGartaVelDownloadInfo> {

    override fun subscribe(emitter: SingleEmitter<IZennoTorDownloadService.MultiGartaVelDownloadInfo>) {
        try {
            // get download information
            val downloadInfo = service.zennoTorDownloadService.getDownloadGartaVelInfos(gartaVel, includeLaws)
            emitter.onSuccess(downloadInfo)
        } catch (e: Exception) {
            // Errors that arrive after disposal are dropped.
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }
}
