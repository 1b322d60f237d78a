/*
 * Reads the device's external video table and groups its rows into albums keyed by each file's
 * parent folder name. VideoQueryStarter creates it with itself as owner. Each row becomes a
 * GalleryData that is added to its album and to presenter.owner.videos. The album list is reported
 * to that owner's VideoListener from the finally block.
 */
package app.video.scan;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import app.gallery.model.GalleryAlbums;
import app.gallery.model.GalleryData;
import app.gallery.loader.VideoLoader;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AnkoAsyncContext;

// Queries the MediaStore for videos and groups them into albums by parent folder
public final class VideoQuery extends Lambda<Unit> implements Function1<AnkoAsyncContext<AnkoAsyncContext<VideosFragment>>, Unit> {
    /**
     * The starter that created this query; its owner field is the VideosFragment being scanned.
     */
    public final VideoQueryStarter owner;

    @Override
    public Unit invoke(AnkoAsyncContext<AnkoAsyncContext<VideosFragment>> receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        VideosFragment videosFragment = owner.owner;
        Context context = videosFragment.requireContext();
        VideoListener listener = videosFragment.getVideoListener();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        // The loader's presenter owner supplies both the content resolver and the shared videos
        // list that each row is appended to.
        VideoLoader videoLoader = videosFragment.presenter.loader;
        videoLoader.getClass();
        // A new local list that is passed to onVideosFound at the end; it is a different object
        // from the empty list VideoQueryStarter assigned to the fragment.
        ArrayList<GalleryAlbums> albums = new ArrayList<>();
        // Holds the folder names that already have an album, so a quick membership test comes
        // before searching albums.
        ArrayList albumNames = new ArrayList<>();
        String[] projection = {"_id", "_data", "date_added", "title", "duration"};
        // With no selection and no sort order, every row of the table comes back in the provider's
        // default order.
        Cursor cursor = videoLoader.presenter.owner.requireContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        try {
            if (cursor != null) {
                // A null or empty cursor leads to onNoVideos, and then the finally block also
                // calls onVideosFound with the still empty list.
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        int idColumn = cursor.getColumnIndex("_id");
                        int dataColumn = cursor.getColumnIndex("_data");
                        int dateAddedColumn = cursor.getColumnIndex("date_added");
                        int durationColumn = cursor.getColumnIndex("duration");
                        do {
                            //videos found adapted to app's gallery data Model

                            String id = cursor.getString(idColumn);
                            String data = cursor.getString(dataColumn);
                            String dateAdded = cursor.getString(dateAddedColumn);
                            int duration = cursor.getInt(durationColumn);
                            // 1023: every constructor argument takes its default
                            GalleryData galleryData = new GalleryData(0, null, null, 0, false, false, 0, 0, null, null, 1023);
                            // Only the last folder name is the key: /sdcard/DCIM/Camera/a.mp4 and
                            // /sdcard/Movies/Camera/b.mp4 both join album Camera. A path with no
                            // parent fails the next check and ends the scan.
                            File parentFile = new File(data).getParentFile();
                            Intrinsics.checkExpressionValueIsNotNull(parentFile, "File(data).parentFile");
                            String name = parentFile.getName();
                            Intrinsics.checkExpressionValueIsNotNull(name, "File(data).parentFile.name");
                            Intrinsics.checkParameterIsNotNull(name, "<set-?>");
                            galleryData.albumName = name;
                            Intrinsics.checkExpressionValueIsNotNull(data, "data");
                            Intrinsics.checkParameterIsNotNull(data, "<set-?>");
                            galleryData.photoUri = data;
                            // A non-numeric id throws NumberFormatException here; the catch
                            // swallows it, so only the albums built so far are reported.
                            Integer parsedId = Integer.valueOf(id);
                            Intrinsics.checkExpressionValueIsNotNull(parsedId, "Integer.valueOf(id)");
                            galleryData.id = parsedId;
                            galleryData.duration = duration;
                            galleryData.mediaType = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
                            Intrinsics.checkExpressionValueIsNotNull(dateAdded, "dateAdded");
                            Intrinsics.checkParameterIsNotNull(dateAdded, "<set-?>");
                            galleryData.dateAdded = dateAdded;
                            if (albumNames.contains(galleryData.albumName)) {
                                // add to the existing album with the same folder name
                                Iterator<GalleryAlbums> iterator = albums.iterator();
                                while (iterator.hasNext()) {
                                    GalleryAlbums galleryAlbums = iterator.next();
                                    if (Intrinsics.areEqual(galleryAlbums.name, galleryData.albumName)) {
                                        galleryData.albumId = galleryAlbums.id;
                                        galleryAlbums.albumPhotos.add(galleryData);
                                        // Each video also goes onto the owner's shared videos list
                                        // in cursor order, next to its album entry.
                                        videoLoader.presenter.owner.videos.add(galleryData);
                                        break;
                                    }
                                }
                            } else {
                                // first video of this folder starts a new album
                                GalleryAlbums newAlbum = new GalleryAlbums(0, null, null, null, 15);
                                // The album takes this first video's id, which every later video
                                // in the folder then carries as albumId, and its path becomes the
                                // cover.
                                galleryData.albumId = newAlbum.id = galleryData.id;
                                String albumName = galleryData.albumName;
                                Intrinsics.checkParameterIsNotNull(albumName, "<set-?>");
                                newAlbum.name = albumName;
                                String coverUri = galleryData.photoUri;
                                Intrinsics.checkParameterIsNotNull(coverUri, "<set-?>");
                                newAlbum.coverUri = coverUri;
                                newAlbum.albumPhotos.add(galleryData);
                                videoLoader.presenter.owner.videos.add(galleryData);
                                albums.add(newAlbum);
                                albumNames.add(galleryData.albumName);
                            }
                        } while (cursor.moveToNext());
                    }
                    // Returning from inside try still runs the finally block, which closes the
                    // cursor a second time and reports the albums.
                    cursor.close();
                    return Unit.INSTANCE;
                }
            }
            // Reached only when the cursor is null or has no rows.
            videoLoader.presenter.owner.getVideoListener().onNoVideos();
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Runs after a normal return, after the empty case and after a swallowed exception,
            // passing whatever albums were built.
            videoLoader.presenter.owner.getVideoListener().onVideosFound(albums);
        }
        return Unit.INSTANCE;
    }

    public VideoQuery(VideoQueryStarter videoQueryStarter) {
        super(1);
        this.owner = videoQueryStarter;
    }
}
