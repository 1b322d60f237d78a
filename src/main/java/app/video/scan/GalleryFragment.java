package app.video.scan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brironia.ffromvvideo.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.gallery.album.AlbumAdapter;
import app.gallery.model.GalleryAlbums;
import app.util.ContextDispatcher;
import kotlin.Unit;

/**
 * The picker page PhotosFragment and VideosFragment share: the album list, then, once an album is
 * chosen, the grid of its items. A tap on the album name above them shows the list again.
 */
public abstract class GalleryFragment extends Fragment {
    public ArrayList<GalleryAlbums> albums = new ArrayList<>();

    private final HashMap<Integer, View> viewCache = new HashMap<>();

    /** Starts the scan of the media store on a background thread. */
    protected abstract void startScan();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gallery, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        findCachedViewById(R.id.albumselection).setOnClickListener(v -> {
            findCachedViewById(R.id.albumList).setVisibility(View.VISIBLE);
            findCachedViewById(R.id.imageGrid).setVisibility(View.GONE);
        });
        startScan();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    public View findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null && getView() != null) {
            view = getView().findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /** Shows the grid (its adapter was just replaced) in place of the album list. */
    public void updateGrid() {
        findCachedViewById(R.id.albumList).setVisibility(View.GONE);
        findCachedViewById(R.id.imageGrid).setVisibility(View.VISIBLE);
    }

    /** From the scan's thread: the list shows the albums found, on the main thread. */
    void showAlbums(ArrayList<GalleryAlbums> found) {
        new ContextDispatcher(getContext()).runOnMainThread(() -> {
            albums = found;
            ((RecyclerView) findCachedViewById(R.id.albumList)).setAdapter(new AlbumAdapter(found, this));
            return Unit.INSTANCE;
        });
    }

    /** From the scan's thread: no media was found. */
    void showEmpty() {
        new ContextDispatcher(getContext()).runOnMainThread(() -> {
            ((TextView) findCachedViewById(R.id.albumselection)).setText(R.string.gallery_empty);
            return Unit.INSTANCE;
        });
    }
}
