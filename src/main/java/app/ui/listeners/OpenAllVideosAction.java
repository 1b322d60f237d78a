package app.ui.listeners;

import android.content.Intent;

import com.brironia.ffromvvideo.AppController;
import com.brironia.ffromvvideo.activity.AllVideosActivity;
import com.brironia.ffromvvideo.activity.MainActivity;

public class OpenAllVideosAction extends b.h.b.b.a.c {
    public final MainActivity activity;

    public OpenAllVideosAction(MainActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void y() {

    }

    @Override
    public void p(int i) {

    }

    /**
     * Starts another ad load, then opens the video list. y and p do nothing.
     */
    @Override
    public void m() {
        AppController.instance.loadAd();
        final Intent intent = new Intent(this.activity, AllVideosActivity.class);
        this.activity.startActivity(intent);
    }
}
