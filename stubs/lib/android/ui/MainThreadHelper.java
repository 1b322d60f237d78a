package lib.android.ui;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Anko's ContextHelper: the main thread and a Handler on the main looper.
 */
public final class MainThreadHelper {
    public static final MainThreadHelper INSTANCE = new MainThreadHelper();

    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static final Thread mainThread = Looper.getMainLooper().getThread();

    private MainThreadHelper() {
    }
}
