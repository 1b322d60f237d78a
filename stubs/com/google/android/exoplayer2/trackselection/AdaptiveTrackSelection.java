// Stand-in for ExoPlayer 2.11.3's AdaptiveTrackSelection, for its Factory: a local file has one
// quality, so nothing adapts.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public class AdaptiveTrackSelection {
    public static class Factory {
        public Factory(BandwidthMeter bandwidthMeter) {
        }
    }
}
