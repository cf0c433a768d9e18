/*
 * Abstract subclass of Coroutines that adds no members of its own.
 */
package unnamed;

public abstract class AbstractBase extends Coroutines {
}
