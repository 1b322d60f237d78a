// Stand-in for ExoPlayer 2.11.3's MappingTrackSelector (renamed i1.e_2): b_4 its current
// MappedTrackInfo (a), none while no tracks are reported.
package b.h.b.a.i1;

public class e_2 {
    public a b_4;

    public static class a {
    }
}
