package app.ui.listeners;

import android.app.ProgressDialog;

import com.brironia.ffromvvideo.activity.RemoveVideoActivity;

public class ProgressUpdateListener implements b.c.a.h_2 {
    public final RemoveVideoActivity.RemoveLogoTask task;

    public ProgressUpdateListener(final RemoveVideoActivity.RemoveLogoTask task) {
        this.task = task;
    }

    @Override
    public void a(b.c.a.g_2 g) {
        String log = "apply: " + g;
        ProgressDialog dialog = task.activity.progressDialog;
        // Progress is g.f as a share of the trim length, scaled to percent. The shown value is
        // capped at 100.
        int progress = (int) (g.f / (task.activity.trimState.endMs - task.activity.trimState.startMs) * 100.0F);
        dialog.setMessage("Removing Logo... " + ((progress < 100) ? progress : 100) + "%");
    }
}
