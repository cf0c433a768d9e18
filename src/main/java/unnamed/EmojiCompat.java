package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

import java.util.ArrayList;

/**
 * Emoji support: the configured instance, its load state, the text processing that marks emoji
 * sequences, and the callbacks waiting for the load. Load states: 0 loading, 1 loaded, 2 failed,
 * 3 not started.
 */
public final class EmojiCompat {
    /** The configured instance, null until one is set. */
    public static volatile EmojiCompat instance;

    public volatile int loadState = 3;
    public final ArrayList<InitCallback> callbacks = new ArrayList<>();

    /** The configured instance. */
    public static EmojiCompat a() {
        EmojiCompat compat = instance;
        if (compat == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return compat;
    }

    /** The load state. */
    public int b() {
        return loadState;
    }

    /**
     * Marks each emoji sequence between start and end with an EmojiSpan. Spannable text is marked
     * in place and returned; other text is copied only when it holds an emoji. Null stays null.
     */
    public CharSequence e(CharSequence text, int start, int end) {
        if (text == null) {
            return null;
        }
        Spannable spannable = text instanceof Spannable ? (Spannable) text : null;
        int i = start;
        while (i < end) {
            int codePoint = Character.codePointAt(text, i);
            int next = i + Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                // joiners, variation selectors, skin tones and what a joiner joins belong to the sequence
                while (next < end) {
                    int c = Character.codePointAt(text, next);
                    boolean joined = c == 0x200D || c == 0xFE0F || (c >= 0x1F3FB && c <= 0x1F3FF)
                            || (isEmoji(c) && text.charAt(next - 1) == 0x200D);
                    if (!joined) {
                        break;
                    }
                    next += Character.charCount(c);
                }
                if (spannable == null) {
                    spannable = new SpannableString(text);
                }
                if (spannable.getSpans(i, next, EmojiSpan.class).length == 0) {
                    spannable.setSpan(new EmojiSpan(), i, next, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            i = next;
        }
        return spannable == null ? text : spannable;
    }

    /** Runs the callback now when already loaded, else once the load succeeds. */
    public void f(InitCallback callback) {
        synchronized (callbacks) {
            if (loadState != 1) {
                callbacks.add(callback);
                return;
            }
        }
        callback.onInitialized();
    }

    /** Ends the load: on success the waiting callbacks run, on failure they are dropped. */
    public void onLoadFinished(boolean succeeded) {
        ArrayList<InitCallback> waiting;
        synchronized (callbacks) {
            loadState = succeeded ? 1 : 2;
            waiting = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        if (succeeded) {
            for (InitCallback callback : waiting) {
                callback.onInitialized();
            }
        }
    }

    static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF) || (codePoint >= 0x2600 && codePoint <= 0x27BF);
    }
}
