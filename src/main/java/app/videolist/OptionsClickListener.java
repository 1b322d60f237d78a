/*
 * Does the same as MoreOptionClickListener: the row's path goes to activity.selectedPath, then
 * showMoreOption runs with the tapped view. The adapter attaches it to the more button.
 */
package app.videolist;

import android.view.View;

import com.brironia.ffromvvideo.activity.AllVideosActivity;

public class OptionsClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public OptionsClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        VideoListHost callback = this.adapter.callback;
        String item = this.adapter.files.get(position);
        AllVideosActivity activity = (AllVideosActivity) callback;
        activity.selectedPath = item;
        activity.showMoreOption(v);
    }
}
