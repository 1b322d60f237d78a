package app.videolist;

import android.view.View;

import com.brironia.ffromvvideo.activity.AllVideosActivity;

public class OptionsClickListener implements View.OnClickListener {
    public final VideoListAdapter holder;
    public final int position;

    public OptionsClickListener(VideoListAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        VideoListHost callback = this.holder.callback;
        // Behaves the same as MoreOptionClickListener and is attached to moreButton, while that
        // one is attached to shareButton.
        int position = this.position;
        String item = this.holder.files.get(position);
        AllVideosActivity activity = (AllVideosActivity) callback;
        activity.selectedPath = item;
        activity.showMoreOption(v);
    }
}
