/*
 * Stand-in for com.mopub.mobileads.MoPubInterstitial (MoPub SDK, not served). Showing the blank
 * test ad reports it shown, then dismissed.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.AdServer;

public class MoPubInterstitial {
    private final Activity activity;
    private InterstitialAdListener interstitialAdListener;
    private boolean ready;

    /**
     * The ad unit id is ignored.
     */
    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.activity = activity;
    }

    public void setInterstitialAdListener(InterstitialAdListener interstitialAdListener) {
        this.interstitialAdListener = interstitialAdListener;
    }

    public void load() {
        AdServer.answer(activity, () -> {
            ready = true;
            interstitialAdListener.onInterstitialLoaded(this);
        }, () -> interstitialAdListener.onInterstitialFailed(this, MoPubErrorCode.NO_CONNECTION));
    }

    public boolean isReady() {
        return ready;
    }

    public boolean show() {
        if (!ready) {
            return false;
        }
        ready = false;
        // Nothing is displayed: this task reports shown, then dismissed, at once, and clicks are
        // never reported.
        new Handler(Looper.getMainLooper()).post(() -> {
            interstitialAdListener.onInterstitialShown(this);
            interstitialAdListener.onInterstitialDismissed(this);
        });
        return true;
    }

    public void destroy() {
        ready = false;
    }

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }
}
