/*
 * Signals success only; the callback carries no argument and returns nothing.
 */
package unnamed;

/**
 * Told once EmojiCompat has loaded.
 */
public interface InitCallback {
    void onInitialized();
}
