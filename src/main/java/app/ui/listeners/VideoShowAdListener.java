package app.ui.listeners;

import com.brironia.ffromvvideo.activity.VideoShowActivity;

/**
 * The callback ignores its status, and the constructor keeps no activity reference.
 */
public class VideoShowAdListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public VideoShowAdListener(final VideoShowActivity activity) {
    }

    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
    }
}
