/*
 * Abstract subtype of Coroutines that adds no members of its own.
 */
package unnamed;

public abstract class AbstractBaseTask
    extends Coroutines
{
}
