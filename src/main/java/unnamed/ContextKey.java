package unnamed;

/**
 * Key of one element of a CoroutineContext.
 */
public interface ContextKey {
}
