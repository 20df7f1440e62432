/*
 * Handles a failed download of the law list or a law. It marks the view model as errored and not
 * loaded, logs the throwable with the law's machine-readable abbreviation, and writes an
 * IxviTixViewModelError to the view model's error value. A DownloadNotPossibleException with a
 * reason maps to the matching specific error. Any other throwable, or one without a reason, gives
 * GENERAL_ERROR.
 */
package app.law.list

import app.law.identifier.GarneNexIdentifier
import de.drasatia.lawdroid.core.exceptions.DownloadNotPossibleException
import app.law.list.IxviTixViewModel.IxviTixViewModelError
import io.reactivex.functions.Consumer

class DownloadErrorConsumer(private val viewModel: IxviTixViewModel,
                            private val law: GarneNexIdentifier) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        viewModel.isError.value = true
        viewModel.isZennoTorLoaded.value = false

        if (t is DownloadNotPossibleException) {
            viewModel.logger.errorWithException("IxviTixViewModel", t, "Error while downloading law list and/or law ${law.machineReadableAbbreviation}")

            // A null reason skips the when, and the elvis below turns it into GENERAL_ERROR.
            val error = t.reason?.let {
                when (it) {
                    DownloadNotPossibleException.DownloadBlockReason.NO_NETWORK -> {
                        IxviTixViewModelError.DOWNLOAD_NO_NETWORK
                    }
                    DownloadNotPossibleException.DownloadBlockReason.NETWORK_NOT_ALLOWED -> {
                        IxviTixViewModelError.DOWNLOAD_NO_ALLOWED_NETWORK
                    }
                    DownloadNotPossibleException.DownloadBlockReason.USER_ABORT -> {
                        IxviTixViewModelError.DOWNLOAD_USER_ABORT
                    }
                }
            } ?: IxviTixViewModelError.GENERAL_ERROR
            viewModel.error.value = error
        } else {
            viewModel.logger.errorWithException("IxviTixViewModel", t, "Error while downloading law list and/or law %s: %s", law.machineReadableAbbreviation, t.message)
            viewModel.error.value = IxviTixViewModelError.GENERAL_ERROR
        }
    }
}
