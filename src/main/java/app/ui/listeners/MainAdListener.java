package app.ui.listeners;

import com.brironia.ffromvvideo.activity.MainActivity;

/**
 * The callback ignores its status, and the constructor keeps no activity reference.
 */
public class MainAdListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public MainAdListener(MainActivity activity) {
    }

    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {

    }
}
