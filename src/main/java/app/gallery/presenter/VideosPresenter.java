/*
 * Keeps a non-null videos fragment as its owner and builds a VideoLoader that holds this presenter
 * in turn.
 */
package app.gallery.presenter;

import app.gallery.loader.VideoLoader;
import app.video.scan.VideosFragment;
import kotlin.jvm.internal.Intrinsics;

public final class VideosPresenter {
    public VideosFragment owner;

    public VideoLoader loader;

    public VideosPresenter(VideosFragment videosFragment) {
        Intrinsics.checkNotNullParameter(videosFragment, "videosFragment");
        this.owner = videosFragment;
        this.loader = new VideoLoader(this);
    }
}
