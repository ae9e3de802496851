/*
 * Robolectric tests that drive the photo picker against a fake media provider whose every query
 * returns one shared cursor. fillGallery writes that cursor and the matching files. setUp then
 * registers the provider, makes AsyncTask work run inline, starts the activity with type avatar
 * and drains the main looper. The helpers find each RecyclerView by its container id and read
 * children by visible position. A consumer closes the shared cursor, so any test that queries
 * again must call fillGallery first.
 */
package com.lab.sharefiles.transferfiles.mediapicker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lab.sharefiles.transferfiles.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PickPhotosActivityTest {
    /**
     * Ignores uri, projection, selection and order, so albums, images and videos all read the same
     * rows; writes change nothing.
     */
    public static class MediaStore extends ContentProvider {
        /**
         * Static so the test and the provider instance Robolectric creates share it; null makes
         * query return null.
         */
        public static MatrixCursor rows;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return rows; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private ActivityController<PickPhotosActivity> controller;
    private PickPhotosActivity activity;
    private final File dir = RuntimeEnvironment.getApplication().getFilesDir();

    private void fillGallery() throws Exception {
        // Four rows: Camera holds a.jpg, gone.jpg and b.jpg, and Shots holds s.png; the tests
        // expect two albums and three images, with the row that has no file left out.
        MediaStore.rows = new MatrixCursor(new String[]{"bucket_display_name", "datetaken", "_data", "_size", "width", "height"});
        for (String name : "Camera/a.jpg Camera/gone.jpg Shots/s.png Camera/b.jpg".split(" ")) {
            File file = new File(dir, name);
            file.getParentFile().mkdirs();
            // gone.jpg stays a row whose file never exists on disk.
            if (!name.contains("gone"))
                file.createNewFile();
            // The bucket is the folder name and the path is absolute under the app's files
            // directory; time, size and dimensions are the same for every row.
            MediaStore.rows.addRow(new Object[]{file.getParentFile().getName(), 1700000000000L, file.getPath(), 9, 4, 4});
        }
    }

    @Before
    public void setUp() throws Exception {
        fillGallery();
        // media is the MediaStore authority, so the activity's content queries reach this
        // provider.
        Robolectric.buildContentProvider(MediaStore.class).create("media");
        // Runs background work on the calling thread, so loading is done before the looper is
        // idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        controller = Robolectric.buildActivity(PickPhotosActivity.class, new Intent().putExtra("type", "avatar")).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
    }

    private RecyclerView list(int id) {
        ViewGroup view = activity.findViewById(id);
        // The picked list is the RecyclerView itself; the album and image containers hold theirs
        // as first child.
        return (RecyclerView) (id == R.id.rv_picked_image ? view : view.getChildAt(0));
    }

    private int count(int id) {
        return list(id).getAdapter().getItemCount();
    }

    private View item(int id, int position) {
        return list(id).getChildAt(position);
    }

    private void pick(int position) {
        item(R.id.mimage_fragment, position).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void assertPicked(int count, String selected, String badge) {
        assertEquals(count, count(R.id.rv_picked_image));
        assertEquals(selected, ((TextView) activity.findViewById(R.id.tv_count_selected_img)).getText().toString());
        TextView view = item(R.id.mimage_fragment, 0).findViewById(R.id.tv_image_count);
        // A hidden badge is compared as null.
        assertEquals(badge, view.isShown() ? view.getText().toString() : null);
    }

    @Test
    public void listsAlbumsAndOpensOneAfterARotationToo() throws Exception {
        // The activity must close the cursor it read during setup, and a closed cursor can't be
        // read again, so the recreated activity needs fresh rows.
        assertTrue(MediaStore.rows.isClosed());
        fillGallery();
        activity = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        // Recreation must not stack a second album fragment in the container.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.malbum_fragment)).getChildCount());
        assertEquals(2, count(R.id.malbum_fragment));
        assertEquals(3, count(R.id.mimage_fragment));
        item(R.id.malbum_fragment, 1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, count(R.id.mimage_fragment));
    }

    @Test
    public void videoQueryClosesItsCursorAndOutlivesAFailedOne() throws Exception {
        fillGallery();
        assertEquals(3, new ManagerGalary(activity, "type_video").getVideosarraylist().size());
        assertTrue(MediaStore.rows.isClosed());
        // A null cursor must give an empty list rather than fail.
        MediaStore.rows = null;
        assertEquals(0, new ManagerGalary(activity, "type_video").getVideosarraylist().size());
    }

    @Test
    public void picksOneImageAndCancels() {
        pick(0);
        // A second pick is refused with a toast, leaving one image picked.
        pick(1);
        assertEquals("only select one image", ShadowToast.getTextOfLatestToast());
        assertPicked(1, "Selected 1 Image", "1");

        item(R.id.rv_picked_image, 0).findViewById(R.id.btn_cancel_picked).performClick();
        ShadowLooper.idleMainLooper();
        assertPicked(0, "Selected 0 Image", null);
    }

    @Test
    public void clearEmptiesAfterYes() {
        pick(0);
        activity.findViewById(R.id.btn_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesbutton_clear).performClick();
        ShadowLooper.idleMainLooper();
        // Clearing shows Image(s) where cancelling shows Image, so the two paths set different
        // label text.
        assertPicked(0, "Selected 0 Image(s)", null);
    }

    @Test
    public void doneReturnsPathAndType() {
        pick(0);
        activity.findViewById(R.id.tvdone).performClick();
        Intent result = shadowOf(activity).getResultIntent();
        // The result holds the absolute path of the one picked file and echoes the type extra from
        // the start intent.
        assertEquals("[" + new File(dir, "Camera/a.jpg") + "]", result.getStringArrayListExtra("IMAGE").toString());
        assertEquals("avatar", result.getStringExtra("type"));
    }
}
