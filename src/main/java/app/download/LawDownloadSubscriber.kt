package app.download

import de.drasatia.lawdroid.core.data.IZennoTorDownloadService


import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Emits the same download info it was given, either at once or after the user answers, so the
 * result is never a changed copy.
 */
internal class LawDownloadSubscriber<T>(
    private val source: LawDownloadInfoMapper,
    private val lawDownloadInfo: IZennoTorDownloadService.MultiLawDownloadInfo
) : SingleOnSubscribe<IZennoTorDownloadService.MultiLawDownloadInfo> {
    override fun subscribe(emitter: SingleEmitter<IZennoTorDownloadService.MultiLawDownloadInfo>) {
        try {
            // Downloads that need confirmation are handed to the user before the emitter continues
            if (this.lawDownloadInfo.downloadInfo.any { it.askUser }) {
                // The emitter stays pending until the user calls accept or deny; a denial surfaces
                // as ZennoTorDownloadException(USER_DENIED), which downstream maps to the user
                // abort.
                source.requestCallback(
                    AndroidXZennoTorViewModelBase.AcceptZennoTorDownloadInfo(
                        lawDownloadInfo,
                        { emitter.onSuccess(lawDownloadInfo) },
                        { emitter.onError(IZennoTorDownloadService.ZennoTorDownloadException(IZennoTorDownloadService.ZennoTorDownloadError.USER_DENIED)) }
                    )
                )
            } else {
                emitter.onSuccess(lawDownloadInfo)
            }
        } catch (e: Exception) {
            if (!emitter.isDisposed) emitter.onError(e)
        }
    }
}
