// Stand-in for ExoPlayer 2.11.3's BandwidthMeter (renamed k1.f_2): b = removeEventListener.
package b.h.b.a.k1;

public interface f_2 {
    void b(b.h.b.a.z0.a eventListener);
}
