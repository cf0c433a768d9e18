/*
 * Gets the StoreOwner's HandlesHolder from its ViewModelStore under KEY, creating and storing one
 * on the first call. Every later call for the same store returns the same holder.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;

/**
 * kind 0: the owner's HandlesHolder, made and kept in its ViewModelStore on first use.
 */
public final class HandlesInitializer implements Initializer {
    public static final String KEY = "androidx.lifecycle.internal.SavedStateHandlesVM";

    public final StoreOwner owner;
    public final byte kind;

    public HandlesInitializer(StoreOwner owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ViewModelStore store = owner.getViewModelStore();
        HandlesHolder holder = (HandlesHolder) store.get(KEY);
        // Storing the new holder makes the handles last as long as the store itself.
        if (holder == null) {
            holder = new HandlesHolder();
            store.put(KEY, holder);
        }
        return holder;
    }
}
