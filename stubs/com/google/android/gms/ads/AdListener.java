/*
 * Stand-in for Google Mobile Ads (play-services-ads), which the registries here do not serve; ad
 * services are not rebuilt. Only the members that AdsAdmobBanner calls.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {}

    public void onAdLoaded() {}

    public void onAdOpened() {}
}
