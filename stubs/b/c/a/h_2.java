// Stand-in for mobile-ffmpeg 4.x's StatisticsCallback (renamed b.c.a.h): receives the statistics of
// a running FFmpeg command.
package b.c.a;

public interface h_2 {
    void a(g_2 statistics);
}
