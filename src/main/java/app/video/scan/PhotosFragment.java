package app.video.scan;

import java.util.ArrayList;

import app.gallery.model.GalleryData;
import app.gallery.presenter.PhotosPresenter;

/** The picker's photos page: AlbumLoader fills albums and allPhotos from the media store. */
public final class PhotosFragment extends GalleryFragment {
    public PhotosPresenter presenter = new PhotosPresenter(this);

    public ArrayList<GalleryData> allPhotos = new ArrayList<>();

    public VideoLoadCallback videoLoadCallback;

    public VideoListener getVideoListener() {
        return videoLoadCallback;
    }

    /** The grid's items, under the name AlbumSelectListener reads. */
    public ArrayList<GalleryData> getPhotos() {
        return allPhotos;
    }

    @Override
    protected void startScan() {
        h.a.a.b_2.a(this, null, new ScanStarter(this), 1);
    }
}
