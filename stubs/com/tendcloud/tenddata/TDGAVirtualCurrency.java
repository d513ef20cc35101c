/*
 * Stand-in for TalkingData game analytics, which is not served. No collector can be reached here, so
 * each call is delivered as one log line under the tag "TalkingData": the call's name, then its
 * parameters. Only the members that TalkingDataTracker calls.
 */
package com.tendcloud.tenddata;

public class TDGAVirtualCurrency {

    public static void onChargeRequest(String orderId, String iapId, double currencyAmount, String currencyType, double virtualCurrencyAmount, String paymentType) {
        TalkingDataGA.deliver("onChargeRequest", orderId, iapId, currencyAmount, currencyType, virtualCurrencyAmount, paymentType);
    }

    public static void onChargeSuccess(String orderId) {
        TalkingDataGA.deliver("onChargeSuccess", orderId);
    }

    public static void onReward(double virtualCurrencyAmount, String reason) {
        TalkingDataGA.deliver("onReward", virtualCurrencyAmount, reason);
    }
}
