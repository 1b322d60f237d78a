package b.h.b.b.a;

/** Stand-in for the mobile ads SDK's AdRequest (renamed e_2) and its Builder (a, with a() build). */
public class e_2 {
    public e_2(a builder) {
    }

    public static class a {
        public e_2 a() {
            return new e_2(this);
        }
    }
}
