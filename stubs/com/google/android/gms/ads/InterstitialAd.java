package b.h.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the mobile ads SDK's InterstitialAd (renamed l). The ad service is not rebuilt: no ad
 * is ever available, so a() answers false, and each load reports "no fill" to the listener that is
 * set when the answer arrives.
 */
public class l {
    public static final int ERROR_CODE_NO_FILL = 3;

    public String adUnitId;
    public c listener;

    public l(Context context) {
    }

    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void c(c listener) {
        this.listener = listener;
    }

    public void b(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.p(ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean a() {
        return false;
    }

    /** Shows nothing: there is never a loaded ad. */
    public void f() {
    }
}
