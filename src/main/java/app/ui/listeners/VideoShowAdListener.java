/*
 * Ad SDK initialization callback for the video show screen. It ignores its activity argument and
 * does nothing on completion.
 */
package app.ui.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.brironia.ffromvvideo.activity.VideoShowActivity;

public class VideoShowAdListener implements OnInitializationCompleteListener {
    public VideoShowAdListener(final VideoShowActivity activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
