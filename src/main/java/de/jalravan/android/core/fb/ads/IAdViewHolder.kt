package de.jalravan.android.core.fb.ads

import android.view.View
import com.google.android.gms.ads.AdView

/**
 * A view that holds a banner ad view: the banner helper loads the ad into [adView] and shows
 * [containerView] once an ad is there.
 */
interface IAdViewHolder {
    val adView: AdView?
    var onAdViewChanged: (() -> Unit)?
    val isSmartBanner: Boolean
    val containerView: View

    fun adShouldShow()
}
