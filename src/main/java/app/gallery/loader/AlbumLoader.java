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

/**
 * Builds albums from every external image, keyed by the name of the file's parent folder. Each
 * photo also goes into the fragment's allPhotos.
 */
public final class AlbumLoader {
    public PhotosPresenter presenter;

    public void loadAlbums() {
        ArrayList<GalleryAlbums> albums = new ArrayList<>();
        ArrayList containsAlbums = new ArrayList();
        // "_data" holds the file path; the album name and photoUri come from it.
        String[] projection = new String[]{"_id", "_data", "date_added", "title"};
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = presenter.photosFragment.requireContext().getContentResolver();
        Cursor images = resolver.query(uri, projection, null, null, null);
        try {
            // A null or empty cursor reports onNoVideos, and the finally block still reports
            // onVideosFound with an empty list.
            if (images != null && images.getCount() > 0) {
                if (images.moveToFirst()) {
                    int getImageId = images.getColumnIndex("_id");
                    int getImageData = images.getColumnIndex("_data");
                    int getImageDateAdded = images.getColumnIndex("date_added");
                    int getImageTitle = images.getColumnIndex("title");
                    do {

                        String imageId = images.getString(getImageId);
                        String imageData = images.getString(getImageData);
                        String imageDateAdded = images.getString(getImageDateAdded);
                        images.getString(getImageTitle);
                        GalleryData data = new GalleryData(0, null, null, 0, false, false, 0, 0, null, null, 1023);
                        File imageFile = new File(imageData);
                        File parentFile = imageFile.getParentFile();
                        Intrinsics.checkNotNullExpressionValue(parentFile, "File(data).parentFile");
                        // Only the folder name is used, so folders with the same name in different
                        // paths share one album.
                        String absolutePath = parentFile.getName();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "File(data).parentFile.name");
                        Intrinsics.checkNotNullParameter(absolutePath, "<set-?>");
                        data.albumName = absolutePath;
                        Intrinsics.checkNotNullExpressionValue(imageData, "data");
                        Intrinsics.checkNotNullParameter(imageData, "<set-?>");
                        data.photoUri = imageData;
                        // A non-numeric id throws here and ends the scan; the albums gathered so
                        // far are still delivered.
                        Integer parsedInt = Integer.valueOf(imageId);
                        Intrinsics.checkNotNullExpressionValue(parsedInt, "Integer.valueOf(id)");
                        data.id = parsedInt;
                        data.mediaType = 1;
                        Intrinsics.checkNotNullExpressionValue(imageDateAdded, "dateAdded");
                        Intrinsics.checkNotNullParameter(imageDateAdded, "<set-?>");
                        data.dateAdded = imageDateAdded;
                        String findThumb = data.albumName;
                        // containsAlbums holds exactly the names of the albums in the list, so the
                        // search below finds a match.
                        if (containsAlbums.contains(findThumb)) {
                            // Add the photo to the album already made for its folder
                            Iterator<GalleryAlbums> albumIterator = albums.iterator();
                            do {
                                if (!albumIterator.hasNext()) break;
                                GalleryAlbums listPhotos = albumIterator.next();
                                if (!Intrinsics.areEqual(listPhotos.name, data.albumName)) continue;
                                data.albumId = listPhotos.id;
                                listPhotos.albumPhotos.add(data);
                                ArrayList allPhotos = presenter.photosFragment.allPhotos;
                                allPhotos.add(data);
                                break;
                            } while (true);
                            // In a do-while, continue jumps to moveToNext, so the photo is not
                            // also added as a new album.
                            continue;
                        }
                        // A new album takes its id and cover from the first photo the cursor
                        // returns for that folder.
                        GalleryAlbums gallery = new GalleryAlbums(0, null, null, null, 15);
                        gallery.id = data.id;
                        data.albumId = gallery.id;
                        String name = data.albumName;
                        Intrinsics.checkNotNullParameter(name, "<set-?>");
                        gallery.name = name;
                        String coverUri = data.photoUri;
                        Intrinsics.checkNotNullParameter(coverUri, "<set-?>");
                        gallery.coverUri = coverUri;
                        gallery.albumPhotos.add(data);
                        ArrayList allPhotos = presenter.photosFragment.allPhotos;
                        allPhotos.add(data);
                        albums.add(gallery);
                        containsAlbums.add(data.albumName);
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
            // Runs after success, an empty result or an exception, so listeners always get the
            // list, possibly partial.
            presenter.photosFragment.getVideoListener().onVideosFound(albums);
        }
    }

    public AlbumLoader(PhotosPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;
    }
}
