// Stand-in for AndroidX's ViewModelStore: the view models of an owner by key, kept across its recreation.
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    private final HashMap<String, Object> models = new HashMap<>();

    public Object get(String key) {
        return models.get(key);
    }

    public void put(String key, Object model) {
        // A replaced model isn't cleared, unlike AndroidX.
        models.put(key, model);
    }
}
