/* Stand-in for TalkingData game analytics (why: see TalkingDataGA.java); only what TalkingDataTracker calls. */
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
