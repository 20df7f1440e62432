/*
 * Loads and shows an interstitial ad and drops its references when the observed lifecycle is
 * destroyed. loadAd requests an ad only when ads are enabled, initialization is reported and a
 * threshold check passes, and it passes the loaded result to loadListener. showAd stores the
 * caller's callback and shows the held ad if there is one. Without an ad it clears the callback,
 * starts a new load and runs the callback at once. Builder checks the required fields before
 * building.
 */
package de.jalravan.android.core.fb.ads

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import pb.InitInfoProvider
import pb.LoadListener
import pb.ShowListener

class AMobInterstitialAdHelper(private var context: Context?,
                               private val adId: String,
                               private val adsDisabled: Boolean,
                               private val initInfoProvider: InitInfoProvider,
                               private val nonPersonalized: Boolean,
                               private val thresholdPercent: Int): LifecycleObserver {

    private val loadListener = LoadListener(this)
    private val showListener = ShowListener(this)

    //Ad internals
    private var interstitialAd: j4.a_2? = null

    private var pendingRequest: android.support.v4.media.a_2? = null
    private var callback: (() -> Unit)? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // After destroy, a later loadAd would pass a null context to the ad load call.
        context = null
        interstitialAd = null
        pendingRequest = null
        callback = null
    }

    @SuppressLint("MissingPermission")
    fun loadAd() {
        // The value from ld.c_2.q.b() must reach 100 minus thresholdPercent. With thresholdPercent
        // 30 it must be at least 70, and with 100 it must be at least 0.
        if(!adsDisabled && initInfoProvider.isInitialized() && ld.c_2.q.b()
                >= (100 - thresholdPercent)) {
            val ctx = context

            /*
             * Handle assembly of the ad targeting.
             */
            val adRequestBuilder = b4.e_2.a_2()
            val bundle = Bundle()
            if(nonPersonalized) {
                // This entry is added only for non-personalized requests. Otherwise an empty
                // bundle is still attached to the request.
                bundle.putString("npa", "1")
            }
            adRequestBuilder.a(bundle)
            val adRequest = b4.e_2(adRequestBuilder)

            //do the loading
            j4.a_2.a(ctx, adId, adRequest, loadListener)
        }
        else {
            // When loading is skipped, any ad already held is discarded, so the next showAd takes
            // the no-ad path.
            interstitialAd = null
        }
    }

    fun showAd(activity: FragmentActivity, callback: () -> Unit) {
        // The callback is stored before showing so it stays reachable after the ad is displayed.
        // The no-ad branch clears it again before running it directly.
        this.callback = callback
        interstitialAd?.run {
            d(activity)
        } ?: run {
            //reset callback
            this.callback = null
            //Load ad in background
            loadAd()
            //Report result
            callback()
        }
    }

    class Builder {
        var context: Context? = null
        var adId: String? = null
        var adsDisabled: Boolean = false
        var initInfoProvider: InitInfoProvider? = null
        var nonPersonalized: Boolean = false
        /**
         * The default of 100 sets the required threshold value to 0.
         */
        var thresholdPercent: Int = 100


        /**
         * A missing context, adId or initInfoProvider throws IllegalStateException. The other
         * fields keep their defaults.
         */
        fun build(): AMobInterstitialAdHelper =
            AMobInterstitialAdHelper(
                context ?: throw IllegalStateException("context must be provided"),
                adId ?: throw IllegalStateException("adId must be provided"),
                adsDisabled,
                initInfoProvider ?: throw IllegalStateException("adInitializationInformationProvider must be provided"),
                nonPersonalized,
                thresholdPercent
            )

    }

}
