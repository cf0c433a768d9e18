/*
 * Declares a one-argument function that gives back an object through invoke.
 */
package unnamed;

/**
 * A function of one argument.
 */
public interface Consumer {
    Object invoke(Object value);
}
