// Stand-in for ExoPlayer 2.11.3's BasePlayer (renamed s): only its ListenerHolder a, which holds the
// listener a.
package b.h.b.a;

public class s {
    public static final class a {
        public final p0.a a;

        public a(p0.a listener) {
            a = listener;
        }
    }
}
