/* Stand-in for the Audience Network SDK (why: see AdView.java); only what AdsFacebookBanner calls. */
package com.facebook.ads;

/**
 * Carries no dimensions here, unlike the SDK's BANNER_HEIGHT_50, which has a 50 dp height.
 */
public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
