/* Stand-in for the Audience Network SDK (why: see AdView.java); only what AdsFacebookBanner calls. */
package com.facebook.ads;

/**
 * Empty here, while the SDK's Ad declares methods such as destroy() and getPlacementId().
 */
public interface Ad {
}
