/*
 * Runs the deny callback of its AcceptZennoTorDownloadInfo when the dialog button it is attached
 * to is clicked.
 */
package app.bratevik.viewmodel

import android.content.DialogInterface
import app.download.AndroidXZennoTorViewModelBase
import de.drasatia.lawdroid.core.data.IZennoTorDownloadService.MultiLawDownloadInfo

class NegativeClickListener(
  downloadListener: Any,
  private val actions: AndroidXZennoTorViewModelBase.AcceptZennoTorDownloadInfo,
  updatesAvailable: Boolean,
  downloadInfo: MultiLawDownloadInfo
) : DialogInterface.OnClickListener {

  override fun onClick(dialog: DialogInterface, which: Int) {
    // The which argument is not checked, so whatever button it is set on denies.
    actions.denyCallback.invoke()
  }

}
