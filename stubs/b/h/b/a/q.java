// Stand-in for ExoPlayer 2.11.3's AudioBecomingNoisyManager (renamed q): a the context, b the
// receiver, c whether it is registered. The app never turns noisy handling on, so nothing is
// registered.
package b.h.b.a;

import android.content.BroadcastReceiver;
import android.content.Context;

public class q {
    public final Context a;
    public BroadcastReceiver b;
    public boolean c;

    public q(Context context) {
        a = context.getApplicationContext();
    }
}
