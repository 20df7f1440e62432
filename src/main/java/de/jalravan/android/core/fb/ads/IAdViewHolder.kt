package de.jalravan.android.core.fb.ads

import android.view.View
import com.google.android.gms.ads.AdView

/**
 * A view that holds an ad view: the banner helper reads the ad view and its container from it and
 * tells it when an ad is due.
 */
interface IAdViewHolder {
    /**
     * May be null; onAdViewChanged is called when the ad view changes.
     */
    val adView: AdView?
    var onAdViewChanged: (() -> Unit)?
    val isSmartBanner: Boolean
    val containerView: View?

    fun adShouldShow()
}
