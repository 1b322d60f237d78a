/*
 * Holds a logo-removal task for runnables that call its onProcessingDone; declares no methods
 * itself.
 */
package app.ui.listeners;

import com.brironia.ffromvvideo.activity.RemoveVideoActivity;

public class TaskHolder implements b.c.a.b_2 {
    public final RemoveVideoActivity.RemoveLogoTask task;

    public TaskHolder(final RemoveVideoActivity.RemoveLogoTask task) {
        this.task = task;
    }
}
