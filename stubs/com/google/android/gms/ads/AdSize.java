package b.h.b.b.a;

import android.content.Context;

/** Stand-in for the mobile ads SDK's AdSize (renamed f_2): a, the adaptive banner size for a width. */
public class f_2 {
    public final int width;

    public f_2(int width) {
        this.width = width;
    }

    public static f_2 a(Context context, int width) {
        return new f_2(width);
    }
}
