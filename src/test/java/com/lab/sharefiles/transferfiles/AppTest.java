/*
 * Runs DashboardActivity under Robolectric and checks how pressing the files tab drives the app's
 * interstitial ads. Each test starts from a launched activity and compares the ad objects held by
 * App's AdMob and MoPub managers before and after clicks. A free user is expected to have the
 * loaded AdMob ad replaced, and a premium user to see no change and no MoPub ad. An offline user
 * is expected to fall back to MoPub.
 */
package com.lab.sharefiles.transferfiles;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lab.sharefiles.transferfiles.startappmodules.activties.DashboardActivity;
import com.lab.sharefiles.transferfiles.util.SharedPrefs;
import com.mopub.mobileads.MoPubInterstitial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private App app;
    private Activity activity;
    /**
     * Kept so the offline test can clear the active network and later restore it.
     */
    private ConnectivityManager network;

    @Before
    public void startDashboard() {
        app = (App) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        activity = Robolectric.setupActivity(DashboardActivity.class);
        // Drains the main looper so work posted during activity start, such as ad loading, has run
        // before any test reads the managers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clickFilesTab() {
        activity.findViewById(R.id.btnfile).performClick();
        // Idling after the click lets posted callbacks finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void freeUserIsShownTheLoadedInterstitialAndTheNextLoadsAfterDismissal() {
        InterstitialAd loaded = app.getAdMobManager().getInterstitialAd();
        clickFilesTab();
        assertNotNull(app.getAdMobManager().getInterstitialAd());
        // A different non-null ad means the loaded one was used and a new one was requested.
        assertNotSame(loaded, app.getAdMobManager().getInterstitialAd());
    }

    @Test
    public void premiumUserIsShownNone() {
        InterstitialAd loaded = app.getAdMobManager().getInterstitialAd();
        new SharedPrefs(app).setpremium(true);
        clickFilesTab();
        assertSame(loaded, app.getAdMobManager().getInterstitialAd());
        assertNull(app.getAdMoPubManager().getMoPubInterstitial());
    }

    @Test
    public void withoutAnAdMobInterstitialMoPubsIsLoadedThenShown() {
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network makes the device look offline; the saved value is put back before
        // the MoPub ad is loaded again.
        shadowOf(network).setActiveNetworkInfo(null);
        clickFilesTab(); // AdMob's is shown; its reload needs a network
        assertNull(app.getAdMobManager().getInterstitialAd());
        clickFilesTab(); // MoPub's load fails offline
        assertFalse(app.getAdMoPubManager().getMoPubInterstitial().isReady());
        shadowOf(network).setActiveNetworkInfo(online);
        clickFilesTab(); // loads MoPub's again
        MoPubInterstitial moPub = app.getAdMoPubManager().getMoPubInterstitial();
        assertTrue(moPub.isReady());
        clickFilesTab(); // shows it; dismissal loads the next
        assertNotSame(moPub, app.getAdMoPubManager().getMoPubInterstitial());
        assertTrue(app.getAdMoPubManager().getMoPubInterstitial().isReady());
    }
}
