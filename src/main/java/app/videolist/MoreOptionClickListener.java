/*
 * Opens the options menu for a row: the row's path is stored in activity.selectedPath, then
 * showMoreOption runs with the tapped view.
 */
package app.videolist;

import android.view.View;

import com.brironia.ffromvvideo.activity.AllVideosActivity;

public class MoreOptionClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public MoreOptionClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        VideoListHost callback = this.adapter.callback;
        String item = this.adapter.files.get(position);
        AllVideosActivity activity = (AllVideosActivity) callback;
        // Written before showMoreOption, so the path is already in place when the menu code runs.
        activity.selectedPath = item;
        activity.showMoreOption(v);
    }
}
