/* Stand-in for TalkingData game analytics (why: see TalkingDataGA.java); only what TalkingDataTracker calls. */
package com.tendcloud.tenddata;

public class TDGAItem {

    public static void onPurchase(String item, int itemNumber, double priceInVirtualCurrency) {
        TalkingDataGA.deliver("onPurchase", item, itemNumber, priceInVirtualCurrency);
    }

    public static void onUse(String item, int itemNumber) {
        TalkingDataGA.deliver("onUse", item, itemNumber);
    }
}
