package unnamed;

/**
 * Base of the runtime helper holders.
 */
public abstract class Coroutines {
}
