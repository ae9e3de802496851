/*
 * Opens the media-sharing activity over a prepared device: files created under external storage, a
 * content provider registered under the media store's authority, and two installed packages.
 * Helpers select a tab and lay out its RecyclerView at a fixed 1080×4000 size so that every row is
 * bound. They then read the row texts or click a row found by its text. The tests check each tab's
 * items, that selection and the action-mode bar follow the visible page, and that share sends the
 * selected files through a chooser. They also check how back leaves folders, tabs and the screen,
 * and that tapping a song opens the player dialog.
 */
package com.lab.sharefiles.transferfiles.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lab.sharefiles.transferfiles.R;
import com.lab.sharefiles.transferfiles.activities_modules.MediaSharingActivity;
import com.lab.sharefiles.transferfiles.audioplayer.AudioPlayerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
/**
 * The Files screen as SendFragment's button opens it, over apps, media rows, songs and files made
 * here.
 */
public class FilesFragmentTest {
    private MediaSharingActivity activity;
    private ViewPager pager;
    private TabLayout tabs;

    /** The media store's rows: the files of Pictures for images, of Movies for videos. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Video URIs list Movies and all others list Pictures; setUp creates both folders, so
            // listFiles returns an array here.
            File[] files = new File(Environment.getExternalStorageDirectory(), uri.getPath().contains("video") ? "Movies" : "Pictures").listFiles();
            // Sorted by path so that rows come out as p1.jpg before p2.jpg, matching the expected
            // order.
            Arrays.sort(files);
            // Each row sets only data, size and date taken; any other projected column stays null
            // in the MatrixCursor.
            for (File file : files)
                cursor.newRow().add(MediaStore.MediaColumns.DATA, file.getPath()).add(MediaStore.MediaColumns.SIZE, "10")
                        .add(MediaStore.Images.Media.DATE_TAKEN, "0");
            return cursor;
        }

        /**
         * onCreate returns true to report that the provider loaded; the write methods change
         * nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        // The storage root gets Docs/a.txt, b.txt, Pictures with two images and Movies with one
        // video; the Music folder gets two songs.
        for (File file : new File[]{new File(root, "Docs/a.txt"), new File(root, "b.txt"), new File(music, "one.mp3"),
                new File(music, "two.mp3"), new File(root, "Pictures/p1.jpg"), new File(root, "Pictures/p2.jpg"),
                new File(root, "Movies/v1.mp4")}) {
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        // Registered under the media store's authority so that the app's media queries reach
        // MediaProvider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // Installed in reverse order, so the Alpha-before-Zeta check on the Apps tab shows sorting
        // rather than install order.
        for (String name : new String[]{"Zeta", "Alpha"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = "org.example." + name.toLowerCase();
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = name;
            info.applicationInfo.sourceDir = new File(root, name + ".apk").getPath();
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        activity = Robolectric.buildActivity(MediaSharingActivity.class).setup().get();
        pager = activity.findViewById(R.id.activity_content_sharing_view_pager);
        tabs = activity.findViewById(R.id.activity_content_sharing_tab_layout);
    }

    @Test
    public void everyTabListsItsItems() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++)
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        assertEquals(Arrays.asList("Apps", "Images", "Videos", "Music", "Files"), titles);

        List<String> apps = rows(0);
        // The Apps tab may list other installed packages too, so only presence and relative order
        // are checked.
        assertTrue(apps.contains("Zeta") && apps.indexOf("Alpha") >= 0 && apps.indexOf("Alpha") < apps.indexOf("Zeta"));
        assertEquals(Arrays.asList("p1.jpg", "p2.jpg"), showTab(1));
        assertEquals(Arrays.asList("v1.mp4"), showTab(2));
        assertEquals(Arrays.asList("one.mp3", "two.mp3"), showTab(3));
        // The Files tab is expected to list folders first and then files, each group sorted by
        // name.
        assertEquals(Arrays.asList("Docs", "Movies", "Pictures", "b.txt"), showTab(4));
        // Selecting tabs also moves the pager, which ends on the last one selected.
        assertEquals(4, pager.getCurrentItem());
    }

    @Test
    public void selectionFollowsThePageAndShareSendsIt() {
        showTab(4);
        // A plain click on a folder opens it.
        click(4, "Docs", false);
        assertEquals(Arrays.asList("a.txt"), rows(4));
        // On the Files tab a plain click selects a file.
        click(4, "a.txt", false);
        // Back leaves Docs, but a.txt stays selected, so clicking b.txt makes the count 2.
        activity.onBackPressed();
        click(4, "b.txt", false);
        View mode = activity.findViewById(R.id.activity_content_sharing_action_mode);
        assertEquals(View.VISIBLE, mode.getVisibility());
        assertEquals("2", countText());

        showTab(1);
        // Selection is tracked per page: Images has none, so the mode bar hides.
        assertEquals(View.GONE, mode.getVisibility());
        // On Images a plain click does not select; only the long click below does.
        click(1, "p1.jpg", false);
        assertEquals(View.GONE, mode.getVisibility());
        click(1, "p1.jpg", true);
        assertEquals("1", countText());

        // Returning to Files restores its own count of 2, not the single Images selection.
        showTab(4);
        assertEquals("2", countText());
        activity.findViewById(R.id.powerful_action_mode_share).performClick();
        // Share wraps a multi-file send in a chooser, with URIs from the app's file provider in
        // the order the files were selected.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        assertTrue(uris.get(0).toString().startsWith("content://com.lab.sharefiles.transferfiles.provider/"));
        assertTrue(uris.get(0).getPath().endsWith("/Docs/a.txt"));
        assertTrue(uris.get(1).getPath().endsWith("/b.txt"));
    }

    @Test
    public void backLeavesTheFolderThenTheTabThenTheScreen() {
        showTab(4);
        click(4, "Docs", false);
        activity.onBackPressed();
        // Back from Docs returns to the four root entries.
        assertEquals(4, rows(4).size());
        activity.onBackPressed();
        // The next back goes to the first tab instead of finishing, and only a back from there
        // finishes.
        assertEquals(0, pager.getCurrentItem());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aClickOnASongPlaysIt() {
        showTab(3);
        click(3, "one.mp3", false);
        // The dialog is expected on the music page's child fragment manager under
        // AudioPlayerDialog.TAG.
        assertNotNull(page(3).getChildFragmentManager().findFragmentByTag(AudioPlayerDialog.TAG));
    }

    private String countText() {
        return ((TextView) activity.findViewById(R.id.powerful_action_mode_count)).getText().toString();
    }

    private List<String> showTab(int position) {
        tabs.getTabAt(position).select();
        return rows(position);
    }

    private Fragment page(int position) {
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>; the pages
        // here sit under FilesFragment's child fragment manager.
        return activity.getSupportFragmentManager().findFragmentByTag(FilesFragment.TAG)
                .getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
    }

    private RecyclerView list(int position) {
        // Running posted work first lets adapter changes reach the list before it is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) page(position).getView();
        // A fixed 1080×4000 measure and layout makes the list bind its children, with room for
        // every row these tests create.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private List<String> rows(int position) {
        RecyclerView list = list(position);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.list_item_text)).getText().toString());
        return rows;
    }

    private void click(int position, String row, boolean longClick) {
        RecyclerView list = list(position);
        // A missing row gives index -1, for which getChildAt returns null, so the click then
        // throws.
        View view = list.getChildAt(rows(position).indexOf(row));
        if (longClick)
            view.performLongClick();
        else
            view.performClick();
        // Idling lets work posted by the click, such as opening a folder or dialog, finish before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
