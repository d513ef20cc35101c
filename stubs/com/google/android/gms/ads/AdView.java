/*
 * Stand-in for Google Mobile Ads (play-services-ads), which the registries here do not serve; ad
 * services are not rebuilt. Only the members that AdsAdmobBanner calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Answers each request half a second later on the main thread by filling it: the view becomes one
 * solid green 50 dp bar and the listener gets onAdLoaded. A test may answer first through
 * getAdListener().
 */
public class AdView extends View {

    private AdListener m_listener = null;
    private boolean m_isFilled = false;
    private final Runnable m_fill = new Runnable() {
        @Override
        public void run() {
            m_isFilled = true;
            setBackgroundColor(0xFF2E7D32);
            requestLayout();
            m_listener.onAdLoaded();
        }
    };

    public AdView(Context context) {
        super(context);
    }

    /**
     * Size and unit ID are both ignored, so loadAd works without them, unlike the SDK, which
     * throws if either is unset when loadAd is called.
     */
    public void setAdSize(AdSize adSize) {}

    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(AdListener listener) {
        m_listener = listener;
    }

    public AdListener getAdListener() {
        return m_listener;
    }

    public void loadAd(AdRequest request) {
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
