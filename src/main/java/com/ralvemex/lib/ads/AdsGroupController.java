/*
 * One static flag, false at class load and held only in memory, that any caller may read or
 * change.
 */
package com.ralvemex.lib.ads;

/**
 * Whether the app's page ads are turned off (bought off). Off only once the app says so.
 */
public class AdsGroupController {

    private static boolean m_isNoPageAds = false;

    public static boolean isNoPageAds() {
        return m_isNoPageAds;
    }

    public static void setNoPageAds(boolean noPageAds) {
        m_isNoPageAds = noPageAds;
    }
}
