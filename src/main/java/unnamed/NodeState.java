/*
 * It has no fields and no equals, so REMOVED is told apart only by identity.
 */
package unnamed;

/**
 * The state of a future's listener list; REMOVED marks a list that takes no more listeners.
 */
public final class NodeState {
    public static final NodeState REMOVED = new NodeState();
}
