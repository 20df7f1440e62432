/*
 * Runs a law search for one result page when subscribed and emits the matching items, or the
 * exception if the search throws.
 */
package app.gartavel

import app.data.search.DefaultSearchConfiguration
import app.gartavel.GartaVelViewModel.GartaVelPagerSource
import search.result.item.SnippetSearchResultItem
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class GartaVelSingle(
	private val outer : GartaVelPagerSource,
	private val identifier : DefaultSearchConfiguration,
	private val page : Int,
	private val query : String
) : SingleOnSubscribe<List<SnippetSearchResultItem>>
{
	override fun subscribe(emitter : SingleEmitter<List<SnippetSearchResultItem>>)
	{
		try
		{
			// Only laws are searched; snippets and article abbreviations are switched off.
			val laws = outer.viewModel.searchService.search(identifier,
			                                                page,
			                                                findLaws = true,
			                                                findSnippets = false,
			                                                findArticleAbbreviations =
			                                                false,
			                                                searchQuery = h0.a.z.a.a(query))
			emitter.onSuccess(laws)
		}
		catch (ex : Exception)
		{
			// A failure that arrives after the subscriber has disposed is dropped, so it never
			// reaches RxJava's global error handler.
			if (!emitter.isDisposed)
				emitter.onError(ex)
		}
	}
}
