package h.a.a;

import java.lang.ref.WeakReference;

/**
 * Stand-in for Anko 0.10's AnkoAsyncContext: the receiver of a doAsync task, which holds the
 * object the task was started for through a weak reference.
 */
public final class a<T> {
    public final WeakReference<T> weakRef;

    public a(WeakReference<T> weakRef) {
        this.weakRef = weakRef;
    }
}
