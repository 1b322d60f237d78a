package app.videolist;

import android.view.View;

import com.brironia.ffromvvideo.activity.AllVideosActivity;

/**
 * The position is fixed at bind time, so files must not change without a rebind or the click
 * resolves a different path.
 */
public class ItemClickListener implements View.OnClickListener {
    public final VideoListAdapter holder;
    public final int position;

    public ItemClickListener(VideoListAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        VideoListHost callback = this.holder.callback;
        String item = this.holder.files.get(position);
        // callback must be an AllVideosActivity, or this cast throws ClassCastException.
        AllVideosActivity activity = (AllVideosActivity) callback;
        activity.playVideo(v, item);
    }
}
