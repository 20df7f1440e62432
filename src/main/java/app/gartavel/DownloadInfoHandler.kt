/*
 * Posts each request to accept a download or update to requestAcceptLawDownloadOrUpdate with
 * postValue rather than setting it directly.
 */
package app.gartavel

import app.download.AndroidXZennoTorViewModelBase.AcceptZennoTorDownloadInfo

class DownloadInfoHandler(private val viewModel : GartaVelViewModel)
	: (AcceptZennoTorDownloadInfo) -> Unit
{
	override fun invoke(downloadInfo : AcceptZennoTorDownloadInfo)
	{
		viewModel.requestAcceptLawDownloadOrUpdate.postValue(downloadInfo)
	}
}
