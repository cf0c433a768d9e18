/*
 * Holds the static registry of consumers waiting on font requests, keyed by request. Every access
 * to PENDING_REPLIES is expected to hold LOCK.
 */
package unnamed;

/**
 * Font requests in flight: the consumers waiting on each request key, guarded by LOCK.
 */
public final class FontRequestQueue {
    public static final Object LOCK = new Object();
    public static final KeyedMap PENDING_REPLIES = new KeyedMap();
}
