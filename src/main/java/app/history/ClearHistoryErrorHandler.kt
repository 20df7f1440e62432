/*
 * Reacts to a failed history deletion by logging the error under the view model's tag and, when a
 * listener is attached, showing a localized delete-error message.
 */
package app.history

import de.drasatia.lawdroid.at.R
import io.reactivex.functions.Consumer

class ClearHistoryErrorHandler<T>(val viewModel: HistoryListFragmentViewModel): Consumer<Throwable> {
  override fun accept(error: Throwable) {
    viewModel.logger.errorWithException(
        HistoryListFragmentViewModel.LOG_TAG,
        error,
        "Error while clearing history: %s", error.message.toString())
    viewModel.state?.showError(viewModel.context.getString(R.string.error_history_delete))
  }
}
