/*
 * Second step of the photos scan. Built by ScanStarter with itself as owner, it reaches the
 * PhotosFragment through owner.owner, requires a context and a video listener and checks both are
 * non-null, then starts the album load through the fragment's presenter loader.
 */
package app.video.scan;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AnkoAsyncContext;

// Task handed off by ScanStarter; triggers the photos fragment's loader
public final class ScanFinalizer extends Lambda<Unit> implements Function1<AnkoAsyncContext<AnkoAsyncContext<PhotosFragment>>, Unit> {
    /**
     * The starter that created this task; its own owner field is the PhotosFragment being scanned.
     */
    public final ScanStarter owner;

    @Override
    public Unit invoke(AnkoAsyncContext<AnkoAsyncContext<PhotosFragment>> receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        PhotosFragment photosFragment = owner.owner;
        Context context = photosFragment.requireContext();
        VideoListener listener = owner.owner.getVideoListener();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        photosFragment.presenter.loader.loadAlbums();
        return Unit.INSTANCE;
    }

    public ScanFinalizer(ScanStarter scanStarter) {
        super(1);
        this.owner = scanStarter;
    }
}
