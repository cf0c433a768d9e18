package unnamed;

/**
 * Base of the wrapper types.
 */
public abstract class BaseWrapper {
}
