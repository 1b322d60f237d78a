/*
 * Handles the delete confirmation dialog. On the positive button it deletes the video file at the
 * given path, drops that path from the activity's list, and shows either the list or the empty
 * view.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.brironia.ffromvvideo.activity.AllVideosActivity;

import java.io.File;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final AllVideosActivity activity;
    public final String path;

    public DeleteConfirmListener(final AllVideosActivity activity, final String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Any other button than Yes does nothing.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            final File file = new File(this.path);
            if (file.exists()) {
                file.delete();
                this.activity.videoPaths.remove(this.path);
            }

            // This visibility switch runs on every positive click, even when the file was already
            // gone. While paths remain, the adapter is told to redraw its rows.
            if (this.activity.videoPaths.isEmpty()) {
                this.activity.videoList.setVisibility(View.GONE);
                this.activity.emptyView.setVisibility(View.VISIBLE);
            } else {
                this.activity.videoList.setVisibility(View.VISIBLE);
                this.activity.adapter.notifyDataSetChanged();
                this.activity.emptyView.setVisibility(View.GONE);
            }
        }
    }
}
