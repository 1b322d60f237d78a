/*
 * Adapts a no-argument callback to a one-argument function that takes a Context, for use by the
 * main-thread dispatcher.
 */
package app.util;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainThreadAction extends Lambda<Unit> implements Function1<Context, Unit> {

    public final Function0 action;

    public MainThreadAction(Function0 action) {
        // Arity 1 matches the single Context parameter of invoke.
        super(1);
        this.action = action;
    }

    @Override
    public Unit invoke(Context context) {
        Intrinsics.checkNotNullParameter(context, "$receiver");
        // Exceptions from the callback are printed and swallowed, so the caller never sees them.
        try {
            action.invoke();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
