// Stand-in for ExoPlayer 2.11.3's TrackSelectionArray (renamed i1.h_2): only the type is needed.
package b.h.b.a.i1;

public class h_2 {
}
