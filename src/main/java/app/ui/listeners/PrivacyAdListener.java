package app.ui.listeners;

import com.brironia.ffromvvideo.activity.privacy_policy;

/**
 * Takes the privacy_policy activity but keeps no reference, and its callback ignores the status it
 * receives.
 */
public class PrivacyAdListener implements b.h.b.b.a.x.c {
    public PrivacyAdListener(privacy_policy activity) {
    }

    @Override
    public void a(b.h.b.b.a.x.b_2 initializationStatus) {
    }
}
