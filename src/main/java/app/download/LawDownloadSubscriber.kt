package app.download

import de.drasatia.lawdroid.core.data.IZennoTorDownloadService

import f0.e.b.c.f.a.ha1

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import java.util.concurrent.CancellationException

/**
 * Emits the same download info it was given, either at once or after the user answers, so the
 * result is never a changed copy.
 */
internal class LawDownloadSubscriber<T>(
    private val source: AndroidXZennoTorViewModelBase.LawDownloadInfoMapper,
    private val lawDownloadInfo: IZennoTorDownloadService.MultiLawDownloadInfo
) : SingleOnSubscribe<IZennoTorDownloadService.MultiLawDownloadInfo> {
    override fun subscribe(emitter: SingleEmitter<IZennoTorDownloadService.MultiLawDownloadInfo>) {
        ha1.a(emitter) {
            // Downloads that need confirmation are handed to the user before the emitter continues
            if (this.lawDownloadInfo.downloadInfo.any { it.askUser }) {
                // The emitter stays pending until the user calls accept or deny; a denial surfaces
                // as CancellationException, which downstream can tell apart from download
                // failures.
                source.acceptSubject.accept(
                    AndroidXZennoTorViewModelBase.AcceptZennoTorDownloadInfo(
                        info = lawDownloadInfo,
                        accept = { emitter.onSuccess(lawDownloadInfo) },
                        deny = { emitter.onError(CancellationException()) }
                    )
                )
            } else {
                emitter.onSuccess(lawDownloadInfo)
            }
        }
    }
}
