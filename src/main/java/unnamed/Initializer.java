/*
 * LazyIterator uses it as a generator, and a null result ends the sequence.
 */
package unnamed;

/**
 * A function of no argument.
 */
public interface Initializer {
    Object invoke();
}
