package f.i.c;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Renamed name of androidx.core's ContextCompat: hands on to the real class. */
public class a {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
