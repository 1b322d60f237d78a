/*
 * Ad SDK initialization callback for the main screen. It ignores the activity it is given and does
 * nothing when initialization completes.
 */
package app.ui.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.brironia.ffromvvideo.activity.MainActivity;

public class MainAdListener implements OnInitializationCompleteListener {
    public MainAdListener(MainActivity activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {

    }
}
