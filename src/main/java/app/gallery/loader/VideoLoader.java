/*
 * Stores the VideosPresenter it is built with, rejecting null, and has no other state or
 * behaviour.
 */
package app.gallery.loader;

import app.gallery.presenter.VideosPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class VideoLoader {
    public VideosPresenter presenter;

    public VideoLoader(VideosPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;
    }
}
