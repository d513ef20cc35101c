/*
 * Sends each analytics call on to up to four trackers: Facebook, Umeng, AppsFlyer and TalkingData.
 * Setup has two steps that must run in order, preInit with the Application and then init with the
 * Activity. Tracking turns on only when preInit came first, and until then every track method
 * returns without sending. Each track method moves its work to the UI thread of the stored
 * activity and calls the trackers in a fixed order. The stage and item methods reach only Umeng
 * and TalkingData, and trackLimitGetItems reaches Umeng alone.
 */
package com.ralvemex.lib.tracker;

import android.app.Activity;
import android.app.Application;

public class EventTracker {

    /**
     * Used only to post work onto its UI thread.
     */
    private static Activity m_activity = null;
    private static boolean m_isPreInit = false;
    /**
     * True only when init ran after preInit. A preInit that comes later leaves it false, because
     * only init checks the pre-init flag.
     */
    private static boolean m_isInit = false;

    /**
     * AppsFlyer is started only here and Facebook only in init, while Umeng and TalkingData take
     * part in both steps.
     */
    public static void preInit(Application application) {
        AppsFlyerTracker.preInit(application);
        UmengTracker.preInit(application);
        TalkingDataTracker.preInit(application);
        m_isPreInit = true;
    }

    /**
     * A later init replaces the stored activity and runs the three tracker inits again.
     */
    public static void init(Activity activity) {
        m_activity = activity;
        FacebookTracker.init(activity);
        UmengTracker.init(activity);
        TalkingDataTracker.init(activity);
        if (m_isPreInit) {
            m_isInit = true;
        }
    }

    /**
     * Returns an empty string until AppsFlyer's preInit has run.
     */
    public static String getDeviceID() {
        return AppsFlyerTracker.getDeviceID();
    }

    /**
     * These lifecycle and flush calls go to Umeng alone and skip the init check, so they run even
     * before setup finishes.
     */
    public static void onPause() {
        UmengTracker.onPause();
    }

    public static void onResume() {
        UmengTracker.onResume();
    }

    public static void sendReportImmediately() {
        UmengTracker.sendReportImmediately();
    }

