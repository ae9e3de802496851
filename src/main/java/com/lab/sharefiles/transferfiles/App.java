/*
 * Creates the app-wide ad managers once, at process start, and offers one static entry point that
 * decides which interstitial to show. showInterstitial reads the managers from the activity's
 * Application, so it only works while App is the application class the app runs with.
 */
package com.lab.sharefiles.transferfiles;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lab.sharefiles.transferfiles.adsmodules.AdMoPubManager;
import com.lab.sharefiles.transferfiles.adsmodules.AdMobManager;
import com.lab.sharefiles.transferfiles.util.SharedPrefs;
import com.mopub.mobileads.MoPubInterstitial;

import timber.log.Timber;

/**
 * Holds the app's one AdMobManager and AdMoPubManager; the AdMob interstitial starts loading at
 * launch.
 */
public class App extends Application {
    private AdMobManager adMobManager;
    private AdMoPubManager adMoPubManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Planted before the managers are built, so any logging they do at creation already goes
        // through Timber.
        Timber.plant(new Timber.DebugTree());
        adMobManager = new AdMobManager(this, 1);
        adMoPubManager = new AdMoPubManager(this, 1);
        adMobManager.loadAdMobInterstitialAd();
    }

    public AdMobManager getAdMobManager() {
        return adMobManager;
    }

    public AdMoPubManager getAdMoPubManager() {
        return adMoPubManager;
    }

    /**
     * Shows nothing to a premium user. Otherwise shows the loaded AdMob interstitial, else MoPub's
     * if one is ready, else starts loading MoPub's for this activity.
     */
    public static void showInterstitial(Activity activity) {
        if (new SharedPrefs(activity).isPremium()) {
            return;
        }
        // This cast holds only while this class is the running Application; any other Application
        // class throws ClassCastException here.
        App app = (App) activity.getApplication();
        InterstitialAd interstitialAd = app.adMobManager.getInterstitialAd();
        MoPubInterstitial moPubInterstitial = app.adMoPubManager.getMoPubInterstitial();
        // AdMob comes first. A non-null AdMob ad is shown with no readiness check, while the MoPub
        // ad must also report isReady.
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        } else if (moPubInterstitial != null && moPubInterstitial.isReady()) {
            moPubInterstitial.show();
        } else {
            // Nothing is shown on this call. Once the MoPub ad is ready, a later call can show it.
            app.adMoPubManager.loadInterstitialAd(activity);
        }
    }
}
