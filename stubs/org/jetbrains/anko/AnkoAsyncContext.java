package org.jetbrains.anko;

import java.lang.ref.WeakReference;

/**
 * Stand-in for Anko 0.10's org.jetbrains.anko.AnkoAsyncContext: the receiver of a doAsync task,
 * which holds the object the task was started for through a weak reference.
 */
public final class AnkoAsyncContext<T> {
    public final WeakReference<T> weakRef;

    public AnkoAsyncContext(WeakReference<T> weakRef) {
        this.weakRef = weakRef;
    }
}
