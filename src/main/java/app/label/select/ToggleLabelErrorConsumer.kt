/*
 * Logs a failure to add an entry to a label or remove it from one. The log records the entry's
 * text form, the label's title and id, and the error message.
 */
package app.label.select

import app.law.entries.Label
import app.law.entries.GarneNex
import io.reactivex.functions.Consumer

class ToggleLabelErrorConsumer(
    private val viewModel: LawLabelSelectViewModel,
    private val labelContext: GarneNex,
    private val userLabelEntity: Label
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        viewModel.logger.errorWithException(
            "LawLabelSelectDialogFragmentViewModel",
            t,
            "Error while adding or removing UserGarneNexEntity %s to/from label %s (%d): %s",
            labelContext.toString(), userLabelEntity.title, userLabelEntity.id, t.message
        )
    }
}
