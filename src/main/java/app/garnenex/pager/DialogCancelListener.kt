package app.garnenex.pager

import android.content.DialogInterface
import app.download.AndroidXZennoTorViewModelBase

/**
 * Listener that is called when the download information dialog for the current law norm or law list are cancelled. In
 * this case it denies that the law or law list should be downloaded
 */
internal class DialogCancelListener
/**
 * Constructor of this class
 * @param callback  callback to deny the download
 */(private val mCallback: AndroidXZennoTorViewModelBase.AcceptDownloadInfo) : DialogInterface.OnCancelListener {
    /**
     * When the dialog was cancelled, the download is denied.
     */
    override fun onCancel(di: DialogInterface) {
        // Cancelling, for example by back press or an outside touch, counts as a denial, so the
        // download does not proceed silently.
        mCallback.denyCallback()
    }
}
