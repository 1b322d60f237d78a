package lib.android.ui;

/**
 * Stand-in for the Anko constant that runOnUiThread's callers read as the dispatch mode; it is
 * only read, the dispatch itself does not depend on it.
 */
public final class UiDispatch {
    public static int mode;
}
