// Stand-in for ExoPlayer 2.11.3's Player (renamed p0): its EventListener a, with
// f = onPlayerStateChanged(playWhenReady, playbackState) and B = onTracksChanged (the stand-in
// reports no tracks).
package b.h.b.a;

import b.h.b.a.g1.c0;
import b.h.b.a.i1.h_2;

public interface p0 {
    abstract class a {
        public void f(boolean playWhenReady, int playbackState) {
        }

        public void B(c0 trackGroups, h_2 trackSelections) {
        }
    }
}
