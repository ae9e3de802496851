/*
 * Opens the dashboard, presses its share button and finds the send page, which is the primary
 * navigation fragment of the dashboard fragment's nav host. The tests check that the receive
 * button starts connection management in acquaintance mode and that send starts media sharing.
 * They also check that back at the options screen is handled by the activity rather than by the
 * nested navigation.
 */
package com.lab.sharefiles.transferfiles.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.lab.sharefiles.transferfiles.R;
import com.lab.sharefiles.transferfiles.activities_modules.ManagingConnectionsActivity;
import com.lab.sharefiles.transferfiles.activities_modules.MediaSharingActivity;
import com.lab.sharefiles.transferfiles.startappmodules.activties.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SendFragmentTest {
    private DashboardActivity activity;
    private SendFragment sendFragment;

    @Before
    public void openSendPage() {
        // Granted first so that the dashboard's setup finds storage read permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        activity.findViewById(R.id.btnshare).performClick();
        // Idling runs the navigation that the click triggers before the fragment tree is walked.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dashboardHost = activity.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment)
                .getChildFragmentManager().findFragmentById(R.id.nav_host_dashboard);
        sendFragment = (SendFragment) dashboardHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void receiveOpensConnectionsToMakeAcquaintance() {
        sendFragment.requireView().findViewById(R.id.receiveLayoutButton).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ManagingConnectionsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("MAKE_ACQUAINTANCE", intent.getStringExtra(ManagingConnectionsActivity.EXTRA_REQUEST_TYPE));

        // Building the started activity from the same intent shows what the extra does: a Receive
        // subtitle and the options fragment in the content view.
        ManagingConnectionsActivity connections = Robolectric.buildActivity(ManagingConnectionsActivity.class, intent).setup().get();
        assertEquals("Receive", connections.getSupportActionBar().getSubtitle());
        assertTrue(connections.getSupportFragmentManager().findFragmentById(android.R.id.content)
                instanceof ManagingConnectionsActivity.OptionsFragment);
    }

    @Test
    public void sendOpensMediaSharing() {
        sendFragment.requireView().findViewById(R.id.sendLayoutButton).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaSharingActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void backAtTheOptionsIsLeftToTheActivity() {
        // getBackstack reports 2 at the options screen, and still 2 after back, so back popped
        // nothing in the nested navigation before the activity finished.
        assertEquals(2, sendFragment.getBackstack());
        assertTrue(sendFragment.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment() instanceof ManagingConnectionsActivity.OptionsFragment);

        activity.onBackPressed();
        assertEquals(2, sendFragment.getBackstack());
        assertTrue(activity.isFinishing());
    }
}
