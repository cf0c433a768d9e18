/*
 * Stores a bound reference's arity and receiver, and passes the receiver, owner, name and
 * signature on to ReflectiveCallable with the flag false.
 */
package unnamed;

/**
 * Base of bound method references: the arity, the receiver the method runs on, and the method's
 * owner, name and signature, which describe the reference.
 */
public abstract class ActionBase extends ReflectiveCallable {
    public final int arity;
    public final Object target;

    public ActionBase(int arity, Class owner, Object target, String name, String signature) {
        super(target, owner, name, signature, false);
        this.arity = arity;
        this.target = target;
    }
}
