/*
 * Runs when the remove-video player is prepared. It wires the trim slider listeners, then either
 * redraws the crop frame at the trim start or, on a normal preparation, sets up the slider range,
 * the time labels and the first crop frame. The slider listener keeps the activity's left/right
 * progress and trim start/end in step and previews the moved handle. Releasing the slider pauses
 * playback. The layout params give the size that frame bitmaps are scaled to.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.widget.FrameLayout;

import com.brironia.ffromvvideo.R;
import com.brironia.ffromvvideo.VideoSliceSeekBar;
import com.brironia.ffromvvideo.activity.RemoveVideoActivity;

import java.io.IOException;
import java.text.ParseException;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final RemoveVideoActivity activity;
    public final FrameLayout.LayoutParams params;

    public VideoPreparedListener(final RemoveVideoActivity activity, final FrameLayout.LayoutParams params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onPrepared(final MediaPlayer mediaPlayer) {
        activity.sliceSeekBar.setSeekBarChangeListener(new VideoSliceSeekBar.SeekBarChangeListener() {
            @Override
            public void SeekBarValueChanged(final int leftProgress, final int rightProgress) {
                activity.leftProgress = leftProgress;
                activity.rightProgress = rightProgress;
                // The stored trim start is still the old value here. If the left handle differs
                // from it, the left handle moved; otherwise the right one did. Start and end are
                // updated only after this comparison.
                if (activity.leftProgress != activity.trimState.startMs) {
                    activity.seekTo(activity.leftProgress);
                } else {
                    activity.seekTo(activity.rightProgress);
                }
                activity.trimState.startMs = activity.leftProgress;
                activity.trimState.endMs = activity.rightProgress;
            }
        });
        activity.sliceSeekBar.setSeekBarUpListner(new VideoSliceSeekBar.SeekBarUpListener() {
            @Override
            public void SeekBarUpValueChanged() {
                if (activity.videoView != null) {
                    activity.videoView.pause();
                    activity.playButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_play));
                }
            }
        });

        // redrawFrame is a one-shot flag, cleared so only this preparation takes the redraw path.
        // It reuses the activity's own retriever.
        if (activity.redrawFrame) {
            activity.redrawFrame = false;
            // getFrameAtTime takes microseconds, hence the multiplication by 1000. For example,
            // 2500 ms becomes 2,500,000.
            activity.cropImageView.setFrameBitmap(Bitmap.createScaledBitmap(activity.retriever.getFrameAtTime(activity.trimState.startMs * 1000L), this.params.width, this.params.height, true));
        } else {
            try {
                this.activity.leftPointer.setText(RemoveVideoActivity.formatMillis(mediaPlayer.getCurrentPosition()));
            } catch (ParseException ex) {
                ex.printStackTrace();
            }

            try {
                this.activity.rightPointer.setText(RemoveVideoActivity.formatMillis(mediaPlayer.getDuration()));
            } catch (ParseException ex2) {
                ex2.printStackTrace();
            }
            // The slider spans the whole duration, both handles start at its ends, and a minimum
            // gap of 0 lets them meet.
            activity.sliceSeekBar.setMaxValue(mediaPlayer.getDuration());
            activity.lastSeekPosition = 0;
            activity.sliceSeekBar.setLeftProgress(0);
            activity.sliceSeekBar.setRightProgress(mediaPlayer.getDuration());
            activity.sliceSeekBar.setProgressMinDiff(0);
            activity.videoView.seekTo(100);
            final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(activity.trimState.videoPath);
            // A local retriever supplies the first frame at the current position and is released
            // right after. An IOException from release is ignored.
            activity.cropImageView.setFrameBitmap(Bitmap.createScaledBitmap(retriever.getFrameAtTime(activity.videoView.getCurrentPosition() * 1000), this.params.width, this.params.height, true));
            try {
                retriever.release();
            } catch (IOException e) {
            }
        }
    }
}
