// Stand-in for ExoPlayer 2.11.3's DataSource and its Factory: the MediaPlayer reads the media itself.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
