/*
 * Ad SDK initialization callback for the all-videos screen. The constructor ignores its activity,
 * and the completion callback does nothing.
 */
package app.ui.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.brironia.ffromvvideo.activity.AllVideosActivity;

public class AllVideosAdListener implements OnInitializationCompleteListener {
    public AllVideosAdListener(final AllVideosActivity activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
