// Stand-in for mobile-ffmpeg 4.x's callback base type (renamed b.c.a.b): the type the app's task
// holder implements; it declares no methods of its own.
package b.c.a;

public interface b_2 {
}
