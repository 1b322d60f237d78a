package app.video.scan;

import java.util.ArrayList;

import app.gallery.model.GalleryData;
import app.gallery.presenter.VideosPresenter;

/** The picker's videos page: VideoQuery fills albums and videos from the media store. */
public final class VideosFragment extends GalleryFragment {
    public VideosPresenter presenter = new VideosPresenter(this);

    public ArrayList<GalleryData> videos = new ArrayList<>();

    public VideoQueryCallback videoQueryCallback;

    public VideoListener getVideoListener() {
        return videoQueryCallback;
    }

    /** The grid's items, under the name AlbumSelectListener reads. */
    public ArrayList<GalleryData> getPhotos() {
        return videos;
    }

    @Override
    protected void startScan() {
        h.a.a.b_2.a(this, null, new VideoQueryStarter(this), 1);
    }
}
