// Stand-in for ExoPlayer 2.11.3's BandwidthMeter.
package com.google.android.exoplayer2.upstream;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;

public interface BandwidthMeter {
    void removeEventListener(AnalyticsCollector eventListener);
}
