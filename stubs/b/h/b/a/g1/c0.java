// Stand-in for ExoPlayer 2.11.3's TrackGroupArray (renamed g1.c0): only the type is needed.
package b.h.b.a.g1;

public class c0 {
}
