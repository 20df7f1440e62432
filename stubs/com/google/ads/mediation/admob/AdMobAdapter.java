package com.google.ads.mediation.admob;

/**
 * Stand-in for the AdMob SDK's AdMobAdapter (com.google.android.gms:play-services-ads): only its
 * class is used, as the key of an ad request's network extras.
 */
public final class AdMobAdapter {
}