    public static void trackEvent(String eventName) {
        if (m_isInit) {
            // runOnUiThread runs the block at once on the UI thread and posts it from any other
            // thread, so calls from background threads are sent later, in the order they were
            // posted.
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The order is fixed, and an exception thrown by one tracker stops the
                    // trackers after it in this block.
                    FacebookTracker.logUserEvent(eventName);
                    UmengTracker.trackEvent(eventName);
                    AppsFlyerTracker.trackEvent(eventName);
                    TalkingDataTracker.trackEvent(eventName);
                }
            });
        }
    }

    public static void trackSumValue(String eventName, double value) {
        if (m_isInit) {
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each tracker gets the raw double; AppsFlyer then truncates it to an int
                    // string.
                    FacebookTracker.logUserEvent(eventName, value);
                    UmengTracker.trackSumValue(eventName, value);
                    AppsFlyerTracker.trackSumValue(eventName, value);
                    TalkingDataTracker.trackSumValue(eventName, value);
                }
            });
        }
    }

    /**
     * Coin purchase: the coin amount and the real-money price go to all four trackers.
     */
    public static void trackPurchase(double getCoinsNumber, double realMoney) {
        if (m_isInit) {
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FacebookTracker.trackPurchase(getCoinsNumber, realMoney);
                    UmengTracker.trackPurchase(getCoinsNumber, realMoney);
                    AppsFlyerTracker.trackPurchase(getCoinsNumber, realMoney);
                    TalkingDataTracker.trackPurchase(getCoinsNumber, realMoney);
                }
            });
        }
    }

    public static void trackPurchase(String itemName, int itemNumber, double itemUnitPrice, double realMoney) {
        if (m_isInit) {
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FacebookTracker.trackPurchase(itemName, itemNumber, itemUnitPrice, realMoney);
                    UmengTracker.trackPurchase(itemName, itemNumber, itemUnitPrice, realMoney);
                    AppsFlyerTracker.trackPurchase(itemName, itemNumber, itemUnitPrice, realMoney);
                    // TalkingData gets no unit price, while the other three receive all four
                    // values.
                    TalkingDataTracker.trackPurchase(itemName, itemNumber, realMoney);
                }
            });
        }
    }

    public static void trackEvent(String eventName, String value) {
        if (m_isInit) {
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FacebookTracker.trackEvent(eventName, value);
                    UmengTracker.trackEvent(eventName, value);
                    // AppsFlyer uses the event name as the parameter key for this value.
                    AppsFlyerTracker.trackEvent(eventName, value);
                    TalkingDataTracker.trackEvent(eventName, value);
                }
            });
        }
    }

    public static void trackEvent(String eventName, String key, String value) {
        if (m_isInit) {
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FacebookTracker.trackEvent(eventName, key, value);
                    UmengTracker.trackEvent(eventName, key, value);
                    AppsFlyerTracker.trackEvent(eventName, key, value);
                    TalkingDataTracker.trackEvent(eventName, key, value);
                }
            });
        }
    }

    public static void trackEvent(String eventName, String key1, String value1, String key2, String value2) {
        if (m_isInit) {
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FacebookTracker.trackEvent(eventName, key1, value1, key2, value2);
                    UmengTracker.trackEvent(eventName, key1, value1, key2, value2);
                    AppsFlyerTracker.trackEvent(eventName, key1, value1, key2, value2);
                    // TalkingData gets both key-value pairs, as the other three do.
                    TalkingDataTracker.trackEvent(eventName, key1, value1, key2, value2);
                }
            });
        }
    }

    public static void trackPlayerLevel(int level) {
        if (m_isInit) {
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FacebookTracker.trackPlayerLevel(level);
                    UmengTracker.trackPlayerLevel(level);
                    AppsFlyerTracker.trackPlayerLevel(level);
                    TalkingDataTracker.trackPlayerLevel(level);
                }
            });
        }
    }

    public static void trackLimitStageStart(String stageName) {
        if (m_isInit) {
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Stage start, success and failure are sent only to Umeng and TalkingData.
                    UmengTracker.trackLimitStageStart(stageName);
                    TalkingDataTracker.trackLimitStageStart(stageName);
                }
            });
        }
    }

    public static void trackLimitStageSuccess(String stageName) {
        if (m_isInit) {
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UmengTracker.trackLimitStageSuccess(stageName);
                    TalkingDataTracker.trackLimitStageSuccess(stageName);
                }
            });
        }
    }

    public static void trackLimitStageFailed(String stageName) {
        if (m_isInit) {
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UmengTracker.trackLimitStageFailed(stageName);
                    TalkingDataTracker.trackLimitStageFailed(stageName);
                }
            });
        }
    }

    public static void trackLimitUseItems(String itemName, int useNumber, double unitCoins) {
        if (m_isInit) {
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UmengTracker.trackLimitUseItems(itemName, useNumber, unitCoins);
                    // TalkingData is not given the coin value for used items.
                    TalkingDataTracker.trackLimitUseItems(itemName, useNumber);
                }
            });
        }
    }

    public static void trackLimitBuyItems(String itemName, int buyNumber, double unitCoins) {
        if (m_isInit) {
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UmengTracker.trackLimitBuyItems(itemName, buyNumber, unitCoins);
                    // Unlike item use, both trackers receive the unit coin value for purchases.
                    TalkingDataTracker.trackLimitBuyItems(itemName, buyNumber, unitCoins);
                }
            });
        }
    }

    public static void trackLimitGetCoins(double coinsNumber) {
        if (m_isInit) {
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UmengTracker.trackLimitGetCoins(coinsNumber);
                    // Coin grants go to Umeng and TalkingData with the same double.
                    TalkingDataTracker.trackLimitGetCoins(coinsNumber);
                }
            });
        }
    }

    public static void trackLimitGetItems(String itemName, int itemNumber, double itemUnitCoins) {
        if (m_isInit) {
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Item grants go to Umeng alone.
                    UmengTracker.trackLimitGetItems(itemName, itemNumber, itemUnitCoins);
                }
            });
        }
    }

}
