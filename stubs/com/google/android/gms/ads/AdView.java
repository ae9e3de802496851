/*
 * Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK, not served). A loaded ad
 * is a blank test view of the ad size's height.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.AdServer;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored here; the library requires an ad unit id before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        AdServer.answer(getContext(), () -> {
            removeAllViews();
            addView(AdServer.testAd(getContext(), adSize.getHeight()));
            adListener.onAdLoaded();
        }, () -> adListener.onAdFailedToLoad(LoadAdError.networkError()));
    }

    public void destroy() {
        removeAllViews();
    }
}
