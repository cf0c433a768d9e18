/*
 * Keeps the Application passed at construction, which outlives any single screen, and leaves the
 * cleanup in onCleared to subclasses.
 */
package unnamed;

import android.app.Application;

/** A screen's model: it outlives configuration changes and is cleared when its screen finishes. */
public abstract class ViewModelBase {
    private final Application application;

    public ViewModelBase(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    /** Called once, when the screen owning the model finishes. */
    public abstract void onCleared();
}
