/*
 * Receives the ads SDK initialization result for the privacy_policy screen; the constructor and
 * the callback both ignore their arguments and do nothing.
 */
package app.ui.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.brironia.ffromvvideo.activity.privacy_policy;

public class PrivacyAdListener implements OnInitializationCompleteListener {
    public PrivacyAdListener(privacy_policy activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
