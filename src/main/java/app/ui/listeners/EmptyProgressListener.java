/*
 * FFmpeg statistics callback that ignores both its task argument and every statistics update.
 */
package app.ui.listeners;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

public class EmptyProgressListener implements StatisticsCallback {
    public EmptyProgressListener(final TaskHolder task) {
    }

    @Override
    public void apply(final Statistics statistics) {
    }
}
