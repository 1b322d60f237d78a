// Stand-in for ExoPlayer 2.11.3's PlaybackInfo: here just the playback state (Player.STATE_IDLE,
// STATE_BUFFERING, STATE_READY or STATE_ENDED).
package com.google.android.exoplayer2;

public class PlaybackInfo {
    public final int playbackState;

    public PlaybackInfo(int playbackState) {
        this.playbackState = playbackState;
    }
}
