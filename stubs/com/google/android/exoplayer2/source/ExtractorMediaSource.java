// Stand-in for ExoPlayer 2.11.3's ExtractorMediaSource: the media at a Uri; a Uri without a scheme
// is a file path, as ExoPlayer's DefaultDataSource takes it.
package com.google.android.exoplayer2.source;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import java.io.IOException;

public class ExtractorMediaSource implements MediaSource {
    public final Uri uri;

    /**
     * Keeps only the uri and ignores every other argument, whereas ExoPlayer's
     * ExtractorMediaSource loads the media through the given data source factory and extractors.
     */
    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
                                DefaultExtractorsFactory extractorsFactory,
                                DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy, String customCacheKey,
                                int continueLoadingCheckIntervalBytes, Object tag, Object unused) {
        this.uri = uri;
    }

    @Override
    public void removeEventListener(AnalyticsCollector eventListener) {
    }

    @Override
    public void setDataSourceOf(MediaPlayer mediaPlayer, Context context) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            mediaPlayer.setDataSource(uri.getPath());
        } else {
            mediaPlayer.setDataSource(context, uri);
        }
    }
}
