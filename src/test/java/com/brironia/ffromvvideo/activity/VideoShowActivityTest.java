/*
 * Robolectric tests for VideoShowActivity, which is started with the path of a small file whose
 * duration is registered with the shadow MediaPlayer and MediaMetadataRetriever. They click the
 * activity's buttons and step the main looper and the fake system clock, then check the shown
 * times, seek bar, icons, dialogs and started intents. The helpers share the main looper and
 * clock, so a test's order of clicks, steps and clock advances decides what has run before each
 * assert.
 */
package com.brironia.ffromvvideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.SeekBar;

import androidx.core.content.FileProvider;

import com.google.android.exoplayer2.SimpleExoPlayer;

import com.brironia.ffromvvideo.PhoneMediaStore;
import com.brironia.ffromvvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class VideoShowActivityTest {

    /** Writes a file and tells the host's decoder its duration; null: the file's metadata has none. */
    private static File video(String name, Integer durationMs) throws IOException {
        // The share test's expected URI ends in external_files/RemoveWatermark/share.mp4, so
        // renaming this directory breaks that assert.
        File dir = new File(Environment.getExternalStorageDirectory(), "RemoveWatermark");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        // Null gives the player a zero duration and leaves the retriever with no duration entry at
        // all; the corrupted-file test depends on that missing entry.
        int duration = durationMs == null ? 0 : durationMs;
        // Media info is keyed by the path-string data source, so the same file path must be opened
        // for it to apply.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(duration, 0));
        if (durationMs != null) {
            // The retriever's entry is keyed by a file Uri data source, not the bare path.
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(file)),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(duration));
        }
        return file;
    }

    private static ActivityController<VideoShowActivity> open(File file) {
        // The path travels in the "videourl" extra; setup takes the activity through create, start
        // and resume before the test touches it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoShowActivity.class).putExtra("videourl", file.getPath());
        return Robolectric.buildActivity(VideoShowActivity.class, intent).setup();
    }

    /** The progress updater reposts itself with no delay, so the main looper is stepped task by task. */
    private static void play(long ms) {
        // With ms of 0 this only flushes queued tasks, without moving the clock.
        step();
        ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
        step();
    }

    private static void step() {
        // A fixed budget of six tasks, since looping until the queue empties would never end while
        // the updater keeps reposting.
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    private static int icon(VideoShowActivity activity) {
        // Icons are checked by the resource id their drawable was created from.
        return shadowOf(activity.playPauseButton.getDrawable()).getCreatedFromResId();
    }

    private static void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        // Idling runs the work posted by the button click before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsPausesSeeksAndComesBackToItsPlaceAfterTheScreenPauses() throws IOException {
        // 125000 ms is 125 s, shown as 2 min 5 s.
        ActivityController<VideoShowActivity> controller = open(video("clip.mp4", 125_000));
        VideoShowActivity activity = controller.get();
        assertEquals("02:05", activity.endTimeText.getText().toString());
        assertEquals(125_000, activity.seekBar.getMax());

        MediaPlayer first = activity.mediaPlayer;
        activity.playPauseButton.performClick();
        assertEquals(R.drawable.ic_pause, icon(activity));
        // The first click leaves the activity's earlier MediaPlayer in the shadow's END state,
        // which is what a released player reports.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        play(65_000);
        assertEquals("01:05", activity.startTimeText.getText().toString());
        // Progress is in ms: 65000 / 1000 = 65.
        assertEquals(65, activity.seekBar.getProgress() / 1000);

        activity.playPauseButton.performClick();
        assertEquals(R.drawable.ic_play, icon(activity));
        // Flushes the updates already queued, so pausedAt is read after the bar has settled.
        play(0);
        int pausedAt = activity.seekBar.getProgress();
        play(10_000);
        shadowOf(Looper.getMainLooper()).idle();
        // Ten more seconds on the clock leave progress unchanged, so nothing moves the bar while
        // paused.
        assertEquals(pausedAt, activity.seekBar.getProgress());
        assertEquals("01:05", activity.startTimeText.getText().toString());

        // Dragging the bar while paused: play goes on from where it was left. Time passes while
        // the looper runs, as on a phone, so the ready state after a seek comes while it plays.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(activity.seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(activity.seekBar);
        // Target of 30000 ms; five more seconds of play should then show 35 s.
        activity.seekBar.setProgress(30_000);
        drag.onStopTrackingTouch(activity.seekBar);
        activity.playPauseButton.performClick();
        // Ten steps of 10 ms add only 100 ms, so 30.1 s plus 5 s still shows "00:35".
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
        }
        play(5_000);
        assertEquals("00:35", activity.startTimeText.getText().toString());

        // The screen pauses while playing: the player is released and rebuilt, paused at the same place.
        long position = activity.player.getCurrentPosition();
        SimpleExoPlayer before = activity.player;
        // Pausing and resuming the activity is what makes it release the player and build a new
        // one.
        controller.pause().resume();
        assertNotSame(before, activity.player);
        assertEquals(position, activity.player.getCurrentPosition());
        assertFalse(activity.player.getPlayWhenReady());
        assertEquals(R.drawable.ic_play, icon(activity));
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndClosesOnlyOnYes() throws IOException {
        File file = video("old.mp4", 5_000);
        // The provider is registered under the MediaStore authority, so the activity's delete
        // reaches it and is recorded in media.deleted.
        PhoneMediaStore media = Robolectric.setupContentProvider(PhoneMediaStore.class, MediaStore.AUTHORITY);
        // One row: id, file path and duration in ms.
        media.videos.add(new Object[]{1, file.getPath(), 5_000});
        VideoShowActivity activity = open(file).get();
        activity.deleteButton.performClick();
        // Answering No must keep the file, the row and the activity.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(file.exists());
        assertEquals(1, media.videos.size());
        assertFalse(activity.isFinishing());

        activity.deleteButton.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(file.exists());
        // The recorded delete is the video URI, a selection on _data and the file path as its one
        // argument.
        assertEquals(Arrays.asList(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + " _data =? [" + file.getPath() + "]"), media.deleted);
        assertTrue(media.videos.isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sharesTheFileThroughAChooserAndBackCloses() throws IOException {
        File file = video("share.mp4", 5_000);
        VideoShowActivity activity = open(file).get();
        // FileProvider keeps the storage root of the first share; each test has a root of its own.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        activity.shareButton.performClick();
        // The share click starts a chooser whose EXTRA_INTENT is the actual send intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file Uri is turned into a content URI under the app's provider authority instead of
        // a file path.
        assertEquals("content://com.brironia.ffromvvideo.provider/external_files/RemoveWatermark/share.mp4", stream.toString());

        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFileWithoutDurationIsCalledCorrupted() throws IOException {
        // With no duration for the retriever and zero for the player, the activity is expected to
        // show the corrupted dialog.
        open(video("broken.mp4", null));
        assertEquals("This video is corrupted", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
