/*
 * Keeps a non-null photos fragment and builds an AlbumLoader around itself, through which the
 * loader later reaches the fragment's context, photo list and listener.
 */
package app.gallery.presenter;

import app.gallery.loader.AlbumLoader;
import app.video.scan.PhotosFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PhotosPresenter {
    public final AlbumLoader loader;
    public PhotosFragment photosFragment;

    public PhotosPresenter(PhotosFragment photosFragment) {
        Intrinsics.checkNotNullParameter(photosFragment, "photosFragment");
        this.photosFragment = photosFragment;
        this.loader = new AlbumLoader(this);
    }
}
