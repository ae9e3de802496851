/*
 * Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads SDK, not served); loads
 * native ads only.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.AdServer;

public class AdLoader {
    private final Context context;
    private NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener;
    private AdListener adListener;

    private AdLoader(Context context) {
        this.context = context;
    }

    public void loadAd(AdRequest adRequest) {
        // The ad unit id is ignored and a loaded ad is an empty NativeAd; AdServer.answer picks
        // which listener is called.
        AdServer.answer(context, () -> onNativeAdLoadedListener.onNativeAdLoaded(new NativeAd()),
                () -> adListener.onAdFailedToLoad(LoadAdError.networkError()));
    }

    public static class Builder {
        private final AdLoader adLoader;

        public Builder(Context context, String adUnitId) {
            adLoader = new AdLoader(context);
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
            adLoader.onNativeAdLoadedListener = onNativeAdLoadedListener;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            adLoader.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return adLoader;
        }
    }
}
