/* Stand-in for the AppsFlyer SDK 4.x (why: see AppsFlyerLib.java); only what AppsFlyerTracker calls. */
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onInstallConversionDataLoaded(Map<String, String> conversionDataMap);

    void onInstallConversionFailure(String errorMessage);

    void onAppOpenAttribution(Map<String, String> conversionDataMap);

    void onAttributionFailure(String errorMessage);
}
