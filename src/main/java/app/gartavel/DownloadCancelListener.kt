/*
 * Treats cancelling the dialog as a refusal and calls the download's denyCallback.
 */
package app.gartavel

import android.content.DialogInterface
import app.download.AndroidXZennoTorViewModelBase.AcceptZennoTorDownloadInfo

class DownloadCancelListener(
	private val downloadInfo : AcceptZennoTorDownloadInfo
) : DialogInterface.OnCancelListener
{
	override fun onCancel(dialog : DialogInterface?)
	{
		downloadInfo.denyCallback()
	}
}
