// Stand-in for ExoPlayer 2.11.3's DefaultBandwidthMeter, with its Builder and the shared instance:
// the MediaPlayer reads local files, so nothing is measured and no listener is ever added.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.util.Clock;

public class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {
    public static DefaultBandwidthMeter singletonInstance;

    public DefaultBandwidthMeter(Context context, SparseArray<Long> initialBitrateEstimates, int maxWeight,
                                 Clock clock, boolean resetOnNetworkTypeChange) {
    }

    @Override
    public void removeEventListener(AnalyticsCollector eventListener) {
    }

    public static final class Builder {
        public final Context context;
        public final SparseArray<Long> initialBitrateEstimates = new SparseArray<>();
        public final int slidingWindowMaxWeight = 2000;
        public final Clock clock = Clock.DEFAULT;
        public final boolean resetOnNetworkTypeChange = true;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }
    }
}
