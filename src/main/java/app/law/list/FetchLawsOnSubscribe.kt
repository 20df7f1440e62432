/*
 * When the Single is subscribed, runs a search for one law through the owner's search service. It
 * uses the given configuration, page, and the filter law's abbreviation and provider id, then
 * emits the result list or the error.
 */
package app.law.list

import app.data.search.DefaultSearchConfiguration
import app.law.entity.LawEntity
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import search.result.item.SnippetSearchResultItem

/**
 * Searches the given law and passes the found items to the single.
 */
class FetchLawsOnSubscribe(private val owner: IxviTixViewModel,
                           private val lawRequest: DefaultSearchConfiguration,
                           private val page: Int,
                           private val filter: LawEntity) : SingleOnSubscribe<List<SnippetSearchResultItem>> {

    @Throws(Exception::class)
    override fun subscribe(single: SingleEmitter<List<SnippetSearchResultItem>>) {
        // If the search fails, the error is sent only while the subscriber is still attached, and
        // the early return means onSuccess is never reached.
        val results = try {
            owner.searchService.search(lawRequest, page, filter.machineReadableAbbreviation, true,
                    listOf(filter.providerId))
        } catch (e: Exception) {
            if (!single.isDisposed ) {
                single.onError(e)
            }
            return
        }

        try {
            single.onSuccess(results)
        } catch (e: Exception) {
            if (!single.isDisposed ) {
                single.onError(e)
            }
        }

    }
}
