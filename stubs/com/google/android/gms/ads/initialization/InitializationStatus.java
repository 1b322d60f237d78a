package b.h.b.b.a.x;

/** Stand-in for the mobile ads SDK's InitializationStatus (renamed x.b_2): nothing was initialized. */
public class b_2 {
}
