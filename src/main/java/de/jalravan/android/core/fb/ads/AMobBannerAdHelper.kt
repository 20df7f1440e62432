/*
 * Loads an anchored adaptive banner into the ad view that an IAdViewHolder supplies, and ties that
 * ad view's resume, pause and destroy calls to a lifecycle. The Builder measures the display
 * width, derives the banner size from it, constructs the helper and registers it as a lifecycle
 * observer. All loading happens in the constructor's init block. When ads are enabled, init
 * requests an ad and lets the load callbacks switch the container and ad view between visible and
 * gone; when ads are disabled, it destroys the ad view and hides both views.
 */
package de.jalravan.android.core.fb.ads

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize

class AMobBannerAdHelper private constructor(
    private val adViewHolder: IAdViewHolder,
    private val areAdsDisabled: Boolean,
    private val arePersonalizedAdsDisabled: Boolean,
    private val customAdListener: AdListener?,
    private val smartBannerSize: AdSize?
) : LifecycleObserver {

    /**
     * Runs once for each instance, so constructing the helper starts the load at once; the
     * listener is assigned before loadAd is called.
     */
    init {
        val containerView = adViewHolder.containerView
        val adView = adViewHolder.adView
        // adShouldShow is called whenever ads are enabled, even when the holder has no container
        // or ad view.
        if (areAdsDisabled.not()) {
            adViewHolder.adShouldShow()
        }

        // If either view is null, no listener is set and no request is made; only the adShouldShow
        // call above has had any effect.
        if (containerView != null && adView != null) {
            adView.adListener = object : AdListener() {
                // A failed load hides both views and then forwards the error code to
                // customAdListener, which the Builder always passes as null.
                override fun onAdFailedToLoad(error: Int) {
                    adView.visibility = View.GONE
                    containerView.visibility = View.GONE
                    customAdListener?.onAdFailedToLoad(error)
                }

                override fun onAdLoaded() {
                    if (containerView.visibility != View.VISIBLE) {
                        containerView.visibility = View.VISIBLE
                    }
                    if (adView.visibility != View.VISIBLE) {
                        adView.visibility = View.VISIBLE
                    }
                    customAdListener?.onAdLoaded()
                }
            }
            if (areAdsDisabled.not()) {
                val adRequestBuilder = AdRequest.Builder()
                // The extras bundle is attached for the AdMob adapter only when personalized ads
                // are disabled; otherwise the request carries no network extras.
                if (arePersonalizedAdsDisabled) {
                    val extras = Bundle()
                    extras.putString("npa", "1")
                    adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                }
                // Holders that report isSmartBanner need the precomputed size, or init throws; the
                // size is reassigned only when it differs from the current one.
                if (adViewHolder.isSmartBanner) {
                    if (smartBannerSize == null) {
                        throw IllegalStateException("smartBannerSize must be set")
                    }
                    if (adView.adSize != smartBannerSize) {
                        adView.adSize = smartBannerSize
                    }
                }
                adView.loadAd(adRequestBuilder.build())
            } else {
                // With ads disabled, no request is made; the ad view is destroyed at once and both
                // views are hidden.
                adView.destroy()
                adView.visibility = View.GONE
                containerView.visibility = View.GONE
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resumeAdView(){
        adViewHolder.adView?.resume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pauseAdView(){
        adViewHolder.adView?.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroyAdView(){
        // The listener is detached first, so the ad view no longer references the anonymous
        // listener from init, which holds both views.
        adViewHolder.adView?.adListener = null
        adViewHolder.adView?.destroy()
    }

    /**
     * Set the properties before calling buildAndInitialize; windowManager is required, and
     * lifecycleOwner is optional.
     */
    class Builder(private var adViewHolder: IAdViewHolder) {
        var lifecycleOwner: LifecycleOwner? = null
        var adsDisabled: Boolean = false
        var personalizedAdsDisabled: Boolean = false
        var windowManager: WindowManager? = null

        fun buildAndInitialize(): AMobBannerAdHelper = build(adViewHolder)

        /**
         * The banner size comes from the context of the Builder's own holder, while the helper
         * receives the holder passed here; buildAndInitialize passes the same holder for both.
         */
        fun build(adViewHolder: IAdViewHolder): AMobBannerAdHelper {
            // windowManager is required on every call, whether or not the holder is a smart
            // banner.
            val windowManager = this.windowManager
                ?: throw IllegalStateException("windowManager must be set when using smart banners")
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val widthPixels = outMetrics.widthPixels
            val density = outMetrics.density
            // Converts pixels to dp for the adaptive size, for example 1080 px at density 2.625
            // gives 411.4, truncated to 411.
            val adWidth = (widthPixels / density).toInt()
            val smartBannerSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this.adViewHolder.adView?.context,
                adWidth
            )
            // With no lifecycleOwner, the resume, pause and destroy handlers never run by
            // themselves; adding the observer replays events up to the owner's current state.
            return AMobBannerAdHelper(adViewHolder, adsDisabled, personalizedAdsDisabled, null, smartBannerSize)
                .also { lifecycleOwner?.lifecycle?.addObserver(it) }
        }
    }
}
