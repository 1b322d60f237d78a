/*
 * Runnable that forwards each run to onProcessingDone of the task inside the given TaskHolder.
 */
package app.ui.listeners;

public class RepeatTaskRunnable implements Runnable {
    public final TaskHolder task;

    public RepeatTaskRunnable(final TaskHolder task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.task.onProcessingDone();
    }
}
