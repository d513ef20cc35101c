/*
 * Shows one banner ad through the Audience Network library, in a container that covers the
 * activity's content view and holds the banner at the bottom. init builds the container and starts
 * a timer that ticks every 5 s on the UI thread. Each tick stops the timer once a banner has
 * loaded, counts down a back-off after no-fill or too-frequent errors, or calls reload. reload
 * builds the AdView on first use and starts a load, and the listener sets the flags the next tick
 * reads. Each logged impression is also sent to EventTracker. All state is static, and destroy
 * clears it so init can run again.
 */
package com.ralvemex.lib.ads.facebook;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralvemex.lib.ads.AdsGroupController;
import com.ralvemex.lib.tracker.EventTracker;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.xchange.funfishingmypet.R;

import java.util.Timer;
import java.util.TimerTask;

public class AdsFacebookBanner {

    /**
     * Non-null from init until destroy; every public method does nothing while it is null.
     */
    private static Activity m_activity = null;
    private static AdView m_adView = null;
    private static LinearLayout m_adViewContainer = null;
    /**
     * Set when a load starts and cleared by onError or onAdLoaded, so ticks during a pending load
     * do nothing.
     */
    private static boolean m_isAdInLoading = false;
    private static boolean m_isAdLoaded = false;
    private static Timer m_reloadTimer = null;
    /**
     * Ticks still to skip after a no-fill or too-frequent error, lowered by one on each skipped
     * tick.
     */
    private static int m_inNoFillCount = 0;

    public static void init(Activity activity) {
        // A repeated init is ignored, even with another activity.
        if (m_activity == null) {
            m_activity = activity;
            // Create container
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            m_adViewContainer = new LinearLayout(m_activity);
            m_adViewContainer.setLayoutParams(lp);
            m_adViewContainer.setOrientation(LinearLayout.VERTICAL);
            m_adViewContainer.setGravity(Gravity.BOTTOM);
            ViewGroup viewGroup = m_activity.findViewById(android.R.id.content);
            // Added after the existing children, so the container is drawn over them with the
            // banner at the bottom.
            viewGroup.addView(m_adViewContainer);
            // Reload banner if fail
            m_reloadTimer = new Timer();
            // The first tick comes 5 s after init. After a successful load the timer is cancelled
            // for good, so only destroy followed by init brings back retries.
            m_reloadTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Timer callbacks run off the UI thread, while reload creates and adds views,
                    // so each tick moves to the UI thread.
                    m_activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (m_isAdLoaded) {
                                m_reloadTimer.cancel();
                                m_reloadTimer = null;
                            } else if (m_inNoFillCount > 0) {
                                Log.i("AdsFacebookBanner", "Load fail by no fill status");
                                m_inNoFillCount--;
                            } else {
                                reload();
                            }
                        }
                    });
                }
            }, 5000, 5000);
        }
    }
    public static void reload() {
        // Skips while a load is pending or a banner is shown, so direct calls and ticks cannot
        // overlap.
        if ((m_activity != null) && (m_isAdInLoading == false) && (m_isAdLoaded == false)) {
            // When the controller reports true, the banner, container and timer are all removed.
            if (AdsGroupController.isNoPageAds()) {
                destroy();
            } else {
                if (m_adView == null) {
                    // Placement id comes from resources, with a fixed 50 dp height; the view is
                    // built once and reused for each retry.
                    m_adView = new AdView(m_activity, m_activity.getString(R.string.fb_banner_placement), AdSize.BANNER_HEIGHT_50);
                    m_adView.setAdListener(new AdListener() {
                        @Override
                        public void onError(Ad ad, AdError error) {
                            Log.i("AdsFacebookBanner", "onError: " + error.getErrorMessage());
                            m_isAdLoaded = false;
                            m_isAdInLoading = false;
                            // No fill and loading too often both skip six ticks at 5 s each, so
                            // the next request comes 30 to 35 s after the failure. Other errors
                            // retry on the next tick.
                            if ((error.getErrorCode() == AdError.NO_FILL_ERROR_CODE) || (error.getErrorCode() == AdError.LOAD_TOO_FREQUENTLY_ERROR_CODE)) {
                                m_inNoFillCount = 6;
                            }
                        }
                        @Override
                        public void onAdLoaded(Ad ad) {
                            Log.i("AdsFacebookBanner", "onAdLoaded");
                            m_isAdLoaded = true;
                            m_isAdInLoading = false;
                        }
                        @Override
                        public void onAdClicked(Ad ad) {
                            Log.i("AdsFacebookBanner", "onAdClicked");
                        }
                        @Override
                        public void onLoggingImpression(Ad ad) {
                            Log.i("AdsFacebookBanner", "onAdShown");
                            // EventTracker drops this event unless its own setup has finished.
                            EventTracker.trackEvent("banner");
                        }
                    });
                    m_adViewContainer.addView(m_adView);
                }
                // No request object is passed; placement and size were fixed when the view was
                // built.
                m_adView.loadAd();
                m_isAdInLoading = true;
                Log.i("AdsFacebookBanner", "Load");
            }
        }
    }

    public static void setVisible(boolean visible) {
        if (m_activity != null) {
            // INVISIBLE keeps the container in the layout, and any pending load still runs.
            m_adViewContainer.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Cancels the timer, destroys and detaches the view, removes the container, then resets all
     * flags and the counter, clearing the activity last so the guards treat it as not set up.
     */
    public static void destroy() {
        if (m_activity != null) {
            if (m_reloadTimer != null) {
                m_reloadTimer.cancel();
                m_reloadTimer = null;
            }
            if (m_adView != null) {
                m_adView.destroy();
                m_adViewContainer.removeView(m_adView);
                m_adView = null;
            }
            ViewGroup viewGroup = m_activity.findViewById(android.R.id.content);
            viewGroup.removeView(m_adViewContainer);
            m_adViewContainer = null;
            m_isAdInLoading = false;
            m_isAdLoaded = false;
            m_inNoFillCount = 0;
            m_activity = null;
        }
    }

}
