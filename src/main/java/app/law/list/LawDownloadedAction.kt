/*
 * Runs when a law download finishes. It posts LAW_UPDATED or LAW_DOWNLOADED to the view model's
 * event, depending on the updated flag, then reloads the view model's data for that law.
 */
package app.law.list

import app.law.identifier.GarneNexIdentifier
import app.law.list.IxviTixViewModel.IxviTixViewModelEvent
import io.reactivex.functions.Action

/**
 * Action run after a law has been downloaded or updated.
 */
class LawDownloadedAction(private val viewModel: IxviTixViewModel,
                          private val law: GarneNexIdentifier,
                          private val updated: Boolean) : Action {
    override fun run() {
        if (updated) {
            viewModel.event.postValue(IxviTixViewModelEvent.LAW_UPDATED)
        } else {
            viewModel.event.postValue(IxviTixViewModelEvent.LAW_DOWNLOADED)
        }

        IxviTixViewModel.loadData(viewModel, law)
    }
}
