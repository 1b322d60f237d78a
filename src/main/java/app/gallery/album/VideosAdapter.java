/*
 * Reuses PhotosAdapter's filtering, thumbnails and selection for videos. It counts selections
 * against VIDEOS_LIMIT and adds a duration label to each cell.
 */
package app.gallery.album;

import android.view.View;

import java.util.ArrayList;

import app.gallery.model.GalleryData;
import app.util.TimeFormatter;

/** Grid of one album's videos: as PhotosAdapter, with each video's duration, up to VIDEOS_LIMIT. */
public final class VideosAdapter extends PhotosAdapter {
    public VideosAdapter(ArrayList<GalleryData> items, int albumId, int thumbSize, int mask) {
        super(items, albumId, thumbSize, mask);
    }

    @Override
    protected String limitKey() {
        return "VIDEOS_LIMIT";
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The base bind runs first; then the label shows the bound item's duration as formatted by
        // TimeFormatter.
        super.onBindViewHolder(holder, position);
        holder.duration.setVisibility(View.VISIBLE);
        holder.duration.setText(new TimeFormatter().formatDuration(albumItems.get(position).duration));
    }
}
