package app.law.list

import app.download.AndroidXZennoTorViewModelBase.AcceptDownloadInfo

/**
 * Passes the info about a law data download that needs accepting to the view model.
 */
class DownloadInfoHandler(private val viewModel: IxviTixViewModel) : (AcceptDownloadInfo) -> Unit {

    /**
     * postValue is used so the info can be handed over from a background thread.
     */
    override fun invoke(zennoTorAcceptDownloadInfo: AcceptDownloadInfo) {
        viewModel.requestZennoTorDownloadAccept.postValue(zennoTorAcceptDownloadInfo)
    }
}
