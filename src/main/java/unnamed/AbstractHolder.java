/*
 * Keeps two values fixed at construction for subclasses to read.
 */
package unnamed;

/**
 * Base that holds two values given once at construction.
 */
public abstract class AbstractHolder {
    public final Object first;
    public final Object second;

    protected AbstractHolder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
