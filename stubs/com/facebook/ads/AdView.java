/*
 * Stand-in for the Audience Network SDK: com.facebook.android:audience-network-sdk is served, but its
 * AAR holds only API shells, loads its core as Android dex at run time and needs
 * play-services-basement, which is not served; ad services are not rebuilt. Only the members that
 * AdsFacebookBanner calls.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Answers each request half a second later on the main thread by filling it: the view becomes one
 * solid blue 50 dp bar, the listener gets onAdLoaded and then the impression is logged. A test may
 * answer first through getAdListener().
 */
public class AdView extends View implements Ad {

    private AdListener m_listener = null;
    private boolean m_isFilled = false;
    private final Runnable m_fill = new Runnable() {
        @Override
        public void run() {
            m_isFilled = true;
            setBackgroundColor(0xFF1565C0);
            requestLayout();
            m_listener.onAdLoaded(AdView.this);
            m_listener.onLoggingImpression(AdView.this);
        }
    };

    /**
     * The placement ID and size are ignored here; onMeasure sets the 50 dp height itself once the
     * view is filled.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        m_listener = listener;
    }

    public AdListener getAdListener() {
        return m_listener;
    }

    public void loadAd() {
        removeCallbacks(m_fill);
        postDelayed(m_fill, 500);
    }

    public void destroy() {
        removeCallbacks(m_fill);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), m_isFilled ? (int) (50 * getResources().getDisplayMetrics().density) : 0);
    }
}
