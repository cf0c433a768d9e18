/*
 * Immutable pair of kind and amount, where amount is read according to kind. Example: kind 1 with
 * 0.5 is half the size, and kind 2 with 8 is eight pixels.
 */
package unnamed;

/**
 * A size change for one state: kind 1 is a fraction of the size, kind 2 a number of pixels.
 */
public final class StateValue {
    public final int kind;
    public final float amount;

    public StateValue(int kind, float amount) {
        this.kind = kind;
        this.amount = amount;
    }
}
