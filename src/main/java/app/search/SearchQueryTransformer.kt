package app.search

import h0.a.p
import h0.a.w.f
import h0.a.x.e.d.l

class SearchQueryTransformer(private val viewModel: SearchViewModel) : f<String, l<String>>
{
    override fun apply(s: String): l<String>
    {
        // Load the law to search in when searching a single law
        if(viewModel.searchOneLaw)
        {
            val providerId = viewModel.searchOneLawProviderId
            val abbreviation = viewModel.searchOneLawLawMachineReadableAbbreviation
            // The law is loaded only when both the provider and the abbreviation are known.
            if(providerId != null && abbreviation != null)
            {
                // Loading runs off the main thread and the result is delivered on the main thread;
                // the subscription is added to the view model's disposables.
                viewModel.disposables.b(p.a(LawLoader(viewModel, providerId, abbreviation))
                    .b(h0.a.a0.a.c)
                    .a(h0.a.u.a.a.a())
                    .a(LawLoadedConsumer(viewModel, abbreviation), LawLoadErrorConsumer(viewModel)))
            }
        }
        // Rejects a null term before it is wrapped and passed on.
        h0.a.x.b.b.a(s, "item is null")
        return l(s)
    }
}
