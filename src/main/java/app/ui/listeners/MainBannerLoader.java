package app.ui.listeners;

import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.brironia.ffromvvideo.R;
import com.brironia.ffromvvideo.activity.MainActivity;

/**
 * Each run builds a new banner into adView and clears the container first, so repeated runs
 * never stack banners.
 */
public class MainBannerLoader implements Runnable {
    public final MainActivity activity;

    public MainBannerLoader(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Create the banner and set its adUnitId (from the strings.xml).
        activity.adView = new AdView(activity.getApplicationContext());
        activity.adView.setAdUnitId(activity.getString(R.string.bannerid));
        activity.adContainer.removeAllViews();
        // Add the banner to your container.
        activity.adContainer.addView(activity.adView);
        // Determine the full screen width to use the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = activity.adContainer.getWidth();
        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Ad width is given in density-independent units. For example, 1080 px at density 2.75
        // gives 392.
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity.getApplicationContext(), adWidth);
        activity.adView.setAdSize(adSize);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        activity.adView.loadAd(adRequest);
    }
}
