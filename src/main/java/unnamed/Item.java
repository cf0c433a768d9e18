package unnamed;

/**
 * An element of a collection that reports additions and removals.
 */
public interface Item {
}
