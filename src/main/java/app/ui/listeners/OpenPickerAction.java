/*
 * Ad listener that, once an ad is closed, requests the next ad and opens the gallery picker for a
 * result. Load success and load failure are both ignored.
 */
package app.ui.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.picker.gallery.view.PickerActivity;
import com.brironia.ffromvvideo.AppController;
import com.brironia.ffromvvideo.activity.MainActivity;

public class OpenPickerAction extends AdListener {
    public final MainActivity activity;

    public OpenPickerAction(MainActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdClosed() {
        AppController.instance.loadAd();
        final Intent intent = new Intent(this.activity, PickerActivity.class);
        // The picker allows up to 4 images and 1 video. Code 101 is passed both as an extra and as
        // the request code that results come back under.
        intent.putExtra("IMAGES_LIMIT", 4);
        intent.putExtra("VIDEOS_LIMIT", 1);
        intent.putExtra("REQUEST_RESULT_CODE", 101);
        this.activity.startActivityForResult(intent, 101);
    }
}
