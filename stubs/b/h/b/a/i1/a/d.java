// Stand-in for ExoPlayer 2.11.3's AdaptiveTrackSelection.Factory (renamed i1.a.d): a local file has
// one quality, so nothing adapts.
package b.h.b.a.i1.a;

public class d {
    public d(b.h.b.a.k1.f_2 bandwidthMeter) {
    }
}
