/*
 * Checks, through the log lines written under each SDK's tag, that EventTracker fans every call
 * out to AppsFlyer, the Facebook logger, Umeng and TalkingData in the right shape. resetTrackers()
 * clears all five trackers' static state before each test. reached() collects one tag's messages
 * with TalkingData's UUIDs masked, and assertReached() compares them in order, so an extra,
 * missing or reordered call fails. start() follows the preInit-then-init order the app is expected
 * to use.
 */
package com.ralvemex.lib.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {

    private final Activity m_activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Robolectric keeps static fields from one test to the next, so each test starts with the trackers off. */
    @Before
    public void resetTrackers() throws Exception {
        // Setting every non-final static field to false or null returns each tracker to its
        // never-started state; final fields such as Umeng's SOURCE keep their values.
        for (Class<?> tracker : new Class<?>[] {EventTracker.class, AppsFlyerTracker.class, FacebookTracker.class, UmengTracker.class, TalkingDataTracker.class}) {
            for (Field field : tracker.getDeclaredFields()) {
                if (!Modifier.isFinal(field.getModifiers())) {
                    // Needed because the fields are private.
                    field.setAccessible(true);
                    field.set(null, field.getType() == boolean.class ? false : null);
                }
            }
        }
    }

    /** What reached one SDK, a line each, with TalkingData's random order ids as "ID". */
    private static List<String> reached(String tag) {
        // 36 hex digits and hyphens is the length of a UUID's text form, so each order or account
        // ID becomes "ID".
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg.replaceAll("[0-9a-f-]{36}", "ID")).collect(Collectors.toList());
    }

    private static void assertReached(String tag, String... lines) {
        assertEquals(Arrays.asList(lines), reached(tag));
    }

    private void start() {
        EventTracker.preInit(m_activity.getApplication());
        EventTracker.init(m_activity);
    }

    @Test
    public void eventsAreDroppedUntilInitRunsAfterPreInit() {
        // Before preInit() every tracker drops the event and init() is ignored; only the init()
        // after preInit() lets "open" through, so no "early" appears anywhere.
        EventTracker.trackEvent("early");
        EventTracker.init(m_activity);
        EventTracker.trackEvent("early");
        EventTracker.preInit(m_activity.getApplication());
        EventTracker.trackEvent("early");
        EventTracker.init(m_activity);
        EventTracker.trackEvent("open");
        assertReached("AppsFlyer", "startTracking placeholder-appsflyer-key", "open {} USD");
        assertReached("AppEventsLogger", "newLogger placeholder-facebook-app-id", "open null");
        assertReached("Umeng", "init placeholder-umeng-key default", "onEvent open {}");
        assertReached("TalkingData", "init placeholder-talkingdata-key default", "setAccount ID", "onEvent open {}");
    }

    @Test
    public void deviceIdIsEmptyBeforePreInitThenStable() {
        assertEquals("", EventTracker.getDeviceID());
        EventTracker.preInit(m_activity.getApplication());
        String deviceId = EventTracker.getDeviceID();
        assertNotEquals("", deviceId);
        // A second call must give the same ID, not a new random one.
        assertEquals(deviceId, EventTracker.getDeviceID());
    }

    @Test
    public void sessionsAndFlushReachUmeng() {
        start();
        EventTracker.onResume();
        EventTracker.onPause();
        EventTracker.sendReportImmediately();
        // The session calls reach Umeng with the Activity given to init(), in call order.
        assertReached("Umeng", "init placeholder-umeng-key default", "onResume Activity", "onPause Activity", "flush");
    }

    @Test
    public void eventsPurchasesAndLevelReachAllFourSdks() {
        start();
        EventTracker.trackEvent("open");
        EventTracker.trackEvent("level", "5");
        EventTracker.trackEvent("shop", "tab", "fish");
        EventTracker.trackEvent("duel", "a", "1", "b", "2");
        // 12.9 shows the per-SDK rounding: AppsFlyer sends 12, Facebook and TalkingData 12.9, and
        // Umeng 12.
        EventTracker.trackSumValue("score", 12.9);
        // One purchase, three encodings: AppsFlyer and Facebook cut 100.7 coins to the ID "100",
        // while Umeng keeps 100.7 and TalkingData records 100.7 as the currency amount.
        EventTracker.trackPurchase(100.7, 0.99);
        EventTracker.trackPurchase("rod", 2, 50, 1.99);
        // TalkingData sets the level on the account, which is why its line carries the account ID.
        EventTracker.trackPlayerLevel(7);
        assertReached("AppsFlyer", "startTracking placeholder-appsflyer-key", "open {} USD", "level {level=5} USD", "shop {tab=fish} USD",
                "duel {a=1, b=2} USD", "score {af_content_id=12} USD", "af_purchase {af_revenue=0.99, af_content_id=100, af_content_type=Coins} USD",
                "af_purchase {number=2, af_revenue=1.99, af_content_id=rod, unit_price=50.0, af_content_type=Items} USD",
                "af_level_achieved {af_level=7} USD");
        assertReached("AppEventsLogger", "newLogger placeholder-facebook-app-id", "open null", "level Bundle[{level=5}]", "shop Bundle[{tab=fish}]",
                "duel Bundle[{a=1, b=2}]", "score 12.9", "purchase 0.99 USD Bundle[{fb_content_type=Coins, fb_content_id=100}]",
                "purchase 1.99 USD Bundle[{unit_price=50.0, number=2, fb_content_type=Items, fb_content_id=rod}]",
                "fb_mobile_level_achieved Bundle[{fb_level=7}]");
        assertReached("Umeng", "init placeholder-umeng-key default", "onEvent open {}", "onEvent level {level=5}", "onEvent shop {tab=fish}",
                "onEvent duel {a=1, b=2}", "onEventValue score {} 12", "pay 0.99 100.7 1", "pay 1.99 rod 2 50.0 1", "setPlayerLevel 7");
        assertReached("TalkingData", "init placeholder-talkingdata-key default", "setAccount ID", "onEvent open {}", "onEvent level {level=5}",
                "onEvent shop {tab=fish}", "onEvent duel {a=1, b=2}", "onEvent score {value=12.9}", "onChargeRequest ID Coins 0.99 USD 100.7 IAP",
                "onChargeSuccess ID", "onChargeRequest ID rod 1.99 USD 2.0 IAP", "onChargeSuccess ID", "setLevel ID 7");
    }

    @Test
    public void stageAndItemEventsReachUmengAndTalkingData() {
        start();
        EventTracker.trackLimitStageStart("lake");
        EventTracker.trackLimitStageSuccess("lake");
        EventTracker.trackLimitStageFailed("lake");
        // TalkingData's use line drops the unit price of 5 that Umeng receives.
        EventTracker.trackLimitUseItems("bait", 3, 5);
        EventTracker.trackLimitBuyItems("bait", 4, 5);
        EventTracker.trackLimitGetCoins(20);
        // Item rewards go to Umeng alone: TalkingData's list ends with the coin reward.
        EventTracker.trackLimitGetItems("hook", 1, 8);
        // Stage and item calls leave the AppsFlyer and Facebook logs with nothing past their start
        // lines.
        assertReached("AppsFlyer", "startTracking placeholder-appsflyer-key");
        assertReached("AppEventsLogger", "newLogger placeholder-facebook-app-id");
        assertReached("Umeng", "init placeholder-umeng-key default", "startLevel lake", "finishLevel lake", "failLevel lake",
                "use bait 3 5.0", "buy bait 4 5.0", "bonus 20.0 1", "bonus hook 1 8.0 1");
        assertReached("TalkingData", "init placeholder-talkingdata-key default", "setAccount ID", "onBegin lake", "onCompleted lake",
                "onFailed lake failed", "onUse bait 3", "onPurchase bait 4 5.0", "onReward 20.0 coins");
    }
}
