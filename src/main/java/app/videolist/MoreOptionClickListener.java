package app.videolist;

import android.view.View;

import com.brironia.ffromvvideo.activity.AllVideosActivity;

public class MoreOptionClickListener implements View.OnClickListener {
    public final VideoListAdapter holder;
    public final int position;

    public MoreOptionClickListener(VideoListAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        VideoListHost callback = this.holder.callback;
        String item = this.holder.files.get(position);
        AllVideosActivity activity = (AllVideosActivity) callback;
        // selectedPath is set before showMoreOption so the menu acts on this row's file.
        activity.selectedPath = item;
        activity.showMoreOption(v);
    }
}
