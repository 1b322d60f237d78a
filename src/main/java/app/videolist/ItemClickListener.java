/*
 * When the row thumbnail is tapped, plays the video at the bound position by passing the tapped
 * view and its path to AllVideosActivity.playVideo.
 */
package app.videolist;

import android.view.View;

import com.brironia.ffromvvideo.activity.AllVideosActivity;

public class ItemClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public ItemClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        VideoListHost callback = this.adapter.callback;
        // The position is fixed at bind time, so it relies on files matching the last bind.
        String item = this.adapter.files.get(position);
        AllVideosActivity activity = (AllVideosActivity) callback;
        activity.playVideo(v, item);
    }
}
