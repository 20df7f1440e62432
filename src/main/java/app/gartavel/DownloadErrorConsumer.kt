/*
 * Handles a failed multi-law download or update. It logs the error, maps the throwable to an
 * ErrorType, and sets a final DownloadOrUpdateEvent that is not running, has zero progress and
 * carries that error.
 */
package app.gartavel

import app.law.entity.LawEntity
import app.gartavel.GartaVelViewModel.DownloadOrUpdateEvent
import app.gartavel.GartaVelViewModel.ErrorType
import de.drasatia.lawdroid.core.data.IZennoTorDownloadService.ZennoTorDownloadError
import de.drasatia.lawdroid.core.data.IZennoTorDownloadService.ZennoTorDownloadException
import io.reactivex.functions.Consumer

class DownloadErrorConsumer<T>(
	private val viewModel : GartaVelViewModel,
	private val laws : List<LawEntity>
) : Consumer<T>
{
	override fun accept(t : T)
	{
		// The cast requires a Throwable, and after it t is smart-cast, so the when below can test
		// its type.
		viewModel.logger.errorWithException("GartaVelFragmentFragmentViewModel",
		                                    t as Throwable,
		                                    "Error while downloading/updating " +
		                                    "${laws.size} laws")

		// Only ZennoTorDownloadException carries a reason, and each of its reasons gets its own
		// ErrorType. For example, reason NO_NETWORK yields DOWNLOAD_NO_NETWORK, while any other
		// exception, such as an IOException, yields GENERAL_ERROR. The event after this is set
		// directly, not posted.
		val errorType : ErrorType = when (t)
		{
			is ZennoTorDownloadException -> {
				when (t.reason)
				{
					ZennoTorDownloadError.NO_NETWORK -> ErrorType.DOWNLOAD_NO_NETWORK
					ZennoTorDownloadError.NO_ALLOWED_NETWORK -> ErrorType.DOWNLOAD_NO_ALLOWED_NETWORK
					ZennoTorDownloadError.USER_DENIED -> ErrorType.DOWNLOAD_USER_ABORT
				}
			}
			else -> ErrorType.GENERAL_ERROR
		}

		//Completion State
		viewModel.lawDownloadOrUpdateEvent.value = DownloadOrUpdateEvent(laws,
		                                                                 false,
		                                                                 0,
		                                                                 0,
		                                                                 false,
		                                                                 error = errorType)
	}
}
