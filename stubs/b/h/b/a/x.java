// Stand-in for ExoPlayer 2.11.3's DefaultLoadControl (renamed x): the MediaPlayer buffers itself.
package b.h.b.a;

public class x {
}
