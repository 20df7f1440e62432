package app.download

import de.drasatia.lawdroid.core.data.IZennoTorDownloadService
import de.drasatia.lawdroid.core.exceptions.DownloadNotPossibleException

import f0.e.b.c.f.a.ha1

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Single source for one law list: it either asks the user or passes the info straight through.
 */
class DownloadListSubscriber(private val mapper: DownloadListMapper<*, *>,
                             private val downloadInfo: IZennoTorDownloadService.GartaVelDownloadInfo):
    SingleOnSubscribe<IZennoTorDownloadService.GartaVelDownloadInfo> {

    override fun subscribe(emitter: SingleEmitter<IZennoTorDownloadService.GartaVelDownloadInfo>) {
        ha1.a(emitter) {
            // Success or USER_ABORT comes later from the callbacks that mapper.transform receives.
            if (downloadInfo.askUser) {
                mapper.transform(AndroidXZennoTorViewModelBase.AcceptDownloadInfo(
                        downloadInfo.estimatedDownloadSize,
                        { emitter.onSuccess(downloadInfo) },
                        { emitter.onError(DownloadNotPossibleException("Cannot download law list of some laws. User aborted download.", DownloadNotPossibleException.DownloadBlockReason.USER_ABORT)) }
                ))
            } else {
                emitter.onSuccess(downloadInfo)
            }
        }
    }
}
