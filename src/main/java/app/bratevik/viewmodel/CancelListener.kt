/*
 * Treats cancelling the dialog as a refusal by running the deny callback of the
 * AcceptZennoTorDownloadInfo it holds.
 */
package app.bratevik.viewmodel

import android.content.DialogInterface
import app.download.AndroidXZennoTorViewModelBase
import de.drasatia.lawdroid.core.data.IZennoTorDownloadService.MultiLawDownloadInfo

class CancelListener(
  downloadListener: Any,
  private val actions: AndroidXZennoTorViewModelBase.AcceptZennoTorDownloadInfo,
  updatesAvailable: Boolean,
  downloadInfo: MultiLawDownloadInfo
) : DialogInterface.OnCancelListener {

  override fun onCancel(dialog: DialogInterface) {
    // Cancelling and NegativeClickListener end the same way.
    actions.denyCallback.invoke()
  }
}
