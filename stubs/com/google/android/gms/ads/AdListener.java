package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's AdListener (com.google.android.gms:play-services-ads): the two
 * callbacks the app reacts to.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
