// Stand-in for ExoPlayer 2.11.3's DefaultLoadErrorHandlingPolicy (renamed k1.t): only the type is
// needed.
package b.h.b.a.k1;

public class t {
}
