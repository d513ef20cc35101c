/*
 * Stand-in for the AppsFlyer SDK 4.x API that AppsFlyerTracker calls: only 6.x, with another API, is
 * served. No collector can be reached here, so each event is delivered as one log line under the tag
 * "AppsFlyer". Only the members that the project calls.
 */
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onInstallConversionDataLoaded(Map<String, String> conversionDataMap);

    void onInstallConversionFailure(String errorMessage);

    void onAppOpenAttribution(Map<String, String> conversionDataMap);

    void onAttributionFailure(String errorMessage);
}
