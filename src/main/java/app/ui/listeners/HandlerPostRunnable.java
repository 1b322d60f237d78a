/*
 * Sends one empty message to the seek handler and sets the handler's scheduled flag. While that
 * flag stays set, later runs send nothing. The activity argument is ignored.
 */
package app.ui.listeners;

import com.brironia.ffromvvideo.activity.RemoveVideoActivity;

public class HandlerPostRunnable implements Runnable {
    public final RemoveVideoActivity.SeekHandler handler;

    public HandlerPostRunnable(final RemoveVideoActivity.SeekHandler handler, final RemoveVideoActivity removeVideoActivity) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (!handler.scheduled) {
            handler.scheduled = true;
            handler.sendEmptyMessage(0);
        }
    }
}
