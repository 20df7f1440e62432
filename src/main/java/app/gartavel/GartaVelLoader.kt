/*
 * Builds list items for the law list when the Single is subscribed. It reads the provider's laws,
 * pairs each one with its section indexer string, and emits the items together with the given
 * download result. Any exception is logged with the provider id and passed to the Single's error
 * path.
 */
package app.gartavel

import app.gartavel.GartaVelViewModel.GartaVelLoaderScope
import app.gartavel.GartaVelViewModel.ListItem
import de.drasatia.lawdroid.core.data.IZennoTorDownloadService.GartaVelDownloadResult
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class GartaVelLoader(
	private val outer : GartaVelLoaderScope,
	private val downloadMode : GartaVelDownloadResult
) : SingleOnSubscribe<Pair<GartaVelDownloadResult, List<ListItem>>>
{
	override fun subscribe(
		emitter : SingleEmitter<Pair<GartaVelDownloadResult, List<ListItem>>>
	)
	{
		try
		{
			val gartaVelClassic = arrayListOf<ListItem>()
			// With offlineOnly set, the list holds only offlineLaws(); otherwise it holds the
			// provider's full laws.
			val lawSource = if (outer.offlineOnly) {
				outer.lawProvider.offlineLaws()
			} else {
				outer.lawProvider.laws
			}
			lawSource.forEach {
				gartaVelClassic.add(ListItem(it,
				                            getSectionIndexerString(outer.viewModel,
				                                                    it)))
			}
			// The download result given to the constructor is passed through unchanged beside the
			// items.
			val pair = Pair(downloadMode, gartaVelClassic as List<ListItem>)
			emitter.onSuccess(pair)
		}
		catch (ex : Exception)
		{
			outer.viewModel.logger.errorWithException("GartaVelFragmentFragmentViewModel",
			                                          ex,
			                                          "Error while loading " +
			                                          "laws of law provider ${outer.providerId}: ${ex.message}")
			emitter.onError(ex)
		}
	}
}
