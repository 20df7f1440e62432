/*
 * Calls the request's denyCallback when its dialog is cancelled, treating cancellation as refusal.
 */
package app.gartavel

import android.content.DialogInterface
import app.download.AndroidXZennoTorViewModelBase.AcceptDownloadInfo

class InfoDialogCancelListener(private val info : AcceptDownloadInfo)
	: DialogInterface.OnCancelListener
{
	override fun onCancel(dialog : DialogInterface?)
	{
		info.denyCallback()
	}
}
