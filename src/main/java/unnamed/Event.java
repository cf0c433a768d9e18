package unnamed;

/**
 * The source of a lifecycle event, passed to observer methods that take it.
 */
public interface Event {
}
