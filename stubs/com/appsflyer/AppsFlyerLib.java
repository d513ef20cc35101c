/*
 * Stand-in for the AppsFlyer SDK 4.x API that AppsFlyerTracker calls: only 6.x, with another API, is
 * served. No collector can be reached here, so each event is delivered as one log line under the tag
 * "AppsFlyer". Only the members that the project calls.
 */
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

public class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private String m_devKey = null;
    private String m_currencyCode = null;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /**
     * The listener and context are ignored, so no conversion callback is ever made, whereas the
     * SDK reports install conversion data to the listener.
     */
    public void init(String devKey, AppsFlyerConversionListener listener, Context context) {
        m_devKey = devKey;
    }

    public void startTracking(Application application) {
        Log.i("AppsFlyer", "startTracking " + m_devKey);
    }

    public void setCurrencyCode(String currencyCode) {
        m_currencyCode = currencyCode;
    }

    /** Made at random the first time, then kept in the app's preferences. */
    public String getAppsFlyerUID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("appsflyer", Context.MODE_PRIVATE);
        String uid = preferences.getString("uid", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            preferences.edit().putString("uid", uid).apply();
        }
        return uid;
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i("AppsFlyer", eventName + " " + eventValues + " " + m_currencyCode);
    }
}
