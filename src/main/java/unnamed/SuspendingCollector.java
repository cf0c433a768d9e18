package unnamed;

/**
 * Extends ul and adds no members of its own.
 */
public interface SuspendingCollector extends ul {
}
