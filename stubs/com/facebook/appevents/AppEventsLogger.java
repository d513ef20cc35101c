/*
 * Stand-in for the Facebook SDK's app events logger: facebook-core is served but needs Android
 * support libraries that are not. No collector can be reached here, so each event is delivered as
 * one log line under the tag "AppEventsLogger". Only the members that FacebookTracker calls.
 */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsLogger {

    /**
     * Ignores the context and gives a new, stateless logger on every call, unlike the SDK, whose
     * logger is tied to the context.
     */
    public static AppEventsLogger newLogger(Context context, String applicationId) {
        Log.i("AppEventsLogger", "newLogger " + applicationId);
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        logEvent(eventName, null);
    }

    public void logEvent(String eventName, double valueToSum) {
        Log.i("AppEventsLogger", eventName + " " + valueToSum);
    }

    public void logEvent(String eventName, Bundle parameters) {
        Log.i("AppEventsLogger", eventName + " " + parameters);
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        Log.i("AppEventsLogger", "purchase " + purchaseAmount + " " + currency + " " + parameters);
    }
}
