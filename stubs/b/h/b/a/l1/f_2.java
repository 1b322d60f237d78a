// Stand-in for ExoPlayer 2.11.3's Clock (renamed l1.f_2) and its DEFAULT a: nothing reads time
// through it here.
package b.h.b.a.l1;

public class f_2 {
    public static final f_2 a = new f_2();
}
