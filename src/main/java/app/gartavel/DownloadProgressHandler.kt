/*
 * Turns each progress report of a running download into a DownloadOrUpdateEvent marked as running.
 * The event carries the laws with the report's maximum and current progress and is posted to the
 * view model.
 */
package app.gartavel

import app.law.entity.LawEntity
import app.gartavel.GartaVelViewModel.DownloadOrUpdateEvent
import de.drasatia.lawdroid.core.data.IZennoTorDownloadService.ZennoTorDownloadProgress

class DownloadProgressHandler(private val viewModel : GartaVelViewModel,
                              private val laws : List<LawEntity>
) : (ZennoTorDownloadProgress) -> Unit
{
	override fun invoke(downloadProgress : ZennoTorDownloadProgress)
	{
		// Uses postValue, while the success and error consumers set the value directly. The
		// remaining event fields keep their defaults.
		viewModel.lawDownloadOrUpdateEvent.postValue(DownloadOrUpdateEvent(laws,
		                                                                   true,
		                                                                   downloadProgress.maxProgress,
		                                                                   downloadProgress.progress))
	}
}
