/*
 * Marks a multi-law download or update as finished and successful. It sets a not-running event
 * with zero progress and the success flag true.
 */
package app.gartavel

import app.law.entity.LawEntity
import app.gartavel.GartaVelViewModel.DownloadOrUpdateEvent
import de.drasatia.lawdroid.core.data.IZennoTorDownloadService.MultiLawDownloadResult
import io.reactivex.functions.Consumer

class DownloadSuccessConsumer<T>(
	private val viewModel : GartaVelViewModel,
	private val laws : List<LawEntity>
) : Consumer<T>
{
	override fun accept(t : T)
	{
		val result = t as MultiLawDownloadResult
		//Completion State
		viewModel.lawDownloadOrUpdateEvent.value = DownloadOrUpdateEvent(laws, false, 0, 0, true)
	}
}
