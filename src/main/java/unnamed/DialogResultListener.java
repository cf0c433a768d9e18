/*
 * Adapts a fragment result to a one-argument callback, with kind choosing which value of the
 * result bundle is passed; requestKey is ignored.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

/**
 * Hands a dialog's result to a callback: kind 1 the chosen entry ("which"), kind 4 the note
 * ("userNote"), every other kind the whole bundle.
 */
public final class DialogResultListener implements FragmentResultListener {
    public final Consumer callback;
    public final byte kind;

    public DialogResultListener(Consumer callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        switch (kind) {
            case 1:
                // Bundle.getInt gives 0 when "which" is missing, so such a result reads as the
                // first entry.
                callback.invoke(result.getInt("which"));
                return;
            case 4:
                // Bundle.getString gives null when "userNote" is missing, and the callback
                // receives that null.
                callback.invoke(result.getString("userNote"));
                return;
            default:
                callback.invoke(result);
        }
    }
}
