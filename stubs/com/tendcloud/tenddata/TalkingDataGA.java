/*
 * Stand-in for TalkingData game analytics, which is not served. No collector can be reached here, so
 * each call is delivered as one log line under the tag "TalkingData": the call's name, then its
 * parameters. Only the members that TalkingDataTracker calls.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

public class TalkingDataGA {

    static void deliver(Object... values) {
        Log.i("TalkingData", TextUtils.join(" ", values));
    }

    public static void init(Context context, String appId, String channelId) {
        deliver("init", appId, channelId);
    }

    public static void onEvent(String eventId, Map<String, Object> eventData) {
        deliver("onEvent", eventId, eventData);
    }
}
