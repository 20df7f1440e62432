/*
 * Logs a failed law load under the "SearchFragmentViewModel" tag, passing both the throwable and
 * its message to the view model's logger.
 */
package app.search

import io.reactivex.functions.Consumer

class LawLoadErrorConsumer(private val viewModel: SearchViewModel) : Consumer<Throwable>
{
    override fun accept(it: Throwable)
    {
        viewModel.logger.errorWithException("SearchFragmentViewModel",
            it,
            "Error while loading law %s", it.message)
    }
}
