/*
 * Logs a failure to add a new label through the view model's logger, with the throwable, the
 * requested label name and its message.
 */
package app.label.select

import io.reactivex.functions.Consumer

class AddLabelErrorConsumer(
    private val viewModel: LawLabelSelectViewModel,
    private val labelName: String
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        viewModel.logger.errorWithException(
            "LawLabelSelectDialogFragmentViewModel",
            t,
            "Error while adding new label with name %s: %s",
            labelName, t.message
        )
    }
}
