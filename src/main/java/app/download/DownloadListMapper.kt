/*
 * Wraps each incoming download info in a Single built by DownloadListSubscriber, which may send a
 * confirmation request through the transform callback before it emits the same info.
 */
package app.download

import de.drasatia.lawdroid.core.data.IZennoTorDownloadService

import io.reactivex.Single
import io.reactivex.functions.Function

class DownloadListMapper<T, R>(val transform: (AndroidXZennoTorViewModelBase.AcceptDownloadInfo) -> Unit):
    Function<IZennoTorDownloadService.GartaVelDownloadInfo, Single<IZennoTorDownloadService.GartaVelDownloadInfo>> {

    override fun apply(info: IZennoTorDownloadService.GartaVelDownloadInfo): Single<IZennoTorDownloadService.GartaVelDownloadInfo> {
        return Single.create(DownloadListSubscriber(this, info))
    }
}
