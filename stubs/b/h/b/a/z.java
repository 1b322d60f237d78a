// Stand-in for ExoPlayer 2.11.3's DefaultRenderersFactory (renamed z): the MediaPlayer renders, so
// it holds nothing.
package b.h.b.a;

import android.content.Context;

public class z {
    public z(Context context) {
    }
}
