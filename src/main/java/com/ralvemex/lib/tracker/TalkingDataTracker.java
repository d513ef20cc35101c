/*
 * Forwards analytics calls to TalkingData's game SDK through its static classes. preInit() starts
 * the SDK once from the Application with the talkingdata_key string resource and the channel
 * "default". init() then sets an account whose ID is whatever AppsFlyerTracker.getDeviceID()
 * returns at that moment. Events go out as maps, and each purchase as a charge request followed at
 * once by its success. Stage, item and coin calls go to TDGAMission, TDGAItem and
 * TDGAVirtualCurrency.
 */
package com.ralvemex.lib.tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;
import com.xchange.funfishingmypet.R;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Static wrapper around TalkingData game analytics. Every method does nothing until preInit() has
 * run, and the player level waits for the account made in init() as well.
 */
public class TalkingDataTracker {

    /**
     * Set only by preInit(); it gates every call but trackPlayerLevel, which waits on m_account
     * instead.
     */
    private static boolean m_isInit = false;
    /**
     * Null until an init() that follows preInit(); an init() made earlier does nothing and has to
     * be repeated.
     */
    private static TDGAAccount m_account = null;

    public static void preInit(Application application) {
        if (!m_isInit) {
            m_isInit = true;
            Context appContext = application.getApplicationContext();
            TalkingDataGA.init(appContext, appContext.getString(R.string.talkingdata_key), "default");
        }
    }

    /**
     * The account is the AppsFlyer device ID.
     */
    public static void init(Activity activity) {
        // Each later init() replaces the account with one built from the current device ID.
        if (m_isInit) {
            m_account = TDGAAccount.setAccount(AppsFlyerTracker.getDeviceID());
        }
    }

    public static void trackEvent(String eventName) {
        if (m_isInit) {
            TalkingDataGA.onEvent(eventName, new HashMap<String, Object>());
        }
    }

    public static void trackSumValue(String eventName, double value) {
        if (m_isInit) {
            Map<String, Object> eventValue = new HashMap<String, Object>();
            // The value is boxed as a Double under the key "value", so 12.9 stays 12.9, where
            // Umeng's trackSumValue truncates it to 12.
            eventValue.put("value", value);
            TalkingDataGA.onEvent(eventName, eventValue);
        }
    }

    public static void trackPurchase(double getCoinsNumber, double realMoney) {
        if (m_isInit) {
            charge("Coins", realMoney, getCoinsNumber);
        }
    }

    public static void trackPurchase(String itemName, int itemNumber, double realMoney) {
        if (m_isInit) {
            // The item count is passed as the currency amount: buying 2 rods for 1.99 reports rod,
            // 1.99 USD and 2.0.
            charge(itemName, realMoney, itemNumber);
        }
    }

    /**
     * Reports one purchase as a request and an immediate success sharing a fresh random UUID, so
     * every purchase gets its own order ID and none stays pending; money is always in USD with
     * payment type IAP.
     */
    private static void charge(String iapId, double realMoney, double virtualCurrencyAmount) {
        String orderId = UUID.randomUUID().toString();
        TDGAVirtualCurrency.onChargeRequest(orderId, iapId, realMoney, "USD", virtualCurrencyAmount, "IAP");
        TDGAVirtualCurrency.onChargeSuccess(orderId);
    }

    public static void trackEvent(String eventName, String value) {
        if (m_isInit) {
            Map<String, Object> logMap = new HashMap<String, Object>();
            logMap.put(eventName, value);
            TalkingDataGA.onEvent(eventName, logMap);
        }
    }

    public static void trackEvent(String eventName, String key, String value) {
        if (m_isInit) {
            Map<String, Object> logMap = new HashMap<String, Object>();
            logMap.put(key, value);
            TalkingDataGA.onEvent(eventName, logMap);
        }
    }

    public static void trackEvent(String eventName, String key1, String value1, String key2, String value2) {
        if (m_isInit) {
            Map<String, Object> logMap = new HashMap<String, Object>();
            logMap.put(key1, value1);
            logMap.put(key2, value2);
            TalkingDataGA.onEvent(eventName, logMap);
        }
    }

    public static void trackPlayerLevel(int level) {
        // Checks the account rather than m_isInit, so levels sent before init() are dropped.
        if (m_account != null) {
            m_account.setLevel(level);
        }
    }

    public static void trackLimitStageStart(String stageName) {
        if (m_isInit) {
            TDGAMission.onBegin(stageName);
        }
    }

    public static void trackLimitStageSuccess(String stageName) {
        if (m_isInit) {
            TDGAMission.onCompleted(stageName);
        }
    }

    public static void trackLimitStageFailed(String stageName) {
        if (m_isInit) {
            TDGAMission.onFailed(stageName, "failed");
        }
    }

    public static void trackLimitUseItems(String itemName, int useNumber) {
        if (m_isInit) {
            TDGAItem.onUse(itemName, useNumber);
        }
    }

    public static void trackLimitBuyItems(String itemName, int buyNumber, double unitCoins) {
        if (m_isInit) {
            // unitCoins is the price of one item: 4 bait at 5 coins sends 4 and 5.0.
            TDGAItem.onPurchase(itemName, buyNumber, unitCoins);
        }
    }

    public static void trackLimitGetCoins(double coinsNumber) {
        if (m_isInit) {
            TDGAVirtualCurrency.onReward(coinsNumber, "coins");
        }
    }

}
