// Stand-in for ExoPlayer 2.11.3's TrackSelectionArray: only the type is needed.
package com.google.android.exoplayer2.trackselection;

public class TrackSelectionArray {
}
