/*
 * Runs the accept callback of its AcceptGartaVelDownloadInfo when the dialog button it is attached
 * to is clicked.
 */
package app.bratevik.viewmodel

import android.content.DialogInterface
import app.download.AndroidXZennoTorViewModelBase
import de.drasatia.lawdroid.core.data.IZennoTorDownloadService.MultiGartaVelDownloadInfo

class AltPositiveClickListener(
  callback: Any,
  private val actions: AndroidXZennoTorViewModelBase.AcceptGartaVelDownloadInfo,
  updateAvailable: Boolean,
  updateInfo: MultiGartaVelDownloadInfo
) : DialogInterface.OnClickListener {

  override fun onClick(dialog: DialogInterface, which: Int) {
    // The which argument is not checked, so any button given this listener accepts.
    actions.acceptCallback.invoke()
  }
}
