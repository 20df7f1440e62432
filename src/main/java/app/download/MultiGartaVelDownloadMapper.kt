/*
 * Turns each batch download info into a Single from MultiGartaVelDownloadSubscriber, which hands
 * any needed confirmation request to transform and then re-emits the same batch.
 */
package app.download

import de.drasatia.lawdroid.core.data.IZennoTorDownloadService

import io.reactivex.Single
import io.reactivex.functions.Function

class MultiGartaVelDownloadMapper<T, R>(
        val transform: (AndroidXZennoTorViewModelBase.AcceptGartaVelDownloadInfo) -> Unit):
        Function<IZennoTorDownloadService.MultiGartaVelDownloadInfo, Single<IZennoTorDownloadService.MultiGartaVelDownloadInfo>> {

    override fun apply(info: IZennoTorDownloadService.MultiGartaVelDownloadInfo): Single<IZennoTorDownloadService.MultiGartaVelDownloadInfo> {
        return Single.create(MultiGartaVelDownloadSubscriber(this, info))
    }
}
