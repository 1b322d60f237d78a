// Stand-in for ExoPlayer 2.11.3's DefaultTrackSelector: the MediaPlayer picks the tracks itself.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }
}
