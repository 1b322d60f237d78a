package app.ui.listeners;

import com.brironia.ffromvvideo.activity.AllVideosActivity;

/**
 * The callback ignores its status, and the constructor keeps no activity reference.
 */
public class AllVideosAdListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public AllVideosAdListener(final AllVideosActivity activity) {
    }

    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
    }
}
