/*
 * Runs the deny callback of its AcceptGartaVelDownloadInfo when the dialog button it is attached
 * to is clicked.
 */
package app.bratevik.viewmodel

import android.content.DialogInterface
import app.download.AndroidXZennoTorViewModelBase
import de.drasatia.lawdroid.core.data.IZennoTorDownloadService.MultiGartaVelDownloadInfo

class AltNegativeClickListener(
  callback: Any,
  private val actions: AndroidXZennoTorViewModelBase.AcceptGartaVelDownloadInfo,
  updateAvailable: Boolean,
  updateInfo: MultiGartaVelDownloadInfo
) : DialogInterface.OnClickListener {

  override fun onClick(dialog: DialogInterface, which: Int) {
    // Which button was pressed is not checked, so whatever button it is set on denies.
    actions.denyCallback.invoke()
  }
}
