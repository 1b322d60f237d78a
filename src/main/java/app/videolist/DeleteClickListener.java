package app.videolist;

import android.app.AlertDialog;
import android.view.View;

import app.ui.listeners.DeleteConfirmListener;

import com.brironia.ffromvvideo.activity.AllVideosActivity;

public class DeleteClickListener implements View.OnClickListener {
    public final VideoListAdapter holder;
    public final int position;

    public DeleteClickListener(VideoListAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        VideoListHost callback = this.holder.callback;
        String item = this.holder.files.get(position);
        // callback must be an AllVideosActivity, or this cast throws ClassCastException.
        AllVideosActivity oldActivity = (AllVideosActivity) callback;
        // The same listener receives both Yes and No, and the dialog passes it the button that was
        // pressed.
        DeleteConfirmListener listener = new DeleteConfirmListener(oldActivity, item);
        new AlertDialog.Builder(oldActivity)
                .setMessage("Are you sure you want to delete this video?")
                .setPositiveButton("Yes", listener)
                .setNegativeButton("No", listener)
                .show();
    }
}
