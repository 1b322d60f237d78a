// Stand-in for ExoPlayer 2.11.3's MediaSource: the stand-in source sends no load events.
// setDataSourceOf points a MediaPlayer at the media.
package com.google.android.exoplayer2.source;

import android.content.Context;
import android.media.MediaPlayer;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;

import java.io.IOException;

public interface MediaSource {
    void removeEventListener(AnalyticsCollector eventListener);

    void setDataSourceOf(MediaPlayer mediaPlayer, Context context) throws IOException;
}
