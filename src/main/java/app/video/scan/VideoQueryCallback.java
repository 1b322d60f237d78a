package app.video.scan;

import java.util.ArrayList;

import app.gallery.model.GalleryAlbums;
import app.util.ContextDispatcher;
import kotlin.Unit;

/** Hands the video scan's results to its fragment on the main thread. */
public final class VideoQueryCallback implements VideoListener {
    public final VideoQueryStarter owner;

    public VideoQueryCallback(VideoQueryStarter owner) {
        this.owner = owner;
    }

    @Override
    public void onVideosFound(ArrayList<GalleryAlbums> albums) {
        VideosFragment fragment = owner.owner;
        new ContextDispatcher(fragment.getContext()).runOnMainThread(() -> {
            fragment.showAlbums(albums);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onNoVideos() {
        VideosFragment fragment = owner.owner;
        new ContextDispatcher(fragment.getContext()).runOnMainThread(() -> {
            fragment.showEmpty();
            return Unit.INSTANCE;
        });
    }
}
