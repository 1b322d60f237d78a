package lib.android.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the Runnable Anko's runOnUiThread posts to the main handler: it runs the function
 * on the context it was given.
 */
public final class UiRunnable implements Runnable {
    private final Context context;

    private final Function1<Context, Unit> function;

    public UiRunnable(Context context, Function1<Context, Unit> function) {
        this.context = context;
        this.function = function;
    }

    @Override
    public void run() {
        function.invoke(context);
    }
}
