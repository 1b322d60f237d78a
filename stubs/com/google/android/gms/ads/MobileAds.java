package b.h.b.a.l1;

import android.content.Context;

import b.h.b.b.a.p;
import b.h.b.b.a.x.b_2;
import b.h.b.b.a.x.c;

/**
 * Stand-in for the mobile ads SDK's entry point (renamed e_2): q initialize, r set the request
 * configuration. The ad service is not rebuilt; initializing completes at once with an empty status.
 */
public class e_2 {
    public static p configuration;

    public static void q(Context context, c listener) {
        listener.a(new b_2());
    }

    public static void r(p requestConfiguration) {
        configuration = requestConfiguration;
    }
}
