/* Stand-in for TalkingData game analytics (why: see TalkingDataGA.java); only what TalkingDataTracker calls. */
package com.tendcloud.tenddata;

/**
 * Charge and reward calls only pass their arguments to TalkingDataGA.deliver as one log line.
 */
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
