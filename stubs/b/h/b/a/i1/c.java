// Stand-in for ExoPlayer 2.11.3's DefaultTrackSelector (renamed i1.c): the MediaPlayer picks the
// tracks itself.
package b.h.b.a.i1;

public class c extends e_2 {
    public c(b.h.b.a.i1.a.d trackSelectionFactory) {
    }
}
