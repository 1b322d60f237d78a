/*
 * Ad listener for the main screen that acts only when an ad is closed. If an ad fails to load,
 * this listener opens nothing. The held main activity is both the Intent's context and the
 * activity that starts the list screen.
 */
package app.ui.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.brironia.ffromvvideo.AppController;
import com.brironia.ffromvvideo.activity.AllVideosActivity;
import com.brironia.ffromvvideo.activity.MainActivity;

public class OpenAllVideosAction extends AdListener {
    public final MainActivity activity;

    public OpenAllVideosAction(MainActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    /**
     * Starts another ad load, then opens the video list. The other two callbacks do nothing.
     */
    @Override
    public void onAdClosed() {
        AppController.instance.loadAd();
        final Intent intent = new Intent(this.activity, AllVideosActivity.class);
        this.activity.startActivity(intent);
    }
}
