/*
 * Stand-in for TalkingData game analytics, which is not served. No collector can be reached here, so
 * each call is delivered as one log line under the tag "TalkingData": the call's name, then its
 * parameters. Only the members that TalkingDataTracker calls.
 */
package com.tendcloud.tenddata;

public class TDGAItem {

    public static void onPurchase(String item, int itemNumber, double priceInVirtualCurrency) {
        TalkingDataGA.deliver("onPurchase", item, itemNumber, priceInVirtualCurrency);
    }

    public static void onUse(String item, int itemNumber) {
        TalkingDataGA.deliver("onUse", item, itemNumber);
    }
}
