/*
 * Three volatile fields of a future, so every thread reads the latest value written to each.
 */
package unnamed;

/**
 * A future's fields that CasFieldUpdaters sets: its value, its listener state and its first
 * waiting thread.
 */
public class NodeOwner {
    public volatile Object value;
    public volatile NodeState listeners;
    public volatile ThreadNode waiters;
}
