/*
 * Connects a seek bar to VideoShowActivity's player: each progress change is stored in
 * activity.lastPosition, and both touch start and touch end seek the player to that value and
 * refresh the start-time label.
 */
package app.ui.listeners;

import android.net.ParseException;
import android.widget.SeekBar;

import com.brironia.ffromvvideo.activity.VideoShowActivity;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoShowActivity activity;

    public SeekBarListener(VideoShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Records every change, whether from the user or from code, so the touch handlers always
        // seek to the latest value.
        activity.lastPosition = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (activity.player != null) {
            // This runs before the seek, and only when a player exists.
            activity.updatePlayState(false);
            activity.player.seekTo(activity.lastPosition);
            int progress = seekBar.getProgress();
            try {
                // The label shows the bar's own progress passed through formatTime; a
                // ParseException leaves the label as it was.
                activity.startTimeText.setText("" + VideoShowActivity.formatTime(progress));
            } catch (ParseException ex) {
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (activity.player != null) {
            // Seeks to where the user let go.
            activity.player.seekTo(activity.lastPosition);
            int progress = seekBar.getProgress();
            try {
                activity.startTimeText.setText("" + VideoShowActivity.formatTime(progress));
            } catch (ParseException ex) {
            }
        }
    }
}
