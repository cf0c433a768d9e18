package unnamed;

public final class ThreadNode {
    /**
     * Made with the int constructor, so no thread is registered for it.
     */
    public static final ThreadNode DEFAULT_NODE;
    public volatile ThreadNode next;
    public volatile Thread owner;

    static {
        DEFAULT_NODE = new ThreadNode(0);
    }

    /**
     * Registers the constructing thread through BaseFuture.atomicHelper.
     */
    public ThreadNode() {
        BaseFuture.atomicHelper.putThread(this, Thread.currentThread());
    }

    // Creates a node without registering the current thread.
    public ThreadNode(int i) {
    }
}
