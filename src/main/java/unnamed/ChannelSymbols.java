/*
 * Holds one shared marker, to be compared by identity.
 */
package unnamed;

public final class ChannelSymbols {
    /** In an iterator's nextResult: no element was received since the last read. */
    public static final ChannelMarker NO_RECEIVE_RESULT = new ChannelMarker("NO_RECEIVE_RESULT");
}
