/*
 * Markers are compared by identity; name only shows in toString.
 */
package unnamed;

/** A value a channel leaves in a slot to say what is, or is not, there. */
public final class ChannelMarker {
    public final String name;

    public ChannelMarker(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
