/*
 * Passes each search term on unchanged. For a single-law search it also starts loading that law as
 * a side effect, and the term is emitted at once without waiting for the load.
 */
package app.search

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class SearchQueryTransformer(private val viewModel: SearchViewModel) : Function<String, Observable<String>>
{
    override fun apply(s: String): Observable<String>
    {
        // Load the law to search in when searching a single law
        if(viewModel.searchOneLaw)
        {
            val providerId = viewModel.searchOneLawProviderId
            val abbreviation = viewModel.searchOneLawLawMachineReadableAbbreviation
            if(providerId != null && abbreviation != null)
            {
                // The load runs on the io scheduler. Its result or error reaches LawLoadedConsumer
                // or LawLoadErrorConsumer on the main thread, and the subscription is kept in
                // viewModel.disposables.
                viewModel.disposables.add(Single.create(LawLoader(viewModel, providerId, abbreviation))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LawLoadedConsumer(viewModel, abbreviation), LawLoadErrorConsumer(viewModel)))
            }
        }
        // Observable.just rejects a null term before it is passed on.
        return Observable.just(s)
    }
}
