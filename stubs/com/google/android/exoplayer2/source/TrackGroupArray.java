// Stand-in for ExoPlayer 2.11.3's TrackGroupArray: only the type is needed.
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}
