// Stand-in for mobile-ffmpeg 4.x's StatisticsCallback: receives the statistics of a running FFmpeg
// command.
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
