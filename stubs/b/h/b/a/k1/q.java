// Stand-in for ExoPlayer 2.11.3's DefaultDataSourceFactory (renamed k1.q): the MediaPlayer reads the
// media itself, so the user agent and listener are not used.
package b.h.b.a.k1;

import android.content.Context;

public class q implements k.a {
    public q(Context context, String userAgent, c0 listener) {
    }
}
