/*
 * Drives the app's ad manager through its three load calls (adaptive banner, native banner and
 * custom native ad) while Robolectric's connectivity shadow is switched between online and
 * offline. Each test loads, idles the main looper so that posted callbacks run, and then inspects
 * what was added to or hidden in each container. The last test makes a native banner load while
 * offline and restores the network before the looper runs. It expects a filled container that has
 * no template view.
 */
package com.lab.sharefiles.transferfiles.adsmodules;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.lab.sharefiles.transferfiles.App;
import com.lab.sharefiles.transferfiles.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdMobManagerTest {
    private AdMobManager ads;
    private ConnectivityManager network;
    private LinearLayout banner;
    private LinearLayout nativeBanner;
    private LinearLayout nativeAd;
    /**
     * Passed to customNativeAd with its container; the tests expect it to be hidden when the ad
     * shows and left visible when it does not.
     */
    private View itemPicker;

    @Before
    public void setUp() {
        App app = (App) RuntimeEnvironment.getApplication();
        ads = app.getAdMobManager();
        network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        banner = container(app);
        nativeBanner = container(app);
        nativeAd = container(app);
        itemPicker = new View(app);
    }

    private static LinearLayout container(Context context) {
        LinearLayout container = new LinearLayout(context);
        // Every container gets match-parent width and zero height, so the three cases differ only
        // in which load call fills them.
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return container;
    }

    private void loadAll() {
        ads.adMobAdaptiveBanner(banner);
        ads.admobNativeBanner(nativeBanner);
        ads.customNativeAd(nativeAd, itemPicker);
        // Idling runs whatever the loads posted to the main thread, so the assertions see the
        // settled views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onlineEachCallFillsItsContainer() {
        loadAll();
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(banner.getChildCount() - 1) instanceof AdView);
        assertEquals(1, nativeBanner.getChildCount());
        assertNotNull(nativeBanner.findViewById(R.id.my_template));
        assertNotNull(nativeAd.findViewById(R.id.my_template));
        assertEquals(View.GONE, itemPicker.getVisibility());
    }

    @Test
    public void offlineEachCallFallsToFacebookWhichHidesItsContainer() {
        shadowOf(network).setActiveNetworkInfo(null);
        loadAll();
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.GONE, nativeBanner.getVisibility());
        assertEquals(View.GONE, nativeAd.getVisibility());
        assertEquals(View.VISIBLE, itemPicker.getVisibility());
    }

    @Test
    public void facebookFillsTheContainerWhenTheNetworkReturnsAfterAdMobFailed() {
        // Kept so that the same online network info can be put back after the offline call.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        ads.admobNativeBanner(nativeBanner);
        shadowOf(network).setActiveNetworkInfo(online);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, nativeBanner.getVisibility());
        assertEquals(1, nativeBanner.getChildCount());
        // A single child without my_template shows that the container was filled by the fallback
        // path rather than by the native template.
        assertNull(nativeBanner.findViewById(R.id.my_template));
    }
}
