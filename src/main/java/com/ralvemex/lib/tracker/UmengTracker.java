/*
 * Forwards analytics calls to Umeng's game agent. preInit() configures the SDK once from the
 * Application with the umeng_key string resource, channel "default" and the phone device type, and
 * keeps the application context that events use. init() stores the Activity that onResume() and
 * onPause() pass to the session calls. Each method checks m_isInit or m_activity first, so calls
 * made too early are dropped. Event parameters travel as string maps, while pay, bonus, buy and
 * use take numbers directly.
 */
package com.ralvemex.lib.tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xchange.funfishingmypet.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Static wrapper around Umeng game analytics. Every method does nothing until preInit() has run, and
 * sessions wait for init() as well.
 */
public class UmengTracker {

    // Payment channel and bonus trigger passed with pay and bonus.
    private static final int SOURCE = 1;

    private static boolean m_isInit = false;
    private static Context m_appContext = null;
    /**
     * Replaced by each init() after preInit(); while it is null, the session calls are skipped.
     */
    private static Activity m_activity = null;

    public static void preInit(Application application) {
        if (!m_isInit) {
            m_isInit = true;
            m_appContext = application.getApplicationContext();
            UMConfigure.init(m_appContext, m_appContext.getString(R.string.umeng_key), "default", UMConfigure.DEVICE_TYPE_PHONE, null);
        }
    }

    public static void init(Activity activity) {
        // An init() before preInit() is ignored and has to be repeated once preInit() has run.
        if (m_isInit) {
            m_activity = activity;
        }
    }

    public static void onPause() {
        if (m_activity != null) {
            UMGameAgent.onPause(m_activity);
        }
    }

    public static void onResume() {
        if (m_activity != null) {
            UMGameAgent.onResume(m_activity);
        }
    }

    public static void sendReportImmediately() {
        if (m_isInit) {
            // Pushes the data now, using the application context kept by preInit(), so it needs no
            // init().
            UMGameAgent.flush(m_appContext);
        }
    }

    public static void trackEvent(String eventName) {
        if (m_isInit) {
            UMGameAgent.onEvent(m_appContext, eventName, new HashMap<String, String>());
        }
    }

    public static void trackSumValue(String eventName, double value) {
        if (m_isInit) {
            // The cast to int drops the fraction: 12.9 is sent as 12, and values beyond int range
            // clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
            UMGameAgent.onEventValue(m_appContext, eventName, new HashMap<String, String>(), (int) value);
        }
    }

    public static void trackPurchase(double getCoinsNumber, double realMoney) {
        if (m_isInit) {
            // The coin amount keeps its fraction here: 100.7 coins bought for 0.99 go out as pay
            // 0.99 100.7 1.
            UMGameAgent.pay(realMoney, getCoinsNumber, SOURCE);
        }
    }

    public static void trackPurchase(String itemName, int itemNumber, double itemUnitPriceCoins, double realMoney) {
        if (m_isInit) {
            // Money comes first, then the item, its count and its unit price in coins, with SOURCE
            // as the payment channel.
            UMGameAgent.pay(realMoney, itemName, itemNumber, itemUnitPriceCoins, SOURCE);
        }
    }

    public static void trackEvent(String eventName, String value) {
        if (m_isInit) {
            Map<String, String> logMap = new HashMap<String, String>();
            // The event name doubles as the map key, so ("level", "5") sends {level=5}.
            logMap.put(eventName, value);
            UMGameAgent.onEvent(m_appContext, eventName, logMap);
        }
    }

    public static void trackEvent(String eventName, String key, String value) {
        if (m_isInit) {
            Map<String, String> logMap = new HashMap<String, String>();
            logMap.put(key, value);
            UMGameAgent.onEvent(m_appContext, eventName, logMap);
        }
    }

    public static void trackEvent(String eventName, String key1, String value1, String key2, String value2) {
        if (m_isInit) {
            Map<String, String> logMap = new HashMap<String, String>();
            logMap.put(key1, value1);
            logMap.put(key2, value2);
            UMGameAgent.onEvent(m_appContext, eventName, logMap);
        }
    }

    public static void trackPlayerLevel(int level) {
        if (m_isInit) {
            // Unlike the TalkingData level, this needs only preInit(), not init().
            UMGameAgent.setPlayerLevel(level);
        }
    }

    public static void trackLimitStageStart(String stageName) {
        if (m_isInit) {
            UMGameAgent.startLevel(stageName);
        }
    }

    public static void trackLimitStageSuccess(String stageName) {
        if (m_isInit) {
            UMGameAgent.finishLevel(stageName);
        }
    }

    public static void trackLimitStageFailed(String stageName) {
        if (m_isInit) {
            UMGameAgent.failLevel(stageName);
        }
    }

    public static void trackLimitUseItems(String itemName, int useNumber, double unitCoins) {
        if (m_isInit) {
            // Unlike TalkingDataTracker's version, this also passes the coin price of one item.
            UMGameAgent.use(itemName, useNumber, unitCoins);
        }
    }

    public static void trackLimitBuyItems(String itemName, int buyNumber, double unitCoins) {
        if (m_isInit) {
            UMGameAgent.buy(itemName, buyNumber, unitCoins);
        }
    }

    public static void trackLimitGetCoins(double coinsNumber) {
        if (m_isInit) {
            UMGameAgent.bonus(coinsNumber, SOURCE);
        }
    }

    public static void trackLimitGetItems(String itemName, int itemNumber, double itemUnitCoins) {
        if (m_isInit) {
            // TalkingDataTracker has no item-reward counterpart to this call.
            UMGameAgent.bonus(itemName, itemNumber, itemUnitCoins, SOURCE);
        }
    }

}
