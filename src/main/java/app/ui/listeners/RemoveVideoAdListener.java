package app.ui.listeners;

import com.brironia.ffromvvideo.activity.RemoveVideoActivity;

public class RemoveVideoAdListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public RemoveVideoAdListener(final RemoveVideoActivity activity) {
    }

    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
    }
}
