package app.download

import de.drasatia.lawdroid.core.data.IZennoTorDownloadService
import h0.a.q
import h0.a.s
import h0.a.x.e.e.a.a_2

/**
 * Fetches the law list info for fileName, optionally from cache, and passes the result or any
 * thrown exception to the emitter.
 */
class ZennoTorDownloader(
    private val dependencies: AndroidXZennoTorViewModelBase, private val fileName: String?,
    private val useCache: Boolean
) :
    s<IZennoTorDownloadService.GartaVelDownloadInfo> {
    override fun a(emitter: q<IZennoTorDownloadService.GartaVelDownloadInfo>) {
        try {
            val result = dependencies.zennoTorDownloadService.getDownloadGartaVelInfo(fileName, useCache)
            (emitter as a_2<IZennoTorDownloadService.GartaVelDownloadInfo>).a(result)
        } catch (e: Exception) {
            // The error is only passed on while h() on the emitter is false.
            val createEmitter = emitter as a_2<IZennoTorDownloadService.GartaVelDownloadInfo>
            if (!createEmitter.h()) {
                createEmitter.a(e)
            }
        }

    }
}
