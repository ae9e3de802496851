/*
 * Hosts FilesFragment full screen and adds it only on a first creation.
 */
package com.lab.sharefiles.transferfiles.activities_modules;

import android.os.Bundle;

import com.lab.sharefiles.transferfiles.app.Activity;
import com.lab.sharefiles.transferfiles.fragment.FilesFragment;

/**
 * The screen of the Send button: the files to choose and share.
 */
public class MediaSharingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Skipped on recreation, so the restored FilesFragment, still found by its TAG, is not
        // duplicated.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new FilesFragment(), FilesFragment.TAG)
                    .commit();
    }
}
