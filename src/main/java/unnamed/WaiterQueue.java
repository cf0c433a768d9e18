/*
 * A list head whose owner field is volatile, so a new owner written by one thread is seen by other
 * threads.
 */
package unnamed;

/**
 * Head of a locked mutex's waiters; owner is the token of whoever holds the lock.
 */
public final class WaiterQueue extends LinkedNode {
    public volatile Object owner;

    public WaiterQueue(Object owner) {
        this.owner = owner;
    }
}
