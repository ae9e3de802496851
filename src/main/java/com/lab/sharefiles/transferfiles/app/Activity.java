package com.lab.sharefiles.transferfiles.app;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Base activity of the app: back presses go first to the fragments that want them, and the
 * profile page listens here for a newly picked picture.
 */
public class Activity extends AppCompatActivity {
    private OnCallBackMyProfile onCallBackMyProfile;

    public interface OnBackPressedListener {
        boolean onBackPressed();
    }

    public interface OnCallBackMyProfile {
        void imageUri(String stringUri);
    }

    public void setOnCallBackMyProfile(OnCallBackMyProfile onCallBackMyProfile) {
        this.onCallBackMyProfile = onCallBackMyProfile;
    }

    @Override
    public void onBackPressed() {
        if (!offerBackPress(getSupportFragmentManager()))
            super.onBackPressed();
    }

    /**
     * Offers the press to each fragment that is an OnBackPressedListener, then to the pages shown
     * in its nav hosts.
     */
    private boolean offerBackPress(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof OnBackPressedListener && ((OnBackPressedListener) fragment).onBackPressed())
                return true;
            if (fragment.isAdded())
                for (Fragment child : fragment.getChildFragmentManager().getFragments())
                    if (child instanceof NavHostFragment && offerBackPress(child.getChildFragmentManager()))
                        return true;
        }
        return false;
    }
}
