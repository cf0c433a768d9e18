/*
 * Delivers a font load result in one of two ways, chosen by kind. Kind 0 passes it to a single
 * handler and replaces a null result with one built from -3. Any other kind takes the waiting list
 * for a string key out of the shared map under the lock, then hands the result to each consumer.
 */
package unnamed;

import java.util.ArrayList;

public final class TypefaceResultConsumer implements ValueConsumer {
    public final Object key;

    public TypefaceResultConsumer(Object key, byte kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final void accept(Object value) {
        FontLoadResult result = (FontLoadResult) value;
        Object key = this.key;
        switch (this.kind) {
            case 0:
                if (result == null) {
                    result = new FontLoadResult(-3);
                }
                ((FontCallbackHandler) key).onResult(result);
                return;
            default:
                ArrayList consumers;
                synchronized (FontRequestQueue.LOCK) {
                    KeyedMap pendingCalls = FontRequestQueue.PENDING_REPLIES;
                    consumers = (ArrayList) pendingCalls.get((String) key);
                    // If no entry exists for the key, nothing is waiting and the result is
                    // dropped.
                    if (consumers == null) {
                        return;
                    }
                    pendingCalls.remove((String) key);
                }
                // Consumers run in list order after the lock is released.
                for (int i = 0; i < consumers.size(); i++) {
                    ((ValueConsumer) consumers.get(i)).accept(result);
                }
                return;
        }
    }

    public final byte kind;
}
