/*
 * At subscription time, checks the active network against the configured network policy to decide
 * whether a download may start. It errors with NO_NETWORK when nothing is connected and with
 * NETWORK_NOT_ALLOWED when the connected type is excluded; otherwise it completes.
 */
package app.download

import android.net.ConnectivityManager
import app.settings.AppSettings
import de.drasatia.lawdroid.core.exceptions.DownloadNotPossibleException
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class DownloadNetworkGate(private val dependencies: AndroidXZennoTorViewModelBase) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        val networkPolicy = dependencies.lawdroidConfiguration.networkPolicy
        val activeNetwork = dependencies.connectivityManager.activeNetworkInfo
        // Under ALL the network type is never checked, and only the connectivity test below
        // applies.
        if (networkPolicy != AppSettings.NetworkPolicy.ALL) {
            if (activeNetwork != null && activeNetwork.isConnected) {
                val type = activeNetwork.type
                // The connected network type is excluded by the configured policy
                if (type == ConnectivityManager.TYPE_WIFI && networkPolicy == AppSettings.NetworkPolicy.MOBILE_ONLY
                    || type == ConnectivityManager.TYPE_MOBILE && networkPolicy == AppSettings.NetworkPolicy.WIFI_ONLY
                ) {
                    // The isDisposed check skips emitting once the emitter is disposed.
                    val createEmitter = emitter
                    if (!createEmitter.isDisposed) {
                        createEmitter.onError(DownloadNotPossibleException("Download not possible due to user configuration.", DownloadNotPossibleException.DownloadBlockReason.NETWORK_NOT_ALLOWED))
                    }
                }
            } else {
                // Under a restrictive policy, a missing or disconnected network fails here first.
                val createEmitter = emitter
                if (!createEmitter.isDisposed) {
                    createEmitter.onError(DownloadNotPossibleException("Download not possible, no network available.", DownloadNotPossibleException.DownloadBlockReason.NO_NETWORK))
                }
            }
        }
        // Reached for every policy; if the block above already failed, the emitter is disposed and
        // nothing is emitted twice.
        if (activeNetwork == null || !activeNetwork.isConnected) {
            val createEmitter = emitter
            if (!createEmitter.isDisposed) {
                createEmitter.onError(DownloadNotPossibleException("Download not possible, no network available.", DownloadNotPossibleException.DownloadBlockReason.NO_NETWORK))
            }

        }
        // Runs on every path, but after an error the emitter is already terminated and this
        // completion is dropped. For example, WIFI_ONLY on a mobile network errors with
        // NETWORK_NOT_ALLOWED and never completes.
        emitter.onComplete()
    }
}
