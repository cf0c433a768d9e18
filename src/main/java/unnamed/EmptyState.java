/*
 * Immutable value; toString puts the token inside Empty[...], e.g. Empty[UNLOCKED].
 */
package unnamed;

/**
 * A mutex state with no waiters: locked holds the owner token, or UNLOCKED.
 */
public final class EmptyState {
    public final Object locked;

    public EmptyState(Object locked) {
        this.locked = locked;
    }

    @Override
    public String toString() {
        return "Empty[" + locked + ']';
    }
}
