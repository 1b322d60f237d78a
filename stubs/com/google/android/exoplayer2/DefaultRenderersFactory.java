// Stand-in for ExoPlayer 2.11.3's DefaultRenderersFactory: the MediaPlayer renders, so it holds
// nothing.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    public DefaultRenderersFactory(Context context) {
    }
}
