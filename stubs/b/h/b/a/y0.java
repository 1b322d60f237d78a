// Stand-in for ExoPlayer 2.11.3's WakeLockManager (renamed y0): a is stayAwake; the app sets no wake
// mode, so no lock is ever taken.
package b.h.b.a;

public class y0 {
    public boolean a;
}
