/*
 * Shows one album's items as a thumbnail grid and toggles their selection on tap. The constructor
 * filters the shared items list by albumId into albumItems, which is what the grid shows. The
 * selection limit counts selected flags across all of items, and limitKey names the intent extra
 * so a subclass can use another one. Selection lives on the GalleryData objects themselves, so it
 * is shared by every adapter built over the same items.
 */
package app.gallery.album;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brironia.ffromvvideo.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.gallery.model.GalleryData;

/**
 * Grid of one album's photos. A tap selects or unselects one; selections count over the whole list
 * (all albums) and stop at the picker intent's IMAGES_LIMIT.
 */
public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.ViewHolder> {
    public final ArrayList<GalleryData> items;

    /**
     * Filled only in the constructor, so items added to the shared list later never show here.
     */
    public final ArrayList<GalleryData> albumItems = new ArrayList<>();

    public final int thumbSize;

    // Bit 4 of mask gives thumbSize (pixels) its default; items and albumId have none
    public PhotosAdapter(ArrayList<GalleryData> items, int albumId, int thumbSize, int mask) {
        // When the 4 bit of mask is set, any thumbSize passed in is replaced. For example, mask 4
        // with thumbSize 120 gives 200.
        if ((mask & 4) != 0) {
            thumbSize = 200;
        }
        this.items = items;
        this.thumbSize = thumbSize;
        for (GalleryData item : items) {
            if (item.albumId == albumId) {
                albumItems.add(item);
            }
        }
    }

    /** The picker intent's extra that limits how many of these items may be selected. */
    protected String limitKey() {
        return "IMAGES_LIMIT";
    }

    @Override
    public int getItemCount() {
        return albumItems.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GalleryData item = albumItems.get(position);
        Glide.with(holder.thumb.getContext()).load(item.photoUri).override(thumbSize).centerCrop().into(holder.thumb);
        holder.check.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(view -> {
            // Only a new selection is checked against the limit; unselecting always goes through.
            if (!item.isSelected) {
                int selected = 0;
                // Counts over all items, not only this album. With a limit of 5, three picks
                // elsewhere plus two here block a sixth.
                for (GalleryData other : items) {
                    if (other.isSelected) {
                        selected++;
                    }
                }
                // The view's context must be an Activity for this cast. With no extra, the limit
                // is Integer.MAX_VALUE.
                if (selected >= ((Activity) view.getContext()).getIntent().getIntExtra(limitKey(), Integer.MAX_VALUE)) {
                    return;
                }
            }
            item.isSelected = !item.isSelected;
            // Only this cell's check mark is updated; the adapter is not notified.
            holder.check.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
        });
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumb;

        public final TextView duration;

        public final TextView check;

        public ViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.cellThumb);
            duration = itemView.findViewById(R.id.cellDuration);
            check = itemView.findViewById(R.id.cellCheck);
        }
    }
}
