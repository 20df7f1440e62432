package app.bratevik.viewmodel

import android.content.DialogInterface
import app.download.AndroidXZennoTorViewModelBase
import de.drasatia.lawdroid.core.data.IZennoTorDownloadService.MultiLawDownloadInfo
import de.drasatia.lawdroid.fragments.law.view.BrateVikFragment

/**
 * Dismissing the dialog without a button counts as a denial and runs the same deny callback.
 */
class CancelListener(
  downloadListener: BrateVikFragment.DownloadCallbacks,
  private val actions: AndroidXZennoTorViewModelBase.AcceptZennoTorDownloadInfo,
  updatesAvailable: Boolean,
  downloadInfo: MultiLawDownloadInfo
) : DialogInterface.OnCancelListener {

  override fun onCancel(dialog: DialogInterface) {
    actions.denyCallback.invoke()
  }
}
