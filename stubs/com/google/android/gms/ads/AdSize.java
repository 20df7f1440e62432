package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the AdMob SDK's AdSize (com.google.android.gms:play-services-ads): a banner size in
 * dp; the anchored adaptive size keeps the given width at the standard banner height.
 */
public final class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Fixed 50 dp; the SDK derives the adaptive height from the screen.
        return new AdSize(width, 50);
    }
}
