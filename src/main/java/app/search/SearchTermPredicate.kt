/*
 * Returns true for any term while a single-law search lacks its provider id or its law
 * abbreviation, and false otherwise.
 */
package app.search

import h0.a.w.g

class SearchTermPredicate(private val viewModel: SearchViewModel) : g<String>
{
    override fun a(searchTerm: String): Boolean {
        return viewModel.searchOneLaw && (viewModel.searchOneLawProviderId == null || viewModel.searchOneLawLawMachineReadableAbbreviation == null)
    }
}
