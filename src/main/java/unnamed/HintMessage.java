/*
 * A plain mutable holder; both ids read 0 until a caller sets them.
 */
package unnamed;

/** A queued hint: string ids of its title and text. */
public final class HintMessage {
    public int titleId;
    public int messageId;
}
