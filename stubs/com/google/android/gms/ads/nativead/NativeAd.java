/*
 * Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads SDK, not served).
 * The blank test ad carries no assets.
 */
package com.google.android.gms.ads.nativead;

/**
 * Lacks the SDK's asset getters and destroy.
 */
public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
