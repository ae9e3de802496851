/*
 * Hosts HomeFragment directly in the content view, with no layout file of its own.
 */
package com.lab.sharefiles.transferfiles.startappmodules.activties;

import android.os.Bundle;

import com.lab.sharefiles.transferfiles.app.Activity;
import com.lab.sharefiles.transferfiles.fragment.HomeFragment;

/**
 * The home screen: HomeFragment's pages under its bottom navigation bar.
 */
public class HomeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the fragment manager restores HomeFragment itself; adding another here
        // would stack a second copy.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new HomeFragment())
                    .commit();
    }
}
