/*
 * Logs the message of an error raised during search throttling under the "SearchFragmentViewModel"
 * tag, without the throwable itself.
 */
package app.search

import h0.a.w.e

class ThrottleErrorConsumer(private val viewModel : SearchViewModel) : e<Throwable>
{
    override fun a(t: Throwable)
    {
        viewModel.logger.errorFormat("SearchFragmentViewModel",
            "Error while throttling search: %s", t.message)
    }
}
