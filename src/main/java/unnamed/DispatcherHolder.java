package unnamed;

/**
 * The dispatchers the app names: the main thread, and a larger pool for blocking database and file
 * work.
 */
public final class DispatcherHolder {
    /**
     * threads 0 makes this dispatcher post to the main Looper instead of using a pool.
     */
    public static final DispatcherImpl main = new DispatcherImpl("Dispatchers.Main", 0);
    /**
     * At most 64 worker threads, each made only as tasks arrive.
     */
    public static final DispatcherImpl BACKGROUND = new DispatcherImpl("Dispatchers.IO", 64);
}
