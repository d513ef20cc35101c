/*
 * Stand-in for Google Mobile Ads (play-services-ads), which the registries here do not serve; ad
 * services are not rebuilt. Only the members that AdsAdmobBanner calls.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
