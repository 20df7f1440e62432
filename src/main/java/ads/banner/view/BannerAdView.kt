/*
 * Contract for a banner container that exposes its ad, its host view and a way to refresh the ad.
 */
package ads.banner.view

import android.view.View
import f0.e.b.c.a.g

interface BannerAdView {

    fun getAdView(): g

    fun setOnAdViewChanged(onAdViewChanged: (() -> Unit))

    fun isAdShowing(): Boolean

    fun refreshAd()

    val containerView: View
}
