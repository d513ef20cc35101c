/*
 * Forwards the game's analytics calls to one AppEventsLogger held in a static field, built from
 * the given Activity and the facebook_app_id string resource. Calls made before init() are lost,
 * not queued. Purchases are logged in USD with a content type of Coins or Items. Other events
 * carry their values in a Bundle whose keys the caller chooses, except the level event, which uses
 * fb_level.
 */
package com.ralvemex.lib.tracker;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.xchange.funfishingmypet.R;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Static wrapper around Facebook's app events logger. Every method does nothing until init() has run.
 */
public class FacebookTracker {

    /**
     * Never goes back to false here, so a second init(), even with another Activity, keeps the
     * first logger.
     */
    private static boolean m_isInit = false;
    private static AppEventsLogger m_logger = null;

    /**
     * Only the first call initializes.
     */
    public static void init(Activity activity) {
        if (!m_isInit) {
            m_isInit = true;
            m_logger = AppEventsLogger.newLogger(activity, activity.getString(R.string.facebook_app_id));
        }
    }

    public static void logUserEvent(String eventName) {
        if (m_isInit) {
            m_logger.logEvent(eventName);
        }
    }

    public static void logUserEvent(String eventName, double value) {
        if (m_isInit) {
            m_logger.logEvent(eventName, value);
        }
    }

    public static void trackPurchase(double getCoinsNumber, double realMoney) {
        if (m_isInit) {
            // The coin count is cut toward zero for the content ID: 100.7 coins gives "100".
            int logValue = (int) getCoinsNumber;
            Bundle parameters = new Bundle();
            parameters.putString("fb_content_type", "Coins");
            parameters.putString("fb_content_id", "" + logValue);
            m_logger.logPurchase(BigDecimal.valueOf(realMoney), Currency.getInstance("USD"), parameters);
        }
    }

    public static void trackPurchase(String itemName, int itemNumber, double itemUnitPriceCoins, double realMoney) {
        if (m_isInit) {
            Bundle parameters = new Bundle();
            parameters.putString("fb_content_type", "Items");
            parameters.putString("fb_content_id", itemName);
            parameters.putInt("number", itemNumber);
            // The unit price goes in as a double, so 50 coins appears as 50.0.
            parameters.putDouble("unit_price", itemUnitPriceCoins);
            m_logger.logPurchase(BigDecimal.valueOf(realMoney), Currency.getInstance("USD"), parameters);
        }
    }

    public static void trackEvent(String eventName, String value) {
        if (m_isInit) {
            Bundle parameters = new Bundle();
            // The event name doubles as the parameter key, so trackEvent("level", "5") sends level
            // with {level=5}.
            parameters.putString(eventName, value);
            m_logger.logEvent(eventName, parameters);
        }
    }

    public static void trackEvent(String eventName, String key, String value) {
        if (m_isInit) {
            Bundle parameters = new Bundle();
            parameters.putString(key, value);
            m_logger.logEvent(eventName, parameters);
        }
    }

    /**
     * If key1 equals key2, the second value replaces the first in the Bundle.
     */
    public static void trackEvent(String eventName, String key1, String value1, String key2, String value2) {
        if (m_isInit) {
            Bundle parameters = new Bundle();
            parameters.putString(key1, value1);
            parameters.putString(key2, value2);
            m_logger.logEvent(eventName, parameters);
        }
    }

    public static void trackPlayerLevel(int level) {
        if (m_isInit) {
            Bundle parameters = new Bundle();
            parameters.putInt("fb_level", level);
            m_logger.logEvent("fb_mobile_level_achieved", parameters);
        }
    }

}
