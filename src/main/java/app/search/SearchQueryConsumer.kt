/*
 * Runs viewModel.performSearch for each search term handed to a.
 */
package app.search

import h0.a.w.e

class SearchQueryConsumer(private val viewModel : SearchViewModel) : e<String>
{
    override fun a(t: String) {
        viewModel.performSearch(t)
    }
}
