package app.video.scan;

import java.util.ArrayList;

import app.gallery.model.GalleryAlbums;

/** Hands the video scan's results to its fragment, which shows them on the main thread. */
public final class VideoQueryCallback implements VideoListener {
    public final VideoQueryStarter owner;

    public VideoQueryCallback(VideoQueryStarter owner) {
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
