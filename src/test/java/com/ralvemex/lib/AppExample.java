/*
 * Starts the trackers in the order preInit() then init(), adds a Facebook banner slot, and lets
 * its first request be filled. It then sends an event, a coin purchase, a level, a stage start and
 * an item reward before pausing and removing the slot. Nothing is asserted; the log is the result.
 */
package com.ralvemex.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ralvemex.lib.ads.AdsBannerTest;
import com.ralvemex.lib.ads.facebook.AdsFacebookBanner;
import com.ralvemex.lib.tracker.EventTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Plays the app's part under Robolectric and prints what the library logs, so that one sees what
 * reached each SDK. Run it with: mvn -q test -Dtest=AppExample
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {

    @Test
    public void run() throws Exception {
        // Copies each Android log line to standard output as it is written.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EventTracker.preInit(activity.getApplication());
        EventTracker.init(activity);
        AdsFacebookBanner.init(activity);
        EventTracker.onResume();
        // The banner's first request comes on its timer's first tick, 5 s after init.
        AdsBannerTest.tick();
        // One simulated second lets the ad view's half-second fill answer the request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        EventTracker.trackEvent("shop", "tab", "rods");
        EventTracker.trackPurchase(500, 4.99);
        EventTracker.trackPlayerLevel(3);
        EventTracker.trackLimitStageStart("lake-1");
        EventTracker.trackLimitGetItems("hook", 2, 10);
        EventTracker.onPause();
        AdsFacebookBanner.destroy();
    }
}
