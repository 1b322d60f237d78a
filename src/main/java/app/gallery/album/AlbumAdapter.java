/*
 * Binds one row per album: the cover loaded by Glide with a center crop, the album's name, and the
 * size of its albumPhotos list as the count. The click listener is made when the holder is made,
 * so each holder gets one, and it receives this adapter and the holder rather than a position.
 */
package app.gallery.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brironia.ffromvvideo.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.gallery.model.GalleryAlbums;

/** The album list of a picker page: cover, folder name and item count; a tap opens the album. */
public final class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ViewHolder> {
    /**
     * Held by reference as given. The row count and every bind read it directly.
     */
    public final ArrayList<GalleryAlbums> albumList;

    private final Fragment fragment;

    public AlbumAdapter(ArrayList<GalleryAlbums> albumList, Fragment fragment) {
        this.albumList = albumList;
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.album_row, parent, false));
        // Set once per holder, not on each bind, so a recycled row keeps the same listener.
        holder.itemView.setOnClickListener(new AlbumSelectListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GalleryAlbums album = albumList.get(position);
        Glide.with(holder.cover.getContext()).load(album.coverUri).centerCrop().into(holder.cover);
        holder.name.setText(album.name);
        // String.valueOf matters here because setText with an int would read it as a resource id.
        // An album with 12 photos shows "12".
        holder.count.setText(String.valueOf(album.albumPhotos.size()));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView cover;

        public final TextView name;

        public final TextView count;

        public ViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.albumCover);
            name = itemView.findViewById(R.id.albumName);
            count = itemView.findViewById(R.id.albumCount);
        }
    }
}
