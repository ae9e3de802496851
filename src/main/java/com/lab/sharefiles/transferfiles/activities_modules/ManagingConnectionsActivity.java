/*
 * Screen that hosts the connection options page. It reads the request type and the subtitle from
 * the starting intent, then adds the options fragment only on first creation.
 */
package com.lab.sharefiles.transferfiles.activities_modules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ralrivex.filesharing.databinding.FragmentConnectToOtherDeviceOptionsBinding;
import com.lab.sharefiles.transferfiles.app.Activity;

import timber.log.Timber;

/**
 * Lets the user pick how to connect to the other device. The caller names the screen through
 * EXTRA_ACTIVITY_SUBTITLE and the purpose through EXTRA_REQUEST_TYPE (a RequestType name).
 */
public class ManagingConnectionsActivity extends Activity {
    public static final String EXTRA_ACTIVITY_SUBTITLE = "extraActivitySubtitle";
    public static final String EXTRA_REQUEST_TYPE = "extraRequestType";

    public enum RequestType {
        MAKE_ACQUAINTANCE
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra must be set. valueOf throws on a null or unknown name, so a caller passes a
        // RequestType name such as MAKE_ACQUAINTANCE.
        RequestType requestType = RequestType.valueOf(getIntent().getStringExtra(EXTRA_REQUEST_TYPE));
        Timber.i("requestType %s", requestType);
        // getSupportActionBar is used without a null check, so this screen's theme must provide an
        // action bar.
        getSupportActionBar().setSubtitle(getIntent().getStringExtra(EXTRA_ACTIVITY_SUBTITLE));

        // On recreation the fragment manager restores the fragment it already had; adding another
        // here would stack a second copy over it.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new OptionsFragment())
                    .commit();
    }

    /**
     * The ways to connect; also the start page of the Send tab's navigation host.
     */
    public static class OptionsFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            return FragmentConnectToOtherDeviceOptionsBinding.inflate(inflater, container, false).getRoot();
        }
    }
}
