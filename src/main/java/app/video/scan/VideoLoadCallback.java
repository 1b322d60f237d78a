package app.video.scan;

import java.util.ArrayList;

import app.gallery.model.GalleryAlbums;

/** Hands the photo scan's results to its fragment, which shows them on the main thread. */
public final class VideoLoadCallback implements VideoListener {
    public final ScanStarter owner;

    public VideoLoadCallback(ScanStarter owner) {
        this.owner = owner;
    }

    @Override
    public void onVideosFound(ArrayList<GalleryAlbums> albums) {
        owner.owner.showAlbums(albums);
    }

    @Override
    public void onNoVideos() {
        owner.owner.showEmpty();
    }
}
