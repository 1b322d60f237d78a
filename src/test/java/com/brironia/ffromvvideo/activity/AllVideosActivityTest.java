/*
 * Tests the screen that lists saved videos in the RemoveWatermark folder on external storage.
 * file() writes a small file there with a given modified time and can register a duration with
 * Robolectric's metadata retriever. open() starts AllVideosActivity visible and drains the main
 * looper so the list is built. The tests cover newest-first order, which files are kept or
 * removed, playing a tapped video, deleting after a confirm dialog, and sharing through a
 * FileProvider content URI. PhoneMediaStore records the deletes that the activity sends to the
 * media store.
 */
package com.brironia.ffromvvideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupMenu;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.videolist.VideoListAdapter;

import com.brironia.ffromvvideo.PhoneMediaStore;
import com.brironia.ffromvvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AllVideosActivityTest {
    /**
     * Field initializers run for each test instance, so each test gets an empty provider whose
     * deleted list starts empty.
     */
    private final PhoneMediaStore mediaStore = Robolectric.setupContentProvider(PhoneMediaStore.class, MediaStore.AUTHORITY);
    private final File dir = new File(Environment.getExternalStorageDirectory(), "RemoveWatermark");

    /** Writes a file; a non-null duration is what the host's frame grabber reports for it. */
    private File file(String name, String durationMs, long modified) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        // The modified time alone sets the list order, newest first.
        file.setLastModified(modified);
        if (durationMs != null) {
            // The duration is keyed by the file's URI data source, so only a retriever opened on
            // that URI sees it; files given none count as broken in the first test.
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(file)),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs);
        }
        return file;
    }

    private AllVideosActivity open() {
        AllVideosActivity activity = Robolectric.buildActivity(AllVideosActivity.class).setup().visible().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static VideoListAdapter.VideoViewHolder row(AllVideosActivity activity, int position) {
        // Returns null when no row is bound at that position, which is why open() makes the
        // activity visible and idles before rows are read.
        return (VideoListAdapter.VideoViewHolder) activity.videoList.findViewHolderForAdapterPosition(position);
    }

    private static void answer(int button) {
        // Takes the most recently created dialog, clicks a button, then idles so the listener's
        // posted list update has run before the asserts.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        idle();
    }

    private static void assertPlays(AllVideosActivity activity, File video) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoShowActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(video.getPath(), intent.getStringExtra("videourl"));
    }

    @Test
    public void listsVideosNewestFirstAndPlaysTappedOne() throws IOException {
        // Only the .mp4 and .MOV files are listed, newest first by modified time: newest
        // (3,000,000), middle (2,000,000), old (1,000,000), locked (500,000). broken.mp4 has no
        // duration, so it is deleted from disk and from the video table by "_data =?" with its
        // absolute path. notes.txt stays on disk, unlisted.
        File old = file("old.mp4", "3000", 1_000_000L);
        File newest = file("newest.mp4", "2000", 3_000_000L);
        File middle = file("middle.MOV", "1000", 2_000_000L);
        File broken = file("broken.mp4", null, 4_000_000L);
        File text = file("notes.txt", "1000", 5_000_000L);
        // A file the grabber can't open for now is kept, not taken for a broken one.
        File locked = file("locked.mp4", null, 500_000L);
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(locked)),
                new IllegalArgumentException("setDataSource failed"));

        AllVideosActivity activity = open();

        assertEquals(Arrays.asList(newest.getPath(), middle.getPath(), old.getPath(), locked.getPath()), activity.videoPaths);
        assertEquals(4, activity.videoList.getChildCount());
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        assertFalse(broken.exists());
        assertEquals(Arrays.asList(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + " _data =? [" + broken.getAbsolutePath() + "]"),
                mediaStore.deleted);
        assertTrue(text.exists());

        // Tapping a row and tapping its thumbnail both start VideoShowActivity with the path under
        // "videourl"; in newest-first order row 2 is old.mp4.
        row(activity, 0).itemView.performClick();
        assertPlays(activity, newest);
        row(activity, 2).image.performClick();
        assertPlays(activity, old);

        // Back starts MainActivity and finishes this screen.
        activity.findViewById(R.id.btn_back).performClick();
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteAsksThenRemovesFileAndRow() throws IOException {
        // second is older, so it is row 1 at first and becomes row 0 once first is deleted.
        File first = file("first.mp4", "1000", 2_000_000L);
        File second = file("second.mp4", "1000", 1_000_000L);
        AllVideosActivity activity = open();

        // The row's delete button: No keeps the video, Yes removes file and row.
        row(activity, 0).deleteButton.performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(first.exists());
        assertEquals(2, activity.videoList.getChildCount());
        row(activity, 0).deleteButton.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(first.exists());
        assertEquals(1, activity.videoList.getChildCount());
        // With one row left the list stays visible; once the last row goes, the list is hidden and
        // emptyView is shown instead.
        assertEquals(View.VISIBLE, activity.videoList.getVisibility());

        // The row menu's delete on the last video leaves the empty view.
        row(activity, 0).moreButton.performClick();
        // The delete item goes straight to the activity's onMenuItemClick rather than being tapped
        // in the popup.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        activity.onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(second.exists());
        assertEquals(View.GONE, activity.videoList.getVisibility());
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
    }

    @Test
    public void rowMenuSharesProviderUri() throws IOException {
        File video = file("clip.mp4", "1000", 1_000_000L);
        // FileProvider keeps the storage root of the first share; each test has a root of its own.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        AllVideosActivity activity = open();

        row(activity, 0).shareButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        activity.onMenuItemClick(menu.getMenu().findItem(R.id.share));

        // Share wraps an ACTION_SEND intent in a chooser. Its stream is a content URI under the
        // app's provider authority whose path ends in folder and file name, and sharing leaves the
        // file in place.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.brironia.ffromvvideo.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/RemoveWatermark/clip.mp4"));
        assertTrue(video.exists());
    }
}
