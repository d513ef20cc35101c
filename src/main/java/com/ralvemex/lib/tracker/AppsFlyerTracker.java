/*
 * Sends analytics events through the AppsFlyer library. preInit starts the library once, using the
 * key from resources and the application context. Every other method builds an event-value map
 * from its arguments and sends it through the same shared library instance. Each method checks the
 * same init flag, so before preInit every send does nothing and getDeviceID returns an empty
 * string.
 */
package com.ralvemex.lib.tracker;

import android.app.Application;
import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.xchange.funfishingmypet.R;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerTracker {

    /**
     * Set before the library calls, so a repeated preInit returns at once.
     */
    private static boolean m_isInit = false;
    private static Context m_appContext = null;

    public static void preInit(Application application) {
        if (!m_isInit) {
            m_isInit = true;
            m_appContext = application.getApplicationContext();
            // All conversion and attribution callbacks are empty, so their data is received and
            // ignored.
            AppsFlyerLib.getInstance().init(m_appContext.getString(R.string.appsflyer_key), new AppsFlyerConversionListener() {
                @Override
                public void onInstallConversionDataLoaded(Map<String, String> conversionDataMap) {}

                @Override
                public void onInstallConversionFailure(String errorMessage) {}

                @Override
                public void onAppOpenAttribution(Map<String, String> conversionDataMap) {}

                @Override
                public void onAttributionFailure(String errorMessage) {}
            }, m_appContext);
            AppsFlyerLib.getInstance().startTracking(application);
            // Revenue values sent as af_revenue are read in this currency.
            AppsFlyerLib.getInstance().setCurrencyCode("USD");
        }
    }

    public static String getDeviceID() {
        return (!m_isInit) ? "" : AppsFlyerLib.getInstance().getAppsFlyerUID(m_appContext);
    }

    public static void trackEvent(String eventName) {
        if (m_isInit) {
            // Sent with an empty map, so only the event name is recorded.
            Map<String, Object> eventValue = new HashMap<String, Object>();
            AppsFlyerLib.getInstance().trackEvent(m_appContext, eventName, eventValue);
        }
    }

    public static void trackSumValue(String eventName, double value) {
        if (m_isInit) {
            // The cast truncates toward zero, so 12.9 becomes "12" and -3.7 becomes "-3"; values
            // beyond the int range clamp to its limits.
            int logValue = (int) value;
            Map<String, Object> eventValue = new HashMap<String, Object>();
            eventValue.put("af_content_id", "" + logValue);
            AppsFlyerLib.getInstance().trackEvent(m_appContext, eventName, eventValue);
        }
    }

    public static void trackPurchase(double getCoinsNumber, double realMoney) {
        if (m_isInit) {
            // The coin count is truncated to an int string the same way, while the revenue keeps
            // its fraction.
            int logValue = (int) getCoinsNumber;
            Map<String, Object> eventValue = new HashMap<String, Object>();
            eventValue.put("af_revenue", realMoney);
            eventValue.put("af_content_type", "Coins");
            eventValue.put("af_content_id", "" + logValue);
            AppsFlyerLib.getInstance().trackEvent(m_appContext, "af_purchase", eventValue);
        }
    }

    public static void trackPurchase(String itemName, int itemNumber, double itemUnitPriceCoins, double realMoney) {
        if (m_isInit) {
            Map<String, Object> eventValue = new HashMap<String, Object>();
            eventValue.put("af_revenue", realMoney);
            eventValue.put("af_content_type", "Items");
            // The item name takes the content-id slot that the coin version fills with the coin
            // count, and the count and unit price go under extra keys.
            eventValue.put("af_content_id", itemName);
            eventValue.put("number", itemNumber);
            eventValue.put("unit_price", itemUnitPriceCoins);
            AppsFlyerLib.getInstance().trackEvent(m_appContext, "af_purchase", eventValue);
        }
    }

    public static void trackEvent(String eventName, String value) {
        if (m_isInit) {
            Map<String, Object> logMap = new HashMap<String, Object>();
            // The event name also serves as the parameter key, so trackEvent("mode", "hard") sends
            // event "mode" with {mode=hard}.
            logMap.put(eventName, value);
            AppsFlyerLib.getInstance().trackEvent(m_appContext, eventName, logMap);
        }
    }

    public static void trackEvent(String eventName, String key, String value) {
        if (m_isInit) {
            Map<String, Object> logMap = new HashMap<String, Object>();
            logMap.put(key, value);
            AppsFlyerLib.getInstance().trackEvent(m_appContext, eventName, logMap);
        }
    }

    public static void trackEvent(String eventName, String key1, String value1, String key2, String value2) {
        if (m_isInit) {
            Map<String, Object> logMap = new HashMap<String, Object>();
            logMap.put(key1, value1);
            // If key2 equals key1, value2 overwrites value1 and only one parameter is sent.
            logMap.put(key2, value2);
            AppsFlyerLib.getInstance().trackEvent(m_appContext, eventName, logMap);
        }
    }

    public static void trackPlayerLevel(int level) {
        if (m_isInit) {
            Map<String, Object> logMap = new HashMap<String, Object>();
            // The level goes as an Integer under af_level with the standard level-achieved event
            // name.
            logMap.put("af_level", level);
            AppsFlyerLib.getInstance().trackEvent(m_appContext, "af_level_achieved", logMap);
        }
    }

}
