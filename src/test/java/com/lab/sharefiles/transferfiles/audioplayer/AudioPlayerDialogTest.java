/*
 * Exercises the audio player dialog with Robolectric's media shadows, using a content URI resolved
 * through a test media provider, file URIs in the public Music folder, and a file with no readable
 * duration. ShadowMediaPlayer reports 125900 ms for every source, and its create listener stores
 * each new player in the player field, so tests act on whichever player the dialog made most
 * recently. The durations shown in the dialog come instead from metadata registered per path with
 * ShadowMediaMetadataRetriever. Playback progress is driven by advancing the main looper's clock.
 */
package com.lab.sharefiles.transferfiles.audioplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lab.sharefiles.transferfiles.R;
import com.lab.sharefiles.transferfiles.mediapicker.PickPhotosActivityTest.MediaStore;
import com.ralrivex.filesharing.databinding.AudioPlayerDialogViewBinding;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerDialogTest {
    /**
     * Built and set up at construction so that the fields below can use the activity's files
     * directory; each test gets a fresh instance.
     */
    private final ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
    private final FragmentActivity activity = controller.get();
    private final File song = new File(activity.getFilesDir(), "song one.mp3");
    private MediaPlayer player;
    private Dialog dialog;

    @Before
    public void setUp() throws Exception {
        song.createNewFile();
        // Every data source reports 125900 ms of media and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(125900, 0));
        // Each MediaPlayer the dialog creates overwrites this field, so after a track change it
        // points at the newest player.
        ShadowMediaPlayer.setCreateListener((p, s) -> player = p);
    }

    private void show(Uri uri) {
        new AudioPlayerDialog(uri).show(activity.getSupportFragmentManager(), AudioPlayerDialog.TAG);
        // Running the looper lets the fragment transaction commit and the dialog appear before its
        // views are read.
        ShadowLooper.idleMainLooper();
        dialog = ShadowDialog.getLatestDialog();
    }

    private String text(int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void playsSeeksAndCloses() {
        // 125900 ms is 2 min 5.9 s, and the total is expected as 02:05, so the fractional second
        // is dropped.
        ShadowMediaMetadataRetriever.addMetadata(song.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "125900");
        // The test provider gets a single _data row holding the song's path; the dialog is
        // expected to resolve the content URI to that path.
        MediaStore.rows = new MatrixCursor(new String[]{"_data"});
        MediaStore.rows.addRow(new Object[]{song.getPath()});
        // Registered under the media authority so that the content URI passed to show reaches it.
        Robolectric.buildContentProvider(MediaStore.class).create("media");
        show(Uri.parse("content://media/external/audio/media/7"));
        assertEquals("song one.mp3", text(R.id.songName));
        assertEquals("02:05", text(R.id.totalTime));
        // The platform reports prepare() to the listener.
        shadowOf(player).invokePreparedListener();
        SeekBar seekBar = dialog.findViewById(R.id.realseekBar);
        // The bar's max is the duration in whole seconds: 125900 / 1000 = 125.
        assertEquals(125, seekBar.getMax());

        ImageView play = dialog.findViewById(R.id.playButton);
        play.performClick();
        assertEquals(R.drawable.ic_baseline_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        // Three seconds of looper time move the progress to 3 and the run time to 00:03.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(3, seekBar.getProgress());
        assertEquals("00:03", text(R.id.runTime));

        // A down and an up at 75% of the bar's width make a tap there; the resulting progress
        // depends on the bar's padding, so the check below only needs it past 60.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, seekBar.getWidth() * .75f, 5, 0));
        ShadowLooper.idleMainLooper();
        assertTrue(seekBar.getProgress() > 60);
        // The player must have been sought to the chosen second, given in milliseconds.
        assertEquals(seekBar.getProgress() * 1000, player.getCurrentPosition());

        dialog.findViewById(R.id.btnclose).performClick();
        ShadowLooper.idleMainLooper();
        // Closing is expected to release the player, which puts its shadow into the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void nextAndPreviousWalkTheMusicFolderAndPlayWorksAfterTheEnd() throws Exception {
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        music.mkdirs();
        // Creates 1.mp3 to 3.mp3 with duration metadata of 1000, 2000 and 3000 ms; the test starts
        // on 2.mp3.
        for (int i = 1; i <= 3; i++) {
            new File(music, i + ".mp3").createNewFile();
            ShadowMediaMetadataRetriever.addMetadata(new File(music, i + ".mp3").getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, i + "000");
        }
        show(Uri.fromFile(new File(music, "2.mp3")));
        ImageView play = dialog.findViewById(R.id.playButton);
        play.performClick();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Next moves from 2.mp3 to 3.mp3, resets the run time and shows 3000 ms as 00:03.
        dialog.findViewById(R.id.nextButton).performClick();
        assertEquals("3.mp3", text(R.id.songName));
        assertEquals("00:03", text(R.id.totalTime));
        assertEquals("00:00", text(R.id.runTime));
        play.performClick();
        assertTrue(player.isPlaying());

        View previous = dialog.findViewById(R.id.previousButton);
        // Two presses go from 3.mp3 to 2.mp3 to 1.mp3.
        previous.performClick();
        previous.performClick();
        assertEquals("1.mp3", text(R.id.songName));
        assertEquals("00:01", text(R.id.totalTime));
        play.performClick();
        // Previous on the first track while playing is expected to leave playback running.
        previous.performClick();
        assertTrue(player.isPlaying());

        // 126 s is more than the 125.9 s every player reports, so playback reaches its end and
        // stops.
        ShadowLooper.idleMainLooper(126, TimeUnit.SECONDS);
        assertFalse(player.isPlaying());
        // Play after the end is expected to start again and to show the pause icon.
        play.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.ic_baseline_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void unreadableDurationToastsAndTheDialogOutlivesARotation() {
        // This song has no registered duration metadata, so the dialog shows an error toast but
        // stays open.
        show(Uri.fromFile(song));
        assertTrue(dialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error in play audio"));
        // Kept to check that recreating the activity releases the player that existed before the
        // rotation.
        MediaPlayer unused = player;
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(unused).getState());
        // After recreation the dialog is shown again, and it still names the same song.
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("song one.mp3", text(R.id.songName));
    }

    @Test
    public void formatsPlayTimes() {
        // Built directly on an inflated layout, with empty strings for the other arguments, only
        // to test time formatting.
        AudioController controller = new AudioController(AudioPlayerDialogViewBinding.inflate(activity.getLayoutInflater(), null, false).getRoot(), "", activity, "");
        // 65000 ms is 1 min 5 s, and 3725000 ms is 1 h 2 min 5 s, so hours are expected only when
        // nonzero; 36000000 ms is 10 h.
        assertEquals("01:05", controller.getCurrentDuration(65000));
        assertEquals("01:02:05", controller.getCurrentDuration(3725000));
        assertEquals("10:00:00", controller.getCurrentDuration(36000000));
    }
}
