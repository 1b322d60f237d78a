// Stand-in for ExoPlayer 2.11.3's AudioFocusManager: ExoPlayer handles audio focus only when audio
// attributes are set, which the app never does, so no focus is ever held to abandon.
package com.google.android.exoplayer2;

public class AudioFocusManager {
    public void abandonAudioFocus(boolean forceAbandon) {
    }
}
