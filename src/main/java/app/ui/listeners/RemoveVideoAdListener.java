/*
 * Ad SDK initialization callback for the remove-video screen. It ignores the activity it receives
 * and does nothing on completion.
 */
package app.ui.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.brironia.ffromvvideo.activity.RemoveVideoActivity;

public class RemoveVideoAdListener implements OnInitializationCompleteListener {
    public RemoveVideoAdListener(final RemoveVideoActivity activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
