// Stand-in for ExoPlayer 2.11.3's TransferListener (renamed k1.c0): only the type is needed.
package b.h.b.a.k1;

public interface c0 {
}
