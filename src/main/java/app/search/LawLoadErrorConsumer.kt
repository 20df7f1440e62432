package app.search

import h0.a.w.e

class LawLoadErrorConsumer(private val viewModel: SearchViewModel) : e<Throwable>
{
    override fun a(it: Throwable)
    {
        // Load failures are logged with their exception and the search is not stopped.
        viewModel.logger.errorWithException("SearchFragmentViewModel",
            it,
            "Error while loading law ${it.message}")
    }
}
