// Stand-in for ExoPlayer 2.11.3's AudioFocusManager (renamed n): ExoPlayer handles audio focus only
// when audio attributes are set, which the app never does, so no focus is ever held to abandon.
package b.h.b.a;

public class n {
    /** abandonAudioFocus(forceAbandon). */
    public void a(boolean forceAbandon) {
    }
}
