// Stand-in for ExoPlayer 2.11.3's DefaultExtractorsFactory (renamed d1.f_2): the MediaPlayer reads
// the container itself.
package b.h.b.a.d1;

public class f_2 {
}
