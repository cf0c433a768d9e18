/*
 * Stores only a kind byte; the class itself holds no time logic.
 */
package unnamed;

/** A source of the current time; kind tells the roles of this merged class apart. */
public final class TimeSource {
    public final byte kind;

    public TimeSource(byte kind) {
        this.kind = kind;
    }
}
