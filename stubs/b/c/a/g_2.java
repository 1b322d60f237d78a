// Stand-in for mobile-ffmpeg 4.x's Statistics (renamed b.c.a.g): f is the time processed so far, in
// milliseconds of output (a double, so that f divided by a length in ms gives a fraction).
package b.c.a;

public class g_2 {
    public double f;

    public g_2(double f) {
        this.f = f;
    }

    @Override
    public String toString() {
        return "Statistics{time=" + f + "}";
    }
}
