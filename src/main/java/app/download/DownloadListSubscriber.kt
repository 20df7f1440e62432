/*
 * Emits a download info unchanged, either at once or only after the user answers a confirmation
 * request handed to the mapper's transform callback. A refusal becomes an error carrying
 * USER_DENIED.
 */
package app.download

import de.drasatia.lawdroid.core.data.IZennoTorDownloadService
import de.drasatia.lawdroid.core.exceptions.DownloadNotPossibleException


import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class DownloadListSubscriber(private val mapper: DownloadListMapper<*, *>,
                             private val downloadInfo: IZennoTorDownloadService.GartaVelDownloadInfo):
    SingleOnSubscribe<IZennoTorDownloadService.GartaVelDownloadInfo> {

    override fun subscribe(emitter: SingleEmitter<IZennoTorDownloadService.GartaVelDownloadInfo>) {
        try {
            // Success or USER_DENIED comes later from the callbacks that mapper.transform receives.
            if (downloadInfo.askUser) {
                mapper.transform(AndroidXZennoTorViewModelBase.AcceptDownloadInfo(
                        downloadInfo.estimatedDownloadSize,
                        { emitter.onSuccess(downloadInfo) },
                        { emitter.onError(IZennoTorDownloadService.ZennoTorDownloadException(IZennoTorDownloadService.ZennoTorDownloadError.USER_DENIED)) }
                ))
            } else {
                // No confirmation is needed, so the Single succeeds synchronously with the same
                // info.
                emitter.onSuccess(downloadInfo)
            }
        } catch (e: Exception) {
            // Only exceptions thrown while building or dispatching the request land here, and they
            // are dropped once the subscriber has disposed.
            if (!emitter.isDisposed) emitter.onError(e)
        }
    }
}
