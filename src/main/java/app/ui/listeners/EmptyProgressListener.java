package app.ui.listeners;

/**
 * Progress updates are ignored, and the task argument is not kept.
 */
public class EmptyProgressListener implements b.c.a.h_2 {
    public EmptyProgressListener(final TaskHolder task) {
    }

    @Override
    public void a(final b.c.a.g_2 g) {
    }
}
