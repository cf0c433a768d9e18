/*
 * Lets code reach a ViewModelStore without depending on a concrete activity type.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;

/**
 * Owns a ViewModelStore, as an activity does.
 */
public interface StoreOwner {
    ViewModelStore getViewModelStore();
}
