/*
 * Maps keys to the saved-state handles of one owner and lives in that owner's ViewModelStore.
 */
package unnamed;

import java.util.HashMap;

/**
 * The saved-state handles of a StoreOwner by key, kept in its ViewModelStore.
 */
public final class HandlesHolder {
    public final HashMap<String, HandleEntry> handles = new HashMap<>();
}
