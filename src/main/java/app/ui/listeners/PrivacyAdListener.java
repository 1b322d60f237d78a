package app.ui.listeners;

import com.brironia.ffromvvideo.activity.privacy_policy;

/**
 * Takes the privacy_policy activity but keeps no reference, and its callback ignores the status it
 * receives.
 */
public class PrivacyAdListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public PrivacyAdListener(privacy_policy activity) {
    }

    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
    }
}
