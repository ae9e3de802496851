/*
 * Stand-in for com.facebook.ads.NativeBannerAd (Facebook Audience Network SDK, not served).
 */
package com.facebook.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.AdServer;

public class NativeBannerAd implements Ad {
    private final Context context;
    private NativeAdListener adListener;

    public NativeBannerAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        // No ad content is fetched; AdServer.answer alone chooses the callback.
        AdServer.answer(context, () -> adListener.onAdLoaded(this), () -> adListener.onError(this, AdError.NETWORK_ERROR));
    }
}
