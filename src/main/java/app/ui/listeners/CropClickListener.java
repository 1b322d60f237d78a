/*
 * Turns the crop rectangle drawn on the crop view into pixel coordinates of the video, stores them
 * on the activity, pauses playback and starts the logo-removal task. It reads the activity's
 * rotation and video size and the static CropImageView edges, so those must be set before a click.
 */
package app.ui.listeners;

import android.view.View;

import com.brironia.ffromvvideo.activity.RemoveVideoActivity;
import com.brironia.ffromvvideo.cropper.CropImageView;

public class CropClickListener implements View.OnClickListener {
    public final RemoveVideoActivity activity;

    public CropClickListener(final RemoveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final int rotation = activity.rotation;
        float videoWidth;
        float videoHeight;
        // A rotated video has its width and height swapped.
        if (rotation != 90 && rotation != 270) {
            videoWidth = activity.videoWidth;
            videoHeight = activity.videoHeight;
        } else {
            videoWidth = activity.videoHeight;
            videoHeight = activity.videoWidth;
        }

        final float viewWidth = activity.cropImageView.getWidth();
        final float viewHeight = activity.cropImageView.getHeight();
        // Map the crop rectangle from view coordinates to video coordinates.
        activity.cropLeft = (int) (CropImageView.leftX * videoWidth / viewWidth);
        activity.cropRight = (int) (videoWidth * CropImageView.rightX / viewWidth);
        activity.cropTop = (int) (CropImageView.topY * videoHeight / viewHeight);
        activity.cropBottom = (int) (videoHeight * CropImageView.bottomY / viewHeight);

        activity.bitmapDrawn = true;
        activity.videoView.pause();
        activity.new RemoveLogoTask().execute();
    }
}
