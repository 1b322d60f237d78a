package app.support.text.builder;

public final class StringBuilders {
    /** A builder that starts with the given text. */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
