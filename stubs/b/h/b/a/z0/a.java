// Stand-in for ExoPlayer 2.11.3's AnalyticsCollector (renamed z0.a): collects nothing.
package b.h.b.a.z0;

public class a {
    public a(b.h.b.a.l1.f_2 clock) {
    }
}
