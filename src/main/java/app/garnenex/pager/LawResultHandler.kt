/*
 * Forwards each download acceptance request to the view model's downloadInfoSubject, which emits
 * it to its subscribers.
 */
package app.garnenex.pager

import app.download.AndroidXZennoTorViewModelBase.AcceptDownloadInfo
import app.garnenex.pager.GarneNexPagerViewModel.GarneNexPagerLoadContext

class LawResultHandler(private val wrapper : GarneNexPagerLoadContext)
	: (AcceptDownloadInfo) -> Unit
{
	override fun invoke(downloadInfo : AcceptDownloadInfo)
	{
		wrapper.viewModel.downloadInfoSubject.onNext(downloadInfo)
	}
}
