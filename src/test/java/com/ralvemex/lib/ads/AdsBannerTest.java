/*
 * Runs the same scenarios against the AdMob and Facebook banner slots through the Banner table. It
 * reads outcomes from the views placed under the activity's content view and from counted log
 * lines. tick() is the clock: it sleeps in real time until a banner timer posts work to the main
 * looper, then runs that work. Each test drives one banner at a time and destroys it before the
 * next one. tearDown() clears the no-ads flag and both slots, so static state does not carry
 * between tests.
 */
package com.ralvemex.lib.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.ralvemex.lib.ads.admob.AdsAdmobBanner;
import com.ralvemex.lib.ads.facebook.AdsFacebookBanner;
import com.ralvemex.lib.tracker.EventTracker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * The banners' timers run on real time, so each tick here waits about 5 s.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsBannerTest {

    /** One banner slot as an app drives it, and how its ad server answers with an error. */
    private static class Banner {
        final String tag;
        final Consumer<Activity> init;
        final Runnable destroy;
        final Consumer<Boolean> setVisible;
        /**
         * Given the banner's ad view, reports a load error through that view's own listener: true
         * means no fill, false means another error.
         */
        final BiConsumer<View, Boolean> fail;
        /**
         * How many AppsFlyer lines starting "banner " one fill should leave: 1 for Facebook, 0 for
         * AdMob.
         */
        final int impressionEvents;

        Banner(String tag, Consumer<Activity> init, Runnable destroy, Consumer<Boolean> setVisible, BiConsumer<View, Boolean> fail, int impressionEvents) {
            this.tag = tag;
            this.init = init;
            this.destroy = destroy;
            this.setVisible = setVisible;
            this.fail = fail;
            this.impressionEvents = impressionEvents;
        }
    }

    /**
     * Each fail lambda casts the view to its SDK's AdView and picks the no-fill code when skip is
     * true, another code otherwise.
     */
    private static final Banner[] BANNERS = {
        new Banner("AdsAdmobBanner", AdsAdmobBanner::init, AdsAdmobBanner::destroy, AdsAdmobBanner::setVisible,
                (view, skip) -> ((com.google.android.gms.ads.AdView) view).getAdListener()
                        .onAdFailedToLoad(skip ? AdRequest.ERROR_CODE_NO_FILL : AdRequest.ERROR_CODE_NETWORK_ERROR), 0),
        new Banner("AdsFacebookBanner", AdsFacebookBanner::init, AdsFacebookBanner::destroy, AdsFacebookBanner::setVisible,
                (view, skip) -> ((com.facebook.ads.AdView) view).getAdListener()
                        .onError((com.facebook.ads.AdView) view, new AdError(skip ? AdError.NO_FILL_ERROR_CODE : 2000, "test")), 1),
    };

    /**
     * A fresh activity per test, so the content view's first child is the slot the banner under
     * test adds.
     */
    private final Activity m_activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void tearDown() {
        // Resetting the flag first keeps a noPageAds test from silencing the banners in later
        // tests.
        AdsGroupController.setNoPageAds(false);
        AdsAdmobBanner.destroy();
        AdsFacebookBanner.destroy();
    }

    /** Waits for the next timer tick and runs what it posted; false if none comes within 6 s. */
    public static boolean tick() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs what the test itself posted, such as layout, before waiting.
        looper.idle();
        // Polls every 20 ms while the looper has nothing queued, until a timer thread posts work;
        // gives up after 6 s, one second more than the timer's period.
        for (long end = System.currentTimeMillis() + 6000; looper.isIdle(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
        }
        // Runs the posted tick and whatever it queued with no delay.
        looper.idle();
        return true;
    }

    private static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private static long count(String tag, String msg) {
        // Counts exact message matches only, so "Load" does not also count "Load fail by no fill
        // status".
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(msg)).count();
    }

    @Test
    public void requestComesOnTickSixTicksSkipAfterNoFillAndTimerStopsOnceLoaded() throws Exception {
        EventTracker.preInit(m_activity.getApplication());
        EventTracker.init(m_activity);
        for (Banner banner : BANNERS) {
            banner.init.accept(m_activity);
            // The slot exists right after init() but holds no ad view until the first tick
            // requests one.
            ViewGroup container = (ViewGroup) content(m_activity).getChildAt(0);
            assertEquals(banner.tag, 0, container.getChildCount());
            assertTrue(banner.tag, tick());
            assertEquals(banner.tag, 1, count(banner.tag, "Load"));
            // A no-fill answer makes the next six ticks skip loading, each logging the skip, and
            // the seventh tick loads again.
            banner.fail.accept(container.getChildAt(0), true);
            for (int i = 0; i < 6; i++) {
                assertTrue(banner.tag, tick());
            }
            assertEquals(banner.tag, 6, count(banner.tag, "Load fail by no fill status"));
            assertEquals(banner.tag, 1, count(banner.tag, "Load"));
            assertTrue(banner.tag, tick());
            assertEquals(banner.tag, 2, count(banner.tag, "Load"));
            // One simulated second lets the half-second fill run, so onAdLoaded arrives once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(banner.tag, 1, count(banner.tag, "onAdLoaded"));
            assertEquals(banner.tag, banner.impressionEvents, ShadowLog.getLogsForTag("AppsFlyer").stream().filter(log -> log.msg.startsWith("banner ")).count());
            assertTrue(banner.tag, tick());
            // After the load, one more tick still arrives and then none within 6 s, with the load
            // count still at 2.
            assertFalse(banner.tag, tick());
            assertEquals(banner.tag, 2, count(banner.tag, "Load"));
            banner.destroy.run();
        }
    }

    @Test
    public void otherErrorRetriesOnNextTick() throws Exception {
        for (Banner banner : BANNERS) {
            banner.init.accept(m_activity);
            assertTrue(banner.tag, tick());
            // An error other than no fill sets no skip, so the very next tick requests again.
            banner.fail.accept(((ViewGroup) content(m_activity).getChildAt(0)).getChildAt(0), false);
            assertTrue(banner.tag, tick());
            assertEquals(banner.tag, 2, count(banner.tag, "Load"));
            banner.destroy.run();
        }
    }

    @Test
    public void setVisibleHidesSlotAndDestroyLetsInitAttachToAnotherActivity() throws Exception {
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        for (Banner banner : BANNERS) {
            banner.init.accept(m_activity);
            View container = content(m_activity).getChildAt(0);
            banner.setVisible.accept(false);
            assertEquals(banner.tag, View.INVISIBLE, container.getVisibility());
            banner.setVisible.accept(true);
            assertEquals(banner.tag, View.VISIBLE, container.getVisibility());
            assertTrue(banner.tag, tick());
            banner.fail.accept(((ViewGroup) container).getChildAt(0), true);
            banner.destroy.run();
            // destroy() has to take the slot off the old activity's content view before init() on
            // another activity adds one there.
            assertEquals(banner.tag, 0, content(m_activity).getChildCount());
            banner.init.accept(other);
            assertEquals(banner.tag, 1, content(other).getChildCount());
            // A no-fill wait left by the old slot does not hold back the new one.
            assertTrue(banner.tag, tick());
            assertEquals(banner.tag, 2, count(banner.tag, "Load"));
            banner.destroy.run();
        }
    }

    @Test
    public void noPageAdsTearsSlotDownAtNextReload() throws Exception {
        // With page ads off, the first tick removes the slot without requesting, and no later tick
        // comes.
        AdsGroupController.setNoPageAds(true);
        for (Banner banner : BANNERS) {
            banner.init.accept(m_activity);
            assertTrue(banner.tag, tick());
            assertEquals(banner.tag, 0, content(m_activity).getChildCount());
            assertEquals(banner.tag, 0, count(banner.tag, "Load"));
            assertFalse(banner.tag, tick());
        }
    }
}
