package b.h.b.b.a;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the mobile ads SDK's AdView (renamed h_2): a banner that stays empty. */
public class h_2 extends FrameLayout {
    public String adUnitId;
    public f_2 adSize;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    /** Loads nothing: no ad is ever available. */
    public void a(e_2 request) {
    }
}
