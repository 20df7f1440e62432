package app.search

import app.law.identifier.LawIdentifierFull
import h0.a.w.e

class LawLoadedConsumer(private val viewModel: SearchViewModel, private val lawId: String) : e<LawIdentifierFull>
{
    override fun a(it: LawIdentifierFull)
    {
        // Publishes the loaded law to the view model's law subject.
        viewModel.law.b(it)
    }
}
