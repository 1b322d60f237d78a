package app.video.scan;

import java.util.ArrayList;

import app.gallery.model.GalleryAlbums;
import app.util.ContextDispatcher;
import kotlin.Unit;

/** Hands the photo scan's results to its fragment on the main thread. */
public final class VideoLoadCallback implements VideoListener {
    public final ScanStarter owner;

    public VideoLoadCallback(ScanStarter owner) {
        this.owner = owner;
    }

    @Override
    public void onVideosFound(ArrayList<GalleryAlbums> albums) {
        PhotosFragment fragment = owner.owner;
        new ContextDispatcher(fragment.getContext()).runOnMainThread(() -> {
            fragment.showAlbums(albums);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onNoVideos() {
        PhotosFragment fragment = owner.owner;
        new ContextDispatcher(fragment.getContext()).runOnMainThread(() -> {
            fragment.showEmpty();
            return Unit.INSTANCE;
        });
    }
}
