/*
 * Carries only a resource id; whoever shows the event resolves the text.
 */
package unnamed;

/** Something to tell the user about the list, as a string resource. */
public final class ListEvent {
    public final int messageId;

    public ListEvent(int messageId) {
        this.messageId = messageId;
    }
}
