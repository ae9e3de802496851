/*
 * Puts the profile fragment into a bare app Activity and checks its header, its profile editor
 * dialog and the rows that open other screens. show always builds a new activity and fragment, so
 * calling it again proves that a value was stored rather than held in a view. click presses a row,
 * idles the looper and returns the started intent. It unwraps a chooser to the intent inside it,
 * so each row can be checked against its target action.
 */
package com.lab.sharefiles.transferfiles.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceFragmentCompat;

import com.lab.sharefiles.transferfiles.R;
import com.lab.sharefiles.transferfiles.activities_modules.PreferencesActivity;
import com.lab.sharefiles.transferfiles.activities_modules.PrivacyWebViewActivity;
import com.lab.sharefiles.transferfiles.app.Activity;
import com.lab.sharefiles.transferfiles.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyProfileFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity activity;

    private void show() {
        activity = Robolectric.setupActivity(Activity.class);
        // commitNow attaches the fragment at once, so its views exist when show returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyProfileFragment()).commitNow();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private AlertDialog openEditor() {
        activity.findViewById(R.id.layoutProfilePictureImagePreferred).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return Intent.ACTION_CHOOSER.equals(next.getAction()) ? next.getParcelableExtra(Intent.EXTRA_INTENT) : next;
    }

    @Test
    public void headerShowsDeviceAndKeepsEditedName() {
        show();
        assertEquals(Build.MODEL, text(R.id.headerDefaultDeviceNameText));
        assertEquals("1.1.4", text(R.id.headerDefaultDeviceVersionText));
        ImageView icon = activity.findViewById(R.id.layoutProfilePictureImageDefault);
        // The default icon is a round letter drawable holding the model name's first character,
        // upper-cased.
        assertEquals(Build.MODEL.substring(0, 1).toUpperCase(), ((AppUtils.RoundLetterDrawable) icon.getDrawable()).letter);

        AlertDialog editor = openEditor();
        EditText name = editor.findViewById(R.id.layoutProfileEditorNameEditText);
        // A single space counts as empty, and the positive button answers it with the empty-name
        // error.
        name.setText(" ");
        editor.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(app.getString(R.string.mesg_empty_name), name.getError().toString());
        name.setText("Kitchen");
        editor.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Kitchen", text(R.id.headerDefaultDeviceNameText));
        // A new activity still shows Kitchen, so the name was stored.
        show();
        assertEquals("Kitchen", text(R.id.headerDefaultDeviceNameText));
    }

    @Test
    public void pickedPictureIsStoredAndShown() throws Exception {
        show();
        openEditor().findViewById(R.id.layoutProfileEditorImage).performClick();
        // The editor's image view starts the photo picker for a result.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(pick.getComponent().getClassName().endsWith("PickPhotosActivity"));
        // The relative path resolves against the working directory, which must be the module root.
        File image = new File("src/main/res/drawable/ic_person.png");
        // The picker's result lists the picked paths under the IMAGE extra.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("IMAGE", new ArrayList<>(List.of(image.getAbsolutePath()))));
        // The picked bytes must be copied unchanged into the app-private file profilePicture.
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(app.getFileStreamPath("profilePicture").toPath()));
        ImageView picture = activity.findViewById(R.id.layoutProfilePictureImagePreferred);
        // The picture may be set only after work off the main thread, so this polls up to 100
        // times, 50 ms apart (about 5 s), idling the looper each time.
        for (int i = 0; i < 100 && picture.getDrawable() == null; i++, Thread.sleep(50))
            shadowOf(getMainLooper()).idle();
        assertNotNull(picture.getDrawable());
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        show();
        // Building PreferencesActivity from the intent the settings row started gives its
        // preference fragment.
        PreferencesActivity settings = Robolectric.buildActivity(PreferencesActivity.class, click(R.id.txtsetting)).setup().get();
        EditTextPreference deviceName = ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(android.R.id.content)).findPreference(AppUtils.KEY_DEVICE_NAME);
        // Setting the device name preference changes what a newly shown profile header displays.
        deviceName.setText("Den");
        show();
        assertEquals("Den", text(R.id.headerDefaultDeviceNameText));

        Intent mail = click(R.id.txtfeedback);
        // Feedback opens a mailto intent to the app's feedback address, with the app name as the
        // subject.
        assertEquals(Uri.parse("mailto:" + app.getString(R.string.feedback_email)), mail.getData());
        assertEquals(app.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(click(R.id.txtshare).getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.lab.sharefiles.transferfiles"));

        // With activity checking on, starting an intent that nothing resolves throws, so each
        // rating URI gets a resolver before its click.
        shadowOf(app).checkActivities(true);
        // When only the web page resolves it is opened; once the market URI also resolves, the
        // market URI is chosen instead.
        for (String url : new String[]{"http://play.google.com/store/apps/details?id=", "market://details?id="}) {
            Uri page = Uri.parse(url + "com.lab.sharefiles.transferfiles");
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), new ResolveInfo());
            assertEquals(page, click(R.id.txtratesus).getData());
        }

        PrivacyWebViewActivity policy = Robolectric.buildActivity(PrivacyWebViewActivity.class, click(R.id.txtprivacy)).setup().get();
        WebView web = (WebView) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(web).getLastLoadedUrl());
        // Opening the asset shows that privacy_policy.html exists, since the WebView shadow only
        // records the URL.
        app.getAssets().open("privacy_policy.html").close();
    }
}
