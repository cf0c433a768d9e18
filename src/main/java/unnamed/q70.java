package unnamed;

/**
 * A mutable reference shared between a function and the lambdas it creates.
 */
public final class q70 {
    public Object c;
}
