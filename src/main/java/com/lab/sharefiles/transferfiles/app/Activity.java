/*
 * Shared base for the app's screens, covering two flows. A back press walks the fragment tree, so
 * any OnBackPressedListener fragment, including pages inside navigation hosts, can consume it
 * before the default behavior runs. ProfileEditorDialog starts the photo picker from this
 * activity, so its result lands in onActivityResult here and is passed to whatever set
 * OnCallBackMyProfile.
 */
package com.lab.sharefiles.transferfiles.app;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.lab.sharefiles.transferfiles.dialog.ProfileEditorDialog;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import timber.log.Timber;

/**
 * Base activity of the app: back presses go first to the fragments that want them, and the
 * profile page listens here for a newly picked picture.
 */
public class Activity extends AppCompatActivity {
    /**
     * Holds one listener at a time: a new one replaces the old, and it may stay null.
     */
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

    /**
     * The media picker's answer to the profile editor: the first picked image is copied to the
     * private file "profilePicture" that MyProfileFragment reads, then shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or a cancelled pick is ignored. The super call above has already let
        // fragments see their own results.
        if (requestCode != ProfileEditorDialog.REQUEST_PICK_PROFILE_PICTURE || resultCode != RESULT_OK || data == null)
            return;
        // The picker returns file paths under the extra "IMAGE"; only the first is used, even when
        // several were picked.
        ArrayList<String> paths = data.getStringArrayListExtra("IMAGE");
        if (paths == null || paths.isEmpty())
            return;
        // MODE_PRIVATE truncates, so the new picture fully replaces the old one.
        // try-with-resources closes both streams even when the copy fails.
        try (InputStream in = new FileInputStream(paths.get(0)); OutputStream out = openFileOutput("profilePicture", MODE_PRIVATE)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KiB chunks until read returns -1 at the end of the file.
            for (int read; (read = in.read(buffer)) != -1; )
                out.write(buffer, 0, read);
        } catch (IOException e) {
            Timber.e(e, "Could not store the profile picture");
            // On failure the callback is not called, so the profile keeps showing the old picture.
            return;
        }
        if (onCallBackMyProfile != null)
            onCallBackMyProfile.imageUri(paths.get(0));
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
            // Fragments are tried in the manager's order, and the first one that returns true ends
            // the search.
            if (fragment instanceof OnBackPressedListener && ((OnBackPressedListener) fragment).onBackPressed())
                return true;
            // getChildFragmentManager throws for a fragment that is not attached, hence the
            // isAdded check.
            if (fragment.isAdded())
                for (Fragment child : fragment.getChildFragmentManager().getFragments())
                    if (child instanceof NavHostFragment && offerBackPress(child.getChildFragmentManager()))
                        return true;
        }
        return false;
    }
}
