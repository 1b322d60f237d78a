/*
 * Runnable that calls onProcessingDone on the task wrapped by the given TaskHolder.
 */
package app.ui.listeners;

public class DelayedTaskRunnable implements Runnable {
    public final TaskHolder task;

    public DelayedTaskRunnable(final TaskHolder task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.task.onProcessingDone();
    }
}
