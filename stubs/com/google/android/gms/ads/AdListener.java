package b.h.b.b.a;

/**
 * Stand-in for the mobile ads SDK's AdListener (renamed c): y loaded, p(int) failed, m closed.
 * The ad service is not rebuilt here; see l.
 */
public class c {
    public void y() {
    }

    public void p(int errorCode) {
    }

    public void m() {
    }
}
