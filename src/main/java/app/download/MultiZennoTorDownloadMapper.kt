/*
 * Creates, for each batch info, a Single that runs the batch download through
 * MultiZennoTorDownloadSubscriber. The subscriber reads service, zennoTor, refresh and transform
 * from this object, so these stay the same for every batch it maps.
 */
package app.download

import app.law.provider.LawProvider

import de.drasatia.lawdroid.core.data.IZennoTorDownloadService

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Maps batch info to a download-result Single; transform receives the progress of the
 * download itself.
 */
class MultiZennoTorDownloadMapper<T, R>(
        val service: AndroidXZennoTorViewModelBase,
        val zennoTor: LawProvider.DownloadType,
        val refresh: Boolean,
        val transform: ((IZennoTorDownloadService.ZennoTorDownloadProgress) -> Unit)?):
        Function<IZennoTorDownloadService.MultiGartaVelDownloadInfo, Single<IZennoTorDownloadService.MultiGartaVelDownloadResult>> {

    /**
     * Nothing runs until the returned Single is subscribed.
     */
    override fun apply(info: IZennoTorDownloadService.MultiGartaVelDownloadInfo): Single<IZennoTorDownloadService.MultiGartaVelDownloadResult> =
            Single.create(MultiZennoTorDownloadSubscriber(this, info))
}
