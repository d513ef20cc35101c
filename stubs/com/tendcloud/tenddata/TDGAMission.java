/*
 * Stand-in for TalkingData game analytics, which is not served. No collector can be reached here, so
 * each call is delivered as one log line under the tag "TalkingData": the call's name, then its
 * parameters. Only the members that TalkingDataTracker calls.
 */
package com.tendcloud.tenddata;

public class TDGAMission {

    public static void onBegin(String missionId) {
        TalkingDataGA.deliver("onBegin", missionId);
    }

    public static void onCompleted(String missionId) {
        TalkingDataGA.deliver("onCompleted", missionId);
    }

    public static void onFailed(String missionId, String cause) {
        TalkingDataGA.deliver("onFailed", missionId, cause);
    }
}
