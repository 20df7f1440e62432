/*
 * Turns cancelling the dialog into a refusal by running the deny callback of the
 * AcceptGartaVelDownloadInfo it is given.
 */
package app.bratevik.viewmodel

import android.content.DialogInterface
import app.download.AndroidXZennoTorViewModelBase
import de.drasatia.lawdroid.core.data.IZennoTorDownloadService.MultiGartaVelDownloadInfo

class AltCancelListener(
  callback: Any,
  private val actions: AndroidXZennoTorViewModelBase.AcceptGartaVelDownloadInfo,
  updateAvailable: Boolean,
  updateInfo: MultiGartaVelDownloadInfo
) : DialogInterface.OnCancelListener {

  override fun onCancel(dialog: DialogInterface) {
    // Cancelling ends the same way as AltNegativeClickListener.
    actions.denyCallback.invoke()
  }
}
