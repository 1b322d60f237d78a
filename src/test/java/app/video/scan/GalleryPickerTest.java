/*
 * Drives the gallery picker end to end under Robolectric, with PhoneMediaStore answering the media
 * store queries so the picker's photo and video scans read the rows each test adds. openPicker
 * starts PickerActivity and pumps the main looper until both pages have an album adapter. page,
 * shown and text then find a fragment, lay out one of its lists and read row labels. The tests
 * check how files group into albums by folder, duration labels, the one-video limit, the result
 * handed back to MainActivity, the empty-store case and a GalleryData parcel round trip.
 */
package app.video.scan;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brironia.ffromvvideo.PhoneMediaStore;
import com.brironia.ffromvvideo.R;
import com.brironia.ffromvvideo.activity.MainActivity;
import com.brironia.ffromvvideo.activity.RemoveVideoActivity;
import com.picker.gallery.view.PickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.gallery.model.GalleryAlbums;
import app.gallery.model.GalleryData;

@RunWith(RobolectricTestRunner.class)
public class GalleryPickerTest {
    private PhoneMediaStore store;

    @Before
    public void setUp() {
        // Runs before each test, so every test starts with an empty provider registered under
        // MediaStore.AUTHORITY and rows never carry over.
        store = Robolectric.setupContentProvider(PhoneMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Opens the picker as MainActivity does and waits for both background scans to report. */
    private PickerActivity openPicker() throws InterruptedException {
        // Code 101 is the one the first test later passes to MainActivity.onActivityResult; the
        // video limit of 1 is what the second test relies on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickerActivity.class)
                .putExtra("IMAGES_LIMIT", 4).putExtra("VIDEOS_LIMIT", 1).putExtra("REQUEST_RESULT_CODE", 101);
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, intent).setup().get();
        // The scans report from off the main thread, so each pass sleeps 10 ms and then runs
        // posted main-thread work, for at most 500 passes (about five seconds).
        for (int i = 0; i < 500 && !(scanned(page(picker, PhotosFragment.class)) && scanned(page(picker, VideosFragment.class))); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(scanned(page(picker, VideosFragment.class)));
        return picker;
    }

    private static <T> T page(PickerActivity picker, Class<T> type) {
        // findFirst().get() throws NoSuchElementException when no attached fragment has that type.
        return picker.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }

    private static boolean scanned(GalleryFragment page) {
        // albumList gets an adapter only once its scan has reported, even when the scan finds
        // nothing (the empty-store test reads a count of 0 from it), so its presence marks the
        // scan as done.
        return ((RecyclerView) page.findCachedViewById(R.id.albumList)).getAdapter() != null;
    }

    /** The list as the screen shows it, laid out. */
    private static RecyclerView shown(GalleryFragment page, int id) {
        // Pending main-thread work runs first, so clicks and adapter updates have reached the list
        // before it is measured.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) page.findCachedViewById(id);
        assertTrue(list.isShown());
        // Measuring and laying out at a fixed 480x800 binds the visible rows as child views, which
        // getChildAt then reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedVideoOpensInRemoveVideoActivity() throws Exception {
        // Rows are {id, path, duration in ms}. The album name comes from the parent folder, so
        // these two videos form "Camera" and "Movies".
        store.videos.add(new Object[]{11, "/sdcard/DCIM/Camera/beach.mp4", 75000});
        store.videos.add(new Object[]{12, "/sdcard/Movies/party.mp4", 5000});
        store.images.add(new Object[]{13, "/sdcard/Pictures/cat.jpg", 0});
        PickerActivity picker = openPicker();
        // Switches to the video tab; shown asserts that the list is really on screen.
        picker.findViewById(R.id.picker_videos).performClick();
        VideosFragment videos = page(picker, VideosFragment.class);
        RecyclerView albums = shown(videos, R.id.albumList);
        assertEquals(2, albums.getChildCount());
        assertEquals("Camera", text(albums.getChildAt(0), R.id.albumName));
        assertEquals("Movies", text(albums.getChildAt(1), R.id.albumName));

        // Tapping "Movies" puts its name in the header and fills imageGrid with its only video,
        // whose 5000 ms shows as "0:05".
        albums.getChildAt(1).performClick();
        assertEquals("Movies", text(videos.getView(), R.id.albumselection));
        RecyclerView grid = shown(videos, R.id.imageGrid);
        assertEquals(1, grid.getChildCount());
        assertEquals("0:05", text(grid.getChildAt(0), R.id.cellDuration));
        grid.getChildAt(0).performClick();
        // Done with one video picked finishes with RESULT_OK and a one-item "MEDIA" list whose
        // photoUri holds the plain file path.
        picker.findViewById(R.id.picker_done).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        ArrayList<GalleryData> media = result.getParcelableArrayListExtra("MEDIA");
        assertEquals(1, media.size());
        assertEquals("/sdcard/Movies/party.mp4", media.get(0).photoUri);

        // Fed back with request code 101, the result makes MainActivity open RemoveVideoActivity
        // with the picked path under "videofilename".
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onActivityResult(101, RESULT_OK, result);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RemoveVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/sdcard/Movies/party.mp4", next.getStringExtra("videofilename"));
    }

    @Test
    public void oneFolderIsOneAlbumAndTheVideoLimitHolds() throws Exception {
        // The two Camera videos (ids 7 and 9) and the one in Other give two albums. The Camera
        // album takes the id of its first video, 7, and each of its videos carries 7 as albumId.
        store.videos.add(new Object[]{7, "/sdcard/DCIM/Camera/a.mp4", 1000});
        store.videos.add(new Object[]{8, "/sdcard/Other/c.mp4", 1000});
        // 3,720,000 ms is 62 minutes, which the cell shows as "1:02:00".
        store.videos.add(new Object[]{9, "/sdcard/DCIM/Camera/b.mp4", 3_720_000});
        store.images.add(new Object[]{3, "/sdcard/Pictures/p.jpg", 0});
        store.images.add(new Object[]{5, "/sdcard/Pictures/q.jpg", 0});
        PickerActivity picker = openPicker();
        VideosFragment videos = page(picker, VideosFragment.class);
        assertEquals(2, videos.albums.size());
        GalleryAlbums camera = videos.albums.get(0);
        assertEquals("Camera", camera.name);
        assertEquals(7, camera.id);
        assertEquals(2, camera.albumPhotos.size());
        assertEquals(9, camera.albumPhotos.get(1).id);
        assertEquals(7, camera.albumPhotos.get(1).albumId);
        // Both pictures share one folder, so the photo page has a single album with id 3, the
        // first image's id, and q.jpg carries 3 as albumId.
        GalleryAlbums pictures = page(picker, PhotosFragment.class).albums.get(0);
        assertEquals(1, page(picker, PhotosFragment.class).albums.size());
        assertEquals(3, pictures.id);
        assertEquals(3, pictures.albumPhotos.get(1).albumId);

        picker.findViewById(R.id.picker_videos).performClick();
        shown(videos, R.id.albumList).getChildAt(0).performClick();
        RecyclerView grid = shown(videos, R.id.imageGrid);
        assertEquals(2, grid.getChildCount());
        assertEquals("1:02:00", text(grid.getChildAt(1), R.id.cellDuration));
        // VIDEOS_LIMIT is 1, so the first tap selects and the tap on the second video is refused:
        // it stays unselected and its check mark stays GONE.
        grid.getChildAt(0).performClick();
        grid.getChildAt(1).performClick();
        assertTrue(camera.albumPhotos.get(0).isSelected);
        assertFalse(camera.albumPhotos.get(1).isSelected);
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.cellCheck).getVisibility());
    }

    @Test
    public void emptyStoreShowsNothingFoundAndDoneCancels() throws Exception {
        // With no rows, each page still gets an adapter with 0 items and shows "Nothing found";
        // Done with nothing picked returns RESULT_CANCELED.
        PickerActivity picker = openPicker();
        for (GalleryFragment page : new GalleryFragment[]{page(picker, PhotosFragment.class), page(picker, VideosFragment.class)}) {
            assertEquals("Nothing found", text(page.getView(), R.id.albumselection));
            assertEquals(0, ((RecyclerView) page.findCachedViewById(R.id.albumList)).getAdapter().getItemCount());
        }
        picker.findViewById(R.id.picker_done).performClick();
        assertEquals(RESULT_CANCELED, shadowOf(picker).getResultCode());
    }

    @Test
    public void galleryDataComesBackEqualFromAParcel() {
        GalleryData data = new GalleryData(12, "Movies", "/sdcard/Movies/party.mp4", 12, true, false, 3, 5000, "1700000000", "");
        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        // Writing leaves the parcel's position at its end, so it must be rewound before reading.
        // assertEquals then uses GalleryData.equals on the copy that is read back.
        parcel.setDataPosition(0);
        assertEquals(data, GalleryData.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
