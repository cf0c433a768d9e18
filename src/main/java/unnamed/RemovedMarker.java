/*
 * Pairs a removed node with its successor, so code reading the marker can still reach the node
 * that came after it.
 */
package unnamed;

/**
 * The next of a removed node: the node itself, and the node that followed it.
 */
public final class RemovedMarker {
    public final LinkedNode node;
    public final LinkedNode next;

    public RemovedMarker(LinkedNode node, LinkedNode next) {
        this.node = node;
        this.next = next;
    }
}
