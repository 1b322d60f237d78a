package b.d.a;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** Renamed name of Glide 4.11.0's RequestManager: a_4 the Glide, b_4 the context; wraps the real one. */
public class h_2 {
    public final Glide a_4;
    public final Context b_4;
    public final RequestManager manager;

    public h_2(Glide glide, Context context, RequestManager manager) {
        this.a_4 = glide;
        this.b_4 = context;
        this.manager = manager;
    }
}
