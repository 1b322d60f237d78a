// Stand-in for ExoPlayer 2.11.3's DataSource (renamed k1.k) and its Factory a: the MediaPlayer reads
// the media itself.
package b.h.b.a.k1;

public interface k {
    interface a {
    }
}
