// Stand-in for ExoPlayer 2.11.3's DefaultBandwidthMeter (renamed k1.o), with its Builder a and the
// shared instance s: the MediaPlayer reads local files, so nothing is measured and no listener is
// ever added.
package b.h.b.a.k1;

import android.content.Context;
import android.util.SparseArray;

public class o implements f_2, c0 {
    public static o s;

    public o(Context context, SparseArray<Long> initialBitrateEstimates, int maxWeight,
             b.h.b.a.l1.f_2 clock, boolean resetOnNetworkTypeChange) {
    }

    @Override
    public void b(b.h.b.a.z0.a eventListener) {
    }

    public static final class a {
        public final Context a;
        public final SparseArray<Long> b_4 = new SparseArray<>();
        public final int c = 2000;
        public final b.h.b.a.l1.f_2 d = b.h.b.a.l1.f_2.a;
        public final boolean e = true;

        public a(Context context) {
            a = context.getApplicationContext();
        }
    }
}
