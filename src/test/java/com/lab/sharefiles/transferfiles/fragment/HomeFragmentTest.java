/*
 * Launches the home activity under Robolectric and checks its view pager. With storage read
 * permission granted, the pager and the bottom bar stay in step, and back returns to the first
 * page before finishing. Without the permission, the permission prompt is answered with a denial
 * and no adapter is set. openHome must run before any assertion, because it builds the activity,
 * idles the looper and fetches the pager.
 */
package com.lab.sharefiles.transferfiles.fragment;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.karumi.dexter.DexterActivity;
import com.lab.sharefiles.transferfiles.R;
import com.lab.sharefiles.transferfiles.app.Activity;
import com.lab.sharefiles.transferfiles.startappmodules.activties.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private Activity activity;
    private ViewPager pager;

    private void openHome() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        pager = activity.findViewById(R.id.layout_home_view_pager);
    }

    @Test
    public void pagesFollowTheBottomBarAndBackGoesToTheFirstPage() {
        // Granted before openHome so that the activity sees the permission during setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        openHome();
        BottomNavigationView bar = activity.findViewById(R.id.layout_home_bottom_navigation_view);
        // The home screen is expected to start on page 3, and the bar's item ids match page
        // indexes.
        assertEquals(3, pager.getCurrentItem());
        assertEquals(3, bar.getSelectedItemId());

        // Paging alone updates the bar's selection, with no click.
        pager.setCurrentItem(2);
        assertEquals(2, bar.getSelectedItemId());
        // Idling lets posted page changes settle before back is handled.
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        assertEquals(0, pager.getCurrentItem());

        bar.findViewById(4).performClick(); // Me
        assertEquals(4, pager.getCurrentItem());
        assertEquals(4, bar.getSelectedItemId());
        // Back from any page other than 0 returns to it, and only back from page 0 finishes.
        activity.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedPermissionBuildsNoPager() {
        openHome();
        // The user denies the permission in Dexter's prompt.
        Intent prompt = shadowOf(activity).getNextStartedActivity();
        // Creating the prompt activity from the captured intent lets the denial be delivered
        // through it, as if the system had answered.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, prompt).create().get();
        dexter.onRequestPermissionsResult(42, new String[]{READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});

        // The pager was fetched before the prompt, and it has no adapter once the denial arrives.
        assertNull(pager.getAdapter());
        assertEquals("Please allow permissions to use this feature!", ShadowToast.getTextOfLatestToast());
    }
}
