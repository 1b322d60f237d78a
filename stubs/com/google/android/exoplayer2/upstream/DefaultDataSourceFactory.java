// Stand-in for ExoPlayer 2.11.3's DefaultDataSourceFactory: the MediaPlayer reads the media itself,
// so the user agent and listener are not used.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory implements DataSource.Factory {
    public DefaultDataSourceFactory(Context context, String userAgent, TransferListener listener) {
    }
}
