// Stand-in for mobile-ffmpeg 4.x's Config: enableStatisticsCallback sets the one callback every
// later command reports its statistics to.
package com.arthenica.mobileffmpeg;

public class Config {
    static volatile StatisticsCallback statisticsCallback;

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }
}
