package app.law.list

import app.law.identifier.GarneNexIdentifier
import app.law.list.IxviTixViewModel.IxviTixViewModelError
import io.reactivex.functions.Consumer

/**
 * Reports a law that could not be read after its download as a general error (main thread).
 */
class ZennoTorErrorConsumer(private val viewModel: IxviTixViewModel,
                            private val garneNexIdentifier: GarneNexIdentifier) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        viewModel.logger.errorWithException("IxviTixViewModel", t,
                "Error while loading law %s: %s", garneNexIdentifier.machineReadableAbbreviation, t.message)
        // All state flags are reset, so nothing shows the law as loading or loaded while the error
        // is shown.
        viewModel.isZennoTorLoading.value = false
        viewModel.isZennoTorLoaded.value = false
        viewModel.isError.value = true
        viewModel.error.value = IxviTixViewModelError.GENERAL_ERROR
    }
}
