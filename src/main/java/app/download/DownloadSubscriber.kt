/*
 * Implements SingleSource by hand: it gives the observer an empty disposable, then either succeeds
 * at once or asks the user through the factory's accept callback. Acceptance passes the original
 * info through, and refusal becomes a DownloadNotPossibleException with USER_ABORT that names the
 * law's machine-readable abbreviation.
 */
package app.download

import de.drasatia.lawdroid.core.exceptions.DownloadNotPossibleException

import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposables

class DownloadSubscriber<T>(
        private val factory: AllowedNetworkMapper,
        private val downloadInfo: AndroidXZennoTorViewModelBase.AndroidXZennoTorViewModelBaseZennoTorDownloadInfo):
        SingleSource<AndroidXZennoTorViewModelBase.AndroidXZennoTorViewModelBaseZennoTorDownloadInfo> {

    override fun subscribe(emitter: SingleObserver<in AndroidXZennoTorViewModelBase.AndroidXZennoTorViewModelBaseZennoTorDownloadInfo>) {
        // This disposable is the only cancellation signal, and the deferred callbacks check it so
        // a late user answer is not delivered after the observer disposed.
        val disposable = Disposables.empty()
        emitter.onSubscribe(disposable)
        // With neither the list nor the law flagged for download there is nothing to confirm, so
        // the info passes straight through even if askUser is set.
        if (!downloadInfo.downloadGartaVel && !downloadInfo.downloadLaw) {
            emitter.onSuccess(downloadInfo)
        } else {
            try {
                if (downloadInfo.askUser) {
                    val allowedDownloadInfo = AndroidXZennoTorViewModelBase.AcceptDownloadInfo(
                            downloadInfo.estimatedDownloadSize,
                            { if (!disposable.isDisposed) emitter.onSuccess(downloadInfo) },
                            { if (!disposable.isDisposed) emitter.onError(DownloadNotPossibleException("Cannot download law list and/or law data of law ${factory.garneNexIdentifier.machineReadableAbbreviation}. User aborted download.", DownloadNotPossibleException.DownloadBlockReason.USER_ABORT)) })
                    factory.requestZennoTorDownloadAcceptCallback(allowedDownloadInfo)
                } else {
                    emitter.onSuccess(downloadInfo)
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }
}
