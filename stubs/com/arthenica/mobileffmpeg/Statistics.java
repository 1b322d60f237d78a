// Stand-in for mobile-ffmpeg 4.x's Statistics: getTime is the time processed so far, in
// milliseconds of output (a double, so that it divided by a length in ms gives a fraction).
package com.arthenica.mobileffmpeg;

public class Statistics {
    private final double time;

    public Statistics(double time) {
        this.time = time;
    }

    public double getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "Statistics{time=" + time + "}";
    }
}
