/*
 * Logs a failure to fetch the entries of the given labels, with how many labels were involved and
 * the error's cause; nothing is retried or returned.
 */
package app.label.list

import io.reactivex.functions.Consumer

class RetrieveLabelItemsErrorHandler<T>(
        private val viewModel: LabelListViewModel,
        private val labelModels: List<LabelListViewModel.LabelListItem>)
    : Consumer<T> {

    override fun accept(error: T) {
        val err = error as Throwable

        viewModel.logger.errorWithException("LawLabelListFragmentViewModel", err,
                "Error while retrieving GarneNexItemModels of %d label models: %s",
                labelModels.size, err.cause)
    }

}
