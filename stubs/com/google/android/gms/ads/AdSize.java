/* Stand-in for Google Mobile Ads (why: see AdView.java); only what AdsAdmobBanner calls. */
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Carries no dimensions, unlike the SDK's smart banner, which spans the screen width.
     */
    public static final AdSize SMART_BANNER = new AdSize();
}
