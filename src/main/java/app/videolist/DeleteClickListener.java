/*
 * Handles a tap on a row's delete button by showing a Yes/No confirmation for the file path at the
 * bound position.
 */
package app.videolist;

import android.app.AlertDialog;
import android.view.View;

import app.ui.listeners.DeleteConfirmListener;

import com.brironia.ffromvvideo.activity.AllVideosActivity;

public class DeleteClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public DeleteClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        VideoListHost callback = this.adapter.callback;
        String item = this.adapter.files.get(position);
        // The host set on the adapter is cast to AllVideosActivity, so a host of any other type
        // throws ClassCastException here.
        AllVideosActivity activity = (AllVideosActivity) callback;
        // The same listener is registered for Yes and No, so it receives the choice through the
        // dialog's which argument.
        DeleteConfirmListener listener = new DeleteConfirmListener(activity, item);
        new AlertDialog.Builder(activity)
                .setMessage("Are you sure you want to delete this video?")
                .setPositiveButton("Yes", listener)
                .setNegativeButton("No", listener)
                .show();
    }
}
