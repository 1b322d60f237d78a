/*
 * Runs a callback on the Android main thread, guarded by the held context: when the context is
 * null, the callback is dropped.
 */
package app.util;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import lib.android.ui.MainThreadHelper;
import lib.android.ui.UiDispatch;
import lib.android.ui.UiRunnable;

public final class ContextDispatcher {
    public Context context;
    public final void runOnMainThread(Function0<Unit> update) {
        Intrinsics.checkNotNullParameter(update, "dothis");
        final Context context = this.context;
        if (context != null) {
            // Wraps the callback so that any exception it throws is printed rather than passed on.
            MainThreadAction action = new MainThreadAction(update);
            int dispatchMode = UiDispatch.mode;
            MainThreadHelper.INSTANCE.getClass();
            // Run at once on the main thread, otherwise post it to the main handler
            if (Intrinsics.areEqual(MainThreadHelper.mainThread, Thread.currentThread())) {
                // On the main thread, the callback finishes before runOnMainThread returns.
                action.invoke(context);
            } else {
                // On any other thread, this only queues the work and returns; the callback runs
                // later on the main thread.
                MainThreadHelper.handler.post(new UiRunnable(context, action));
            }
        }
    }

    public ContextDispatcher(Context context) {
        this.context = context;
    }
}
