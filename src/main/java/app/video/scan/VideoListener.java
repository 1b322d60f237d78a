/*
 * Receives a video scan's outcome: the grouped albums, or a signal that none were found.
 */
package app.video.scan;

import app.gallery.model.GalleryAlbums;
import java.util.ArrayList;

public interface VideoListener {

    void onVideosFound(ArrayList<GalleryAlbums> albums);

    void onNoVideos();
}
