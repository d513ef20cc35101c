/*
 * Stand-in for Umeng's game analytics, which is not served. No collector can be reached here, so
 * each call is delivered as one log line under the tag "Umeng": the call's name, then its
 * parameters. Only the members that UmengTracker calls.
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

/**
 * Every call here only logs its name and arguments through deliver, with nothing sent to a
 * collector. The Context argument is ignored, except that onResume and onPause log its simple
 * class name, and flush uploads nothing.
 */
public class UMGameAgent {

    private static void deliver(Object... values) {
        Log.i("Umeng", TextUtils.join(" ", values));
    }

    public static void onResume(Context context) {
        deliver("onResume", context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        deliver("onPause", context.getClass().getSimpleName());
    }

    public static void flush(Context context) {
        deliver("flush");
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        deliver("onEvent", eventId, map);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int du) {
        deliver("onEventValue", eventId, map, du);
    }

    public static void setPlayerLevel(int level) {
        deliver("setPlayerLevel", level);
    }

    public static void pay(double money, double coin, int source) {
        deliver("pay", money, coin, source);
    }

    public static void pay(double money, String item, int number, double price, int source) {
        deliver("pay", money, item, number, price, source);
    }

    public static void startLevel(String level) {
        deliver("startLevel", level);
    }

    public static void finishLevel(String level) {
        deliver("finishLevel", level);
    }

    public static void failLevel(String level) {
        deliver("failLevel", level);
    }

    public static void use(String item, int number, double price) {
        deliver("use", item, number, price);
    }

    public static void buy(String item, int number, double price) {
        deliver("buy", item, number, price);
    }

    public static void bonus(double coin, int trigger) {
        deliver("bonus", coin, trigger);
    }

    public static void bonus(String item, int number, double price, int trigger) {
        deliver("bonus", item, number, price, trigger);
    }
}
