/*
 * Stand-in for com.facebook.ads.AdView (Facebook Audience Network SDK, not served). A loaded
 * banner is a blank test view of the ad size's height.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.AdServer;

public class AdView extends RelativeLayout implements Ad {
    private final AdSize adSize;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The placement id is ignored; AdServer.answer chooses between the loaded and the error
     * callback.
     */
    @Override
    public void loadAd() {
        AdServer.answer(getContext(), () -> {
            removeAllViews();
            addView(AdServer.testAd(getContext(), adSize.height));
            adListener.onAdLoaded(this);
        }, () -> adListener.onError(this, AdError.NETWORK_ERROR));
    }
}
