/*
 * Shows the settings built from R.xml.preferences in a full-screen preference fragment.
 */
package com.lab.sharefiles.transferfiles.activities_modules;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceFragmentCompat;

import com.lab.sharefiles.transferfiles.R;
import com.lab.sharefiles.transferfiles.util.AppUtils;

/**
 * Settings screen; the device name it edits is the one the profile page shows.
 */
public class PreferencesActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.text_settings);
        // Done only on first creation, so a restored fragment is neither duplicated nor reset.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new PreferencesFragment())
                    .commit();
    }

    public static class PreferencesFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.preferences, rootKey);
            // Until a name is set, the field starts from the name the profile shows.
            EditTextPreference deviceName = findPreference(AppUtils.KEY_DEVICE_NAME);
            // getText is null only while nothing is stored under the key. findPreference would
            // return null if preferences.xml lacked KEY_DEVICE_NAME, so that key must stay there.
            // setText also persists the value, so the shown nickname becomes the stored name from
            // then on.
            if (deviceName.getText() == null)
                deviceName.setText(AppUtils.getLocalDevice(requireContext()).nickname);
        }
    }
}
