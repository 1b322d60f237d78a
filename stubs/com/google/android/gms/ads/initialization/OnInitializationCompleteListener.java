package b.h.b.b.a.x;

/** Stand-in for the mobile ads SDK's OnInitializationCompleteListener (renamed x.c). */
public interface c {
    void a(b_2 status);
}
