/*
 * Stores a loaded law in viewModel.law; SearchQueryTransformer delivers it here on the main
 * thread.
 */
package app.search

import app.law.identifier.LawIdentifierFull
import io.reactivex.functions.Consumer

class LawLoadedConsumer(private val viewModel: SearchViewModel, private val lawId: String) : Consumer<LawIdentifierFull>
{
    override fun accept(it: LawIdentifierFull)
    {
        viewModel.law.value = it
    }
}
