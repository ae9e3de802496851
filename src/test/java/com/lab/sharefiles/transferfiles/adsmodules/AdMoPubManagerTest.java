/*
 * Checks, under Robolectric, that the app's banner loader puts a MoPubView into a container while
 * a network is active, and hides the container once the active network is cleared. The online load
 * is made before the network is cleared, and the looper is idled only at the end, so the
 * assertions expect each call's outcome to follow the connectivity at the moment of the call.
 */
package com.lab.sharefiles.transferfiles.adsmodules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lab.sharefiles.transferfiles.App;
import com.mopub.mobileads.MoPubView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdMoPubManagerTest {
    @Test
    public void bannerFillsItsContainerOnlineAndHidesItOffline() {
        App app = (App) RuntimeEnvironment.getApplication();
        LinearLayout online = new LinearLayout(app);
        LinearLayout offline = new LinearLayout(app);
        // Zero-size params give the container a known height, 0, that the banner's inner view is
        // compared against at the end.
        online.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        offline.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        app.getAdMoPubManager().loadBanner(online);
        // With no active network info, the shadowed connectivity service reports no connection for
        // the second load.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.getAdMoPubManager().loadBanner(offline);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, online.getChildCount());
        assertTrue(online.getChildAt(0) instanceof MoPubView);
        assertEquals(online.getLayoutParams().height, ((MoPubView) online.getChildAt(0)).getChildAt(0).getLayoutParams().height);
        assertEquals(View.GONE, offline.getVisibility());
    }
}
