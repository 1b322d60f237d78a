// Stand-in for ExoPlayer 2.11.3's Player: its playback states and its EventListener, with
// onPlayerStateChanged(playWhenReady, playbackState) and onTracksChanged (the stand-in reports no
// tracks).
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface EventListener {
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }
    }
}
