package h.a.a;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.anko.AnkoAsyncContext;

/**
 * Stand-in for Anko 0.10's doAsync (AsyncKt.doAsync$default): runs a task on a background thread
 * with a new AnkoAsyncContext for its receiver.
 */
public final class b_2 {
    private static final ExecutorService executor =
            Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors());

    // Bit 1 of mask gives exceptionHandler its default, which prints the exception; a null
    // handler drops it.
    public static <T> Future<Unit> a(T receiver, Function1<? super Throwable, Unit> exceptionHandler,
                                     Function1<? super AnkoAsyncContext<T>, Unit> task, int mask) {
        Function1<? super Throwable, Unit> handler = (mask & 1) != 0 ? error -> {
            error.printStackTrace();
            return Unit.INSTANCE;
        } : exceptionHandler;
        AnkoAsyncContext<T> context = new AnkoAsyncContext<>(new WeakReference<>(receiver));
        return executor.submit(() -> {
            try {
                return task.invoke(context);
            } catch (Throwable error) {
                if (handler != null) {
                    handler.invoke(error);
                }
                return Unit.INSTANCE;
            }
        });
    }
}
