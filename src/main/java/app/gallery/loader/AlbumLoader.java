/*
 * Reads every image row from the device's external MediaStore, turns each into a GalleryData and
 * groups the rows into GalleryAlbums by the name of the folder that holds the file. Each photo
 * goes both into its album and into the fragment's allPhotos list, which is reached through the
 * presenter. The album list goes to the fragment's video listener in a finally block, so it is
 * delivered even when reading stops on an exception.
 */
package app.gallery.loader;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.gallery.model.GalleryAlbums;
import app.gallery.model.GalleryData;
import app.gallery.presenter.PhotosPresenter;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class AlbumLoader {
    /**
     * loadAlbums reaches the fragment, its context, its photo list and its listener only through
     * this.
     */
    public PhotosPresenter presenter;

    /**
     * Runs the query and the grouping on the calling thread. Folder names alone are the key, so
     * /a/Camera and /b/Camera end up in one album.
     */
    public void loadAlbums() {
        ArrayList<GalleryAlbums> albums = new ArrayList<>();
        ArrayList albumNames = new ArrayList();
        String[] projection = new String[]{"_id", "_data", "date_added", "title"};
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // requireContext throws when the fragment has no context, and this happens before the try,
        // so neither listener is called then.
        ContentResolver resolver = presenter.photosFragment.requireContext().getContentResolver();
        Cursor images = resolver.query(uri, projection, null, null, null);
        try {
            // A null or empty cursor reports onNoVideos, and the finally block still reports
            // onVideosFound with an empty list.
            if (images != null && images.getCount() > 0) {
                if (images.moveToFirst()) {
                    int idColumn = images.getColumnIndex("_id");
                    int dataColumn = images.getColumnIndex("_data");
                    int dateAddedColumn = images.getColumnIndex("date_added");
                    do {

                        String imageId = images.getString(idColumn);
                        String imageData = images.getString(dataColumn);
                        String imageDateAdded = images.getString(dateAddedColumn);
                        // Mask 1023 defaults all ten fields; the lines below then fill in the
                        // name, path, id, media type and date.
                        GalleryData data = new GalleryData(0, null, null, 0, false, false, 0, 0, null, null, 1023);
                        // A null path, or one with no parent, throws here or at the check below.
                        // The catch swallows it and the remaining rows are skipped, as also
                        // happens with a non-numeric _id at Integer.valueOf.
                        File imageFile = new File(imageData);
                        File parentFile = imageFile.getParentFile();
                        Intrinsics.checkNotNullExpressionValue(parentFile, "File(data).parentFile");
                        String folderName = parentFile.getName();
                        Intrinsics.checkNotNullExpressionValue(folderName, "File(data).parentFile.name");
                        Intrinsics.checkNotNullParameter(folderName, "<set-?>");
                        data.albumName = folderName;
                        Intrinsics.checkNotNullExpressionValue(imageData, "data");
                        Intrinsics.checkNotNullParameter(imageData, "<set-?>");
                        data.photoUri = imageData;
                        Integer parsedId = Integer.valueOf(imageId);
                        Intrinsics.checkNotNullExpressionValue(parsedId, "Integer.valueOf(id)");
                        data.id = parsedId;
                        data.mediaType = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
                        Intrinsics.checkNotNullExpressionValue(imageDateAdded, "dateAdded");
                        Intrinsics.checkNotNullParameter(imageDateAdded, "<set-?>");
                        data.dateAdded = imageDateAdded;
                        // albumNames holds exactly the names of the albums in the list, so the
                        // search below finds a match.
                        if (albumNames.contains(data.albumName)) {
                            // Add the photo to the album already made for its folder
                            Iterator<GalleryAlbums> albumIterator = albums.iterator();
                            do {
                                if (!albumIterator.hasNext()) break;
                                GalleryAlbums album = albumIterator.next();
                                if (!Intrinsics.areEqual(album.name, data.albumName)) continue;
                                data.albumId = album.id;
                                album.albumPhotos.add(data);
                                presenter.photosFragment.allPhotos.add(data);
                                break;
                            } while (true);
                            // In a do-while, continue jumps to the moveToNext condition, which
                            // skips the new-album code.
                            continue;
                        }
                        GalleryAlbums newAlbum = new GalleryAlbums(0, null, null, null, 15);
                        // The album takes the id and path of the first photo the cursor yields
                        // from its folder. Example: ids 5 then 9 in Camera give one album with id
                        // 5 and photo 5 as cover, and albumId 5 on both photos.
                        newAlbum.id = data.id;
                        data.albumId = newAlbum.id;
                        String name = data.albumName;
                        Intrinsics.checkNotNullParameter(name, "<set-?>");
                        newAlbum.name = name;
                        String coverUri = data.photoUri;
                        Intrinsics.checkNotNullParameter(coverUri, "<set-?>");
                        newAlbum.coverUri = coverUri;
                        newAlbum.albumPhotos.add(data);
                        presenter.photosFragment.allPhotos.add(data);
                        albums.add(newAlbum);
                        // Recorded after the album is added, which keeps albumNames and albums in
                        // step.
                        albumNames.add(data.albumName);
                    } while (images.moveToNext());
                }
                images.close();
            } else {
                presenter.photosFragment.getVideoListener().onNoVideos();
            }
        } catch (Exception e) {

        }
        finally {
            if (images != null) {
                images.close();
            }
            // Receives whatever was built: a partial list after a swallowed exception, or an empty
            // list after onNoVideos.
            presenter.photosFragment.getVideoListener().onVideosFound(albums);
        }
    }

    public AlbumLoader(PhotosPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;
    }
}
