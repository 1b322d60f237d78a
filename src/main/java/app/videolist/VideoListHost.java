package app.videolist;

/**
 * Marker type for the adapter's callback; it declares no methods, so listeners cast it.
 */
public interface VideoListHost {
}
