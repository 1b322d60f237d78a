package com.brironia.ffromvvideo.activity;

import static android.media.MediaMetadataRetriever.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.brironia.ffromvvideo.R;
import com.brironia.ffromvvideo.cropper.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class RemoveVideoActivityTest {
    private final File folder = new File(Environment.getExternalStorageDirectory(), "RemoveWatermark");

    /** Opens the screen on a two-second 320x240 file; the host's player and grabber are told about it. */
    private RemoveVideoActivity open(File video, int rotation) throws Exception {
        String path = video.getPath();
        ShadowMediaMetadataRetriever.addMetadata(path, METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(path, METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(path, METADATA_KEY_VIDEO_ROTATION, "" + rotation);
        ShadowMediaMetadataRetriever.addMetadata(path, METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addFrame(path, 100_000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(2000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoveVideoActivity.class)
                .putExtra("videofilename", path);
        RemoveVideoActivity activity = Robolectric.buildActivity(RemoveVideoActivity.class, intent).setup().get();
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(path);
        player.prepare();
        shadowOf(activity.videoView).getOnPreparedListener().onPrepared(player);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static File testVideo() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "input.mp4");
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=2:size=320x240:rate=25", video.getPath());
        return video;
    }

    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(output, 0, process.waitFor());
        return output.trim();
    }

    private static void drag(View view, float x0, float y0, float x1, float y1) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void removesLogoFromChosenRangeAndOpensResult() throws Exception {
        RemoveVideoActivity activity = open(testVideo(), 0);
        assertEquals("00:02", activity.rightPointer.getText().toString());
        // The box (80..240 x 60..180 on the 320x240 frame) moves by 20,20, then its corner goes to
        // the frame's corner (delogo then needs the box kept one pixel inside).
        drag(activity.cropImageView, 160, 120, 180, 140);
        drag(activity.cropImageView, 260, 200, 400, 300);
        assertEquals(100, CropImageView.leftX, 0);
        assertEquals(240, CropImageView.bottomY, 0);
        // The thumbs rest at the bar's ends (10 px in); each moves a quarter inwards.
        View bar = activity.sliceSeekBar;
        int w = bar.getWidth();
        drag(bar, 10, 20, w / 4f, 20);
        drag(bar, w - 10, 20, w * 3 / 4f, 20);
        int start = activity.trimState.startMs, end = activity.trimState.endMs;
        assertTrue(start > 300 && end < 1700);

        activity.findViewById(R.id.remove_button).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        // Frame and view are the same size, so the box maps one to one.
        assertArrayEquals(new int[]{100, 320, 80, 240},
                new int[]{activity.cropLeft, activity.cropRight, activity.cropTop, activity.cropBottom});
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoShowActivity.class.getName(), started.getComponent().getClassName());
        File result = new File(started.getStringExtra("videourl"));
        assertEquals(folder, result.getParentFile());
        assertTrue(result.getName().endsWith(".mp4") && result.length() > 0);
        double seconds = Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", result.getPath()));
        assertEquals((end - start) / 1000.0, seconds, 0.1);
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void rotatedVideoMapsSwappedAndFailedRunOpensNothing() throws Exception {
        File broken = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.mp4");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not a video".getBytes());
        }
        RemoveVideoActivity activity = open(broken, 90);
        // Shown 240x320 at the video's aspect, scaled into 3/5 of the 470 px screen height.
        View crop = activity.cropImageView;
        assertEquals(282, crop.getHeight());
        assertEquals(211, crop.getWidth());
        // The box (52.75..158.25 x 70.5..211.5) moved past the frame's bottom-right corner stops
        // there: 105.5..211 x 141..282, the bottom-right quarter of the video's 240x320.
        drag(crop, 105, 140, 605, 640);
        activity.findViewById(R.id.remove_button).performClick();
        assertArrayEquals(new int[]{120, 240, 160, 320},
                new int[]{activity.cropLeft, activity.cropRight, activity.cropTop, activity.cropBottom});

        waitFor(() -> !activity.progressDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Could not remove the logo", ShadowToast.getTextOfLatestToast());
        String[] files = folder.list();
        assertTrue(files == null || files.length == 0);
    }

    @Test
    public void cropBoxStaysInFrameAndAtLeast40px() throws Exception {
        RemoveVideoActivity activity = open(testVideo(), 0);
        View crop = activity.cropImageView;
        // Moved far up-left, the 160x120 box stops at the frame's corner whole.
        drag(crop, 160, 120, -500, -500);
        assertArrayEquals(new float[]{0, 160, 0, 120}, box(), 0);
        // The right edge dragged past the left one, the bottom past the top: 40 px each.
        drag(crop, 160, 60, -100, 60);
        drag(crop, 20, 120, 20, -100);
        assertArrayEquals(new float[]{0, 40, 0, 40}, box(), 0);
        // Its bottom-right corner dragged out of the frame stops at the frame's corner.
        drag(crop, 40, 40, 900, 900);
        assertArrayEquals(new float[]{0, 320, 0, 240}, box(), 0);
    }

    private static float[] box() {
        return new float[]{CropImageView.leftX, CropImageView.rightX, CropImageView.topY, CropImageView.bottomY};
    }

    @Test
    public void trimThumbsKeepOrderAndBounds() throws Exception {
        RemoveVideoActivity activity = open(testVideo(), 0);
        View bar = activity.sliceSeekBar;
        int w = bar.getWidth();
        // The left thumb dragged past the right one stops on it; the right one can't leave the end.
        drag(bar, 10, 20, w + 100, 20);
        assertEquals(2000, activity.leftProgress);
        assertEquals(2000, activity.rightProgress);
        // Where they meet, a touch left of them takes the left thumb; it stops at 0.
        drag(bar, w - 15, 20, -100, 20);
        assertEquals(0, activity.leftProgress);
        // The right thumb dragged before the start stops on the left one.
        drag(bar, w - 10, 20, -100, 20);
        assertEquals(0, activity.leftProgress);
        assertEquals(0, activity.rightProgress);
        assertEquals(0, activity.trimState.endMs);
    }
}
