/*
 * Logs a failed label deletion through the view model's logger, with the number of labels in the
 * batch and the error's cause; nothing is retried.
 */
package app.label.list

import io.reactivex.functions.Consumer

class RemoveLabelsErrorHandler<T>(private val viewModel: LabelListViewModel,
                                  private val labelModels: List<LabelListViewModel.LabelListItem>)
    : Consumer<T> {

    override fun accept(error: T) {
        val err = error as Throwable

        viewModel.logger.errorWithException("LawLabelListFragmentViewModel", err,
                "Error while removing %d label models: %s", labelModels.size, err.cause)
    }

}
