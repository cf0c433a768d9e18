package unnamed;

/**
 * Extends ColdFlow and adds no members of its own.
 */
public interface SuspendingCollector extends ColdFlow {
}
