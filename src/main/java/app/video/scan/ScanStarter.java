/*
 * First step of the photos scan. When invoked, it gives the fragment a fresh empty album list and
 * a new VideoLoadCallback built with this starter. It then passes a ScanFinalizer bound to itself
 * to h.a.a.b_2.a, with null and 1 as the other arguments.
 */
package app.video.scan;

import app.gallery.model.GalleryAlbums;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AnkoAsyncContext;

public final class ScanStarter extends Lambda<Unit> implements Function1<AnkoAsyncContext<PhotosFragment>, Unit> {
    public final PhotosFragment owner;

    @Override
    public Unit invoke(AnkoAsyncContext<PhotosFragment> receiver) {
        // resets the albums, installs the load callback and hands off to ScanFinalizer
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        PhotosFragment photosFragment = owner;
        ArrayList<GalleryAlbums> albums = new ArrayList<>();
        photosFragment.getClass();
        // Albums from an earlier run are dropped, so each invocation starts from an empty list.
        photosFragment.albums = albums;
        PhotosFragment callbackTarget = owner;
        VideoLoadCallback videoLoadCallback = new VideoLoadCallback(this);
        callbackTarget.getClass();
        callbackTarget.videoLoadCallback = videoLoadCallback;
        // The finalizer gets this starter so that it can reach the same fragment through
        // owner.owner.
        h.a.a.b_2.a(receiver, null, new ScanFinalizer(this), 1);
        return Unit.INSTANCE;
    }

    public ScanStarter(PhotosFragment photosFragment) {
        super(1);
        this.owner = photosFragment;
    }
}
