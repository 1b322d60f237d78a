/*
 * On playback end, shows the play icon, seeks back to the trim start and puts that time on the
 * left label, then seeks to the activity's lastSeekPosition.
 */
package app.ui.listeners;

import android.media.MediaPlayer;

import com.brironia.ffromvvideo.R;
import com.brironia.ffromvvideo.activity.RemoveVideoActivity;

import java.text.ParseException;

public class RemoveVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final RemoveVideoActivity activity;

    public RemoveVideoCompletionListener(final RemoveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(final MediaPlayer mediaPlayer) {
        this.activity.playButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_play));
        this.activity.videoView.seekTo(activity.trimState.startMs);
        try {
            // formatMillis may throw ParseException. It is only logged, and the label keeps its
            // old text.
            this.activity.leftPointer.setText(RemoveVideoActivity.formatMillis(activity.trimState.startMs));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        this.activity.videoView.seekTo(activity.lastSeekPosition);
    }
}
