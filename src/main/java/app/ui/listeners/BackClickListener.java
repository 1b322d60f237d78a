/*
 * Forwards a click on the attached view to VideoShowActivity's back handling, so the button
 * behaves like the system back key.
 */
package app.ui.listeners;

import android.view.View;

import com.brironia.ffromvvideo.activity.VideoShowActivity;

public class BackClickListener implements View.OnClickListener {
    public final VideoShowActivity activity;

    public BackClickListener(VideoShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
