// Stand-in for mobile-ffmpeg 4.x's Config (renamed b.c.a.c): a(callback) is
// enableStatisticsCallback, the one callback every later command reports its statistics to.
package b.c.a;

public class c {
    static volatile h_2 statisticsCallback;

    public static void a(h_2 callback) {
        statisticsCallback = callback;
    }
}
