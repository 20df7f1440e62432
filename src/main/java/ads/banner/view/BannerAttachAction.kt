/*
 * Wraps a banner builder and a container as a no-argument function, so invoking it builds the
 * banner into that container.
 */
package ads.banner.view

import de.jalravan.android.core.fb.ads.AMobBannerAdHelper

class BannerAttachAction(val adHelper: AMobBannerAdHelper.Builder, val bannerContainer: BannerAdView) : (() -> Unit) {

    override fun invoke() {
        adHelper.build(bannerContainer)
    }
}
