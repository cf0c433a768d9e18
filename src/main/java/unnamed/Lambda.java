/*
 * An abstract base for function objects that stores the arity and hands toString to
 * LambdaStrings.render.
 */
package unnamed;

import java.io.Serializable;

/**
 * Base of function objects: holds the arity and shows itself as its function type.
 */
public abstract class Lambda implements ScopedFunction, Serializable {
    /**
     * The number of parameters, fixed at construction and returned by arity().
     */
    public final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }

    @Override
    public int arity() {
        return arity;
    }

    @Override
    public String toString() {
        return LambdaStrings.render(this);
    }
}
