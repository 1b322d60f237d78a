package b.d.a;

import android.content.Context;

import com.bumptech.glide.Glide;

/** Renamed name of Glide 4.11.0's Glide: d is with(Context). */
public class b_2 {
    public static h_2 d(Context context) {
        return new h_2(Glide.get(context), context, Glide.with(context));
    }
}
