// Stand-in for ExoPlayer 2.11.3's PlaybackInfo (renamed n0): here just the playback state a
// (1 idle, 2 buffering, 3 ready, 4 ended).
package b.h.b.a;

public class n0 {
    public final int a;

    public n0(int playbackState) {
        a = playbackState;
    }
}
