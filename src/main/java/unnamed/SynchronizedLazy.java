/*
 * Computes a value once, on first use, with double-checked locking. A volatile read serves the
 * fast path. The first caller that finds UNINITIALIZED under the lock runs the initializer, stores
 * the result and drops the initializer.
 */
package unnamed;

import java.io.Serializable;

public final class SynchronizedLazy implements Serializable {
    public Initializer initializer;
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(Initializer initializer) {
        this.initializer = initializer;
        this.value = CommandKey.UNINITIALIZED;
        this.lock = this;
    }

    public Object getValue() {
        Object current = this.value;
        if (current != CommandKey.UNINITIALIZED) {
            return current;
        } else {
            synchronized (this.lock) {
                // Re-read under the lock so a thread that waited does not run the initializer a
                // second time.
                current = this.value;
                if (current == CommandKey.UNINITIALIZED) {
                    Initializer init = this.initializer;
                    init.getClass();
                    current = init.invoke();
                    this.value = current;
                    // Cleared so the initializer and what it holds can be released once the value
                    // exists.
                    this.initializer = null;
                }

                return current;
            }
        }
    }

    @Override
    public String toString() {
        // Checks the field directly, so printing never triggers initialization.
        return this.value != CommandKey.UNINITIALIZED ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
