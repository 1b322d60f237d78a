// Stand-in for ExoPlayer 2.11.3's DefaultLoadControl: the MediaPlayer buffers itself.
package com.google.android.exoplayer2;

public class DefaultLoadControl {
}
