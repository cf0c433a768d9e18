package unnamed;

/**
 * Marks one emoji sequence that EmojiCompat has processed, so it is not processed twice.
 */
public final class EmojiSpan {
}
