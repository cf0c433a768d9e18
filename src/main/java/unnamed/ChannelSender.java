/*
 * Adapts a BoundedChannel to a LayoutConsumer. accept never waits: trySend hands the report off,
 * queues it, or drops it under the channel's overflow rule.
 */
package unnamed;

/** Sends each report it takes into a channel, without waiting (kind 2). */
public final class ChannelSender implements LayoutConsumer {
    public final BoundedChannel channel;
    public final byte kind;

    public ChannelSender(BoundedChannel channel, byte kind) {
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public void accept(Object info) {
        channel.trySend(info);
    }
}
