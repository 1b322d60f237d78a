// Stand-in for ExoPlayer 2.11.3's DefaultExtractorsFactory: the MediaPlayer reads the container
// itself.
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory {
}
