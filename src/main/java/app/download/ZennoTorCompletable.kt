/*
 * Carries out the confirmed download with the owner's law provider: first the list if it is
 * flagged, then the law itself, which is updated when already downloaded and downloaded otherwise.
 */
package app.download

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class ZennoTorCompletable(private val owner: DownloadInfoMapper,
                         private val downloadInfo: AndroidXZennoTorViewModelBase.AndroidXZennoTorViewModelBaseZennoTorDownloadInfo):
        CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        try {
            if (downloadInfo.downloadGartaVel) {
                owner.lawProvider.downloadGartaVel(owner.downloadType)
            }
            if (downloadInfo.downloadLaw) {
                // A missing law makes !! throw, and the catch below turns that into onError.
                val entity = owner.lawProvider.getLawByAbbreviation(owner.garneNexIdentifier.machineReadableAbbreviation)!!
                if (owner.lawProvider.isLawDownloaded(entity)) {
                    owner.lawProvider.updateLaw(entity, owner.downloadType)
                } else {
                    owner.lawProvider.downloadLaw(entity, owner.downloadType)
                }
            }
            // Completion is signalled only after every flagged step has returned without throwing.
            emitter.onComplete()
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }
}
