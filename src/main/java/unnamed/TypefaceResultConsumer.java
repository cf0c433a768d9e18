package unnamed;

import java.util.ArrayList;

/**
 * Kind 0 passes one result to a FontCallbackHandler. Other kinds deliver the result to every
 * consumer queued under a request key.
 */
public final class TypefaceResultConsumer implements ValueConsumer {
    public final Object key;

    public TypefaceResultConsumer(Object key, byte kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final void accept(Object o) {
        FontLoadResult result = (FontLoadResult) o;
        byte b = this.kind;
        Object key = this.key;
        switch (b) {
            case 0:
                // A null result becomes FontLoadResult(-3), so the handler always gets a non-null
                // result.
                if (result == null) {
                    result = new FontLoadResult(-3);
                }
                ((FontCallbackHandler) key).onResult(result);
                return;
            default:
                Object lock = FontRequestQueue.LOCK;
                ArrayList arrayList;
                // The list is taken and removed under the lock, and consumers run after the lock
                // is released. If no list is queued for the key, nothing is delivered.
                synchronized (lock) {
                    KeyedMap pendingCalls = FontRequestQueue.PENDING_REPLIES;
                    arrayList = (ArrayList) pendingCalls.get((String) key);
                    if (arrayList == null) {
                        return;
                    }
                    pendingCalls.remove((String) key);
                }
                for (int i = 0; i < arrayList.size(); i++) {
                    ((ValueConsumer) arrayList.get(i)).accept(result);
                }
                return;
        }
    }

    public final byte kind;
}
