/*
 * Saves and restores a bundle of state for a set of handles. performRestore runs once until the
 * next save: it merges any earlier restored bundle with the one the registry holds under a fixed
 * key, then forces the lazy handles holder to be built. saveState starts from that merged bundle,
 * adds each handle's own bundle under its key, and clears the restore flag, so the next
 * performRestore merges again.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public final class SavedStateRegistryImpl implements SavedStateProvider {
    public final SavedStateRegistry registry;
    public boolean performedRestore;
    public Bundle restoredState;
    public final SynchronizedLazy handlesProvider;

    public SavedStateRegistryImpl(SavedStateRegistry registry, StoreOwner owner) {
        this.registry = registry;

        handlesProvider = new SynchronizedLazy(new HandlesInitializer(owner, (byte) 0));
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        Bundle restored = this.restoredState;
        if (restored != null) {
            bundle.putAll(restored);
        }

        Set<Map.Entry<String, HandleEntry>> handleEntries = ((HandlesHolder) handlesProvider.getValue()).handles.entrySet();

        for (Map.Entry<String, HandleEntry> entry : handleEntries) {
            String key = entry.getKey();
            Bundle savedStateProviderBundle = entry.getValue().provider.saveState();
            // Empty handle bundles are skipped, so a key already present from the restored bundle
            // keeps its earlier value.
            if (!JobUtil.areEqual(savedStateProviderBundle, Bundle.EMPTY)) {
                bundle.putBundle(key, savedStateProviderBundle);
            }
        }

        this.performedRestore = false;
        return bundle;
    }

    public final void performRestore() {
        if (!this.performedRestore) {
            Bundle consumed = registry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");

            Bundle merged = new Bundle();
            Bundle restored = this.restoredState;
            if (restored != null) {
                merged.putAll(restored);
            }

            if (consumed != null) {
                merged.putAll(consumed);
            }

            this.restoredState = merged;
            this.performedRestore = true;
            // Only the side effect of building the holder is wanted here; the returned value is
            // not used.
            this.handlesProvider.getValue();
        }

    }
}
