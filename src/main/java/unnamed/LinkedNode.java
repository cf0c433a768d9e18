/*
 * Keeps a circular doubly linked list where removal takes two steps: remove marks a node by
 * wrapping its successor in a RemovedMarker, and helpRemove splices it out. One static lock guards
 * the links of every node in every list, so each step sees no half-done change.
 */
package unnamed;

/**
 * A node of a circular doubly linked list whose head is itself a node. Removing marks the node
 * (its next becomes a RemovedMarker) and then unlinks it; links change under one lock.
 */
public class LinkedNode {
    private static final Object LOCK = new Object();

    /**
     * A new node links to itself, so a lone head stands for an empty list.
     */
    private Object next = this;
    private LinkedNode prev = this;

    /** The following node, or a RemovedMarker once this node is removed. */
    public final Object next() {
        synchronized (LOCK) {
            return next;
        }
    }

    /** True when this call removed the node; false when it was removed already. */
    public boolean remove() {
        synchronized (LOCK) {
            if (next instanceof RemovedMarker) {
                return false;
            }
            // The marker keeps the successor, so helpRemove can still find it once next is no
            // longer a node.
            next = new RemovedMarker(this, (LinkedNode) next);
        }
        helpRemove();
        return true;
    }

    /** Unlinks a node marked removed from its neighbours. */
    public final void helpRemove() {
        synchronized (LOCK) {
            if (!(next instanceof RemovedMarker) || prev == null) {
                return;
            }
            LinkedNode following = ((RemovedMarker) next).next;
            prev.next = following;
            following.prev = prev;
            // A null prev records that the splice is done, so a second helpRemove returns early
            // instead of splicing twice.
            prev = null;
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + Integer.toHexString(System.identityHashCode(this));
    }
}
