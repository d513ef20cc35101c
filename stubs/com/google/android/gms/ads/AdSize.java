/*
 * Stand-in for Google Mobile Ads (play-services-ads), which the registries here do not serve; ad
 * services are not rebuilt. Only the members that AdsAdmobBanner calls.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
