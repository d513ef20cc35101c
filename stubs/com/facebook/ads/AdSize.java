/*
 * Stand-in for the Audience Network SDK: com.facebook.android:audience-network-sdk is served, but its
 * AAR holds only API shells, loads its core as Android dex at run time and needs
 * play-services-basement, which is not served; ad services are not rebuilt. Only the members that
 * AdsFacebookBanner calls.
 */
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
