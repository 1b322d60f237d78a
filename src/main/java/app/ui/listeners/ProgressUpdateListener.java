package app.ui.listeners;

import android.app.ProgressDialog;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.brironia.ffromvvideo.activity.RemoveVideoActivity;

public class ProgressUpdateListener implements StatisticsCallback {
    public final RemoveVideoActivity.RemoveLogoTask task;

    public ProgressUpdateListener(final RemoveVideoActivity.RemoveLogoTask task) {
        this.task = task;
    }

    @Override
    public void apply(Statistics statistics) {
        ProgressDialog dialog = task.activity.progressDialog;
        // Progress is the processed time as a share of the trim length, scaled to percent. The shown
        // value is capped at 100.
        int progress = (int) (statistics.getTime() / (task.activity.trimState.endMs - task.activity.trimState.startMs) * 100.0F);
        dialog.setMessage("Removing Logo... " + ((progress < 100) ? progress : 100) + "%");
    }
}
