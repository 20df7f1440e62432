/*
 * Maps one download info to a Single that performs the download through DownloadSingleSubscriber,
 * which reads service, zennoTor and refresh from this mapper. Nothing runs until subscription.
 */
package app.download

import app.law.provider.LawProvider

import de.drasatia.lawdroid.core.data.IZennoTorDownloadService

import io.reactivex.Single
import io.reactivex.functions.Function

class ZennoTorDownloadMapper<T, R>(
        val service: AndroidXZennoTorViewModelBase,
        val zennoTor: LawProvider.DownloadType,
        val refresh: Boolean):
        Function<IZennoTorDownloadService.GartaVelDownloadInfo, Single<IZennoTorDownloadService.GartaVelDownloadResult>> {

    override fun apply(info: IZennoTorDownloadService.GartaVelDownloadInfo): Single<IZennoTorDownloadService.GartaVelDownloadResult> {
        return Single.create(DownloadSingleSubscriber(this, info))
    }
}
