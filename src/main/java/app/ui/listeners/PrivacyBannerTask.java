package app.ui.listeners;

import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.brironia.ffromvvideo.R;
import com.brironia.ffromvvideo.activity.privacy_policy;

/**
 * Builds a fresh banner for privacy_policy each time it runs and stores the new view in
 * activity.adView, so any earlier banner view is replaced.
 */
public class PrivacyBannerTask implements Runnable {
    public final privacy_policy activity;

    public PrivacyBannerTask(privacy_policy activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adView = new AdView(activity.getApplicationContext());
        activity.adView.setAdUnitId(activity.getString(R.string.bannerid));
        // Clearing first keeps the container at a single banner when the task runs again.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(activity.adView);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = activity.adContainer.getWidth();
        // Fall back to the screen width while the container has no width yet
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts to density-independent units and truncates, e.g. 1080 px at density 2.75 gives
        // 392.
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity.getApplicationContext(), adWidth);
        activity.adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        activity.adView.loadAd(adRequest);
    }
}
