/* Stand-in for Google Mobile Ads (why: see AdView.java); only what AdsAdmobBanner calls. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {}

    public void onAdLoaded() {}

    public void onAdOpened() {}
}
