/*
 * Robolectric tests of the dashboard screen, each starting the activity and draining the main
 * looper so posted work has run. Storage read permission is granted before each test, and one test
 * takes it back to check that back then finishes the activity. The others follow the nav host
 * nested in the dashboard fragment through every bottom button. They also check the first-start
 * paywall and the banner ad through SharedPrefs, which persist across starts within one test.
 */
package com.lab.sharefiles.transferfiles.startappmodules.activties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.lab.sharefiles.transferfiles.R;
import com.lab.sharefiles.transferfiles.activities_modules.PremiumActivity;
import com.lab.sharefiles.transferfiles.util.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
    @Before
    public void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private DashboardActivity start() {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Drains callbacks posted during setup, such as fragment transactions, before any
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void eachBottomButtonOpensItsPageAndMarksOnlyItsIcon() {
        DashboardActivity activity = start();
        Fragment dashboard = activity.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
        // The NavController lives in the nav host inside the dashboard fragment's child manager,
        // not in the activity.
        NavController nav = NavHostFragment.findNavController(dashboard.getChildFragmentManager().findFragmentById(R.id.nav_host_dashboard));
        assertEquals(R.id.filesFragment, nav.getCurrentDestination().getId());
        assertIcons(activity, R.id.btnfile);

        // Each row pairs a button with the destination it must open; ending on btnfile checks that
        // the start page can be reopened.
        int[][] buttonPage = {{R.id.btndiscover, R.id.discoverFragment}, {R.id.btnrecent, R.id.transferGroupListFragment},
                {R.id.btnshare, R.id.sendFragment}, {R.id.btnme, R.id.myProfileFragment}, {R.id.btnfile, R.id.filesFragment}};
        for (int[] pair : buttonPage) {
            activity.findViewById(pair[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pair[1], nav.getCurrentDestination().getId());
            assertIcons(activity, pair[0]);
        }
    }

    /** The selected button shows its selected icon; every other one its plain icon. */
    private static void assertIcons(DashboardActivity activity, int selected) {
        // btnshare has no row, so while it is selected all four listed buttons must show their
        // plain icons.
        int[][] icons = {{R.id.btndiscover, R.drawable.ic_discover, R.drawable.ic_selecteddiscover},
                {R.id.btnrecent, R.drawable.ic_history, R.drawable.ic_selectedrecent},
                {R.id.btnfile, R.drawable.ic_folder, R.drawable.ic_selectedfolder},
                {R.id.btnme, R.drawable.ic_me, R.drawable.ic_selectedme}};
        for (int[] icon : icons) {
            TextView button = activity.findViewById(icon[0]);
            // Index 1 of getCompoundDrawables is the top drawable, and the shadow reports which
            // resource it was created from.
            int shown = shadowOf(button.getCompoundDrawables()[1]).getCreatedFromResId();
            assertEquals(icon[0] == selected ? icon[2] : icon[1], shown);
        }
    }

    @Test
    public void backWithoutTheStoragePermissionLeaves() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        DashboardActivity activity = start();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void paywallOpensOnTheFirstStartOnlyAndPremiumHidesTheBanner() {
        DashboardActivity first = start();
        // The first start must launch PremiumActivity with the flag extra set to true and fill the
        // banner container.
        Intent paywall = shadowOf(first).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), paywall.getComponent().getClassName());
        assertTrue(paywall.getBooleanExtra("flag", false));
        assertTrue(((android.view.ViewGroup) first.findViewById(R.id.banner_container)).getChildCount() > 0);

        // A second start in the same test opens no paywall.
        assertNull(shadowOf(start()).getNextStartedActivity());

        // With premium stored, a new start leaves the banner container empty.
        new SharedPrefs(first).setpremium(true);
        assertEquals(0, ((android.view.ViewGroup) start().findViewById(R.id.banner_container)).getChildCount());
    }
}
