// Stand-in for ExoPlayer 2.11.3's HandlerWrapper (renamed here l1.a0): c = sendEmptyMessage.
package b.h.b.a.l1;

import android.os.Handler;
import android.os.Looper;

public class a0 extends Handler {
    public a0(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }

    public boolean c(int what) {
        return sendEmptyMessage(what);
    }
}
