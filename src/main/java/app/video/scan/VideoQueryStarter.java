/*
 * First step of the video scan. When invoked, it gives the VideosFragment a fresh empty album list
 * and a new VideoQueryCallback built with this starter. It then passes a VideoQuery bound to
 * itself to h.a.a.b_2.a, with null and 1 as the other arguments.
 */
package app.video.scan;

import app.gallery.model.GalleryAlbums;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AnkoAsyncContext;

public final class VideoQueryStarter extends Lambda<Unit> implements Function1<AnkoAsyncContext<VideosFragment>, Unit> {
    public final VideosFragment owner;

    @Override
    public Unit invoke(AnkoAsyncContext<VideosFragment> receiver) {
        // resets the albums, installs the query callback and hands off to VideoQuery
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        VideosFragment videosFragment = owner;
        ArrayList<GalleryAlbums> albums = new ArrayList<>();
        videosFragment.getClass();
        // Albums from an earlier scan are dropped, so the fragment starts each run with an empty
        // list.
        videosFragment.albums = albums;
        VideosFragment callbackTarget = owner;
        VideoQueryCallback videoQueryCallback = new VideoQueryCallback(this);
        callbackTarget.getClass();
        callbackTarget.videoQueryCallback = videoQueryCallback;
        // The query gets this starter so that it can reach the same fragment through owner.owner.
        h.a.a.b_2.a(receiver, null, new VideoQuery(this), 1);
        return Unit.INSTANCE;
    }

    public VideoQueryStarter(VideosFragment videosFragment) {
        super(1);
        this.owner = videosFragment;
    }
}
