/*
 * Holder for a Value whose toString delegates to the wrapped value.
 */
package unnamed;

public final class ValueWrapper {
    public final Value inner;

    public ValueWrapper(Value inner) {
        this.inner = inner;
    }

    @Override
    public String toString() {
        return this.inner.toString();
    }
}
