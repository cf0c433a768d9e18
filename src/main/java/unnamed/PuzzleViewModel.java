/*
 * View model that owns a PuzzleDatabase. loadDatabase hands the cached database to a callback, or
 * launches LoadPuzzleCoroutine in the background. onCleared closes the database.
 */
package unnamed;

import android.app.Application;

public class PuzzleViewModel extends ViewModelBase {
    public PuzzleDatabase database;

    public PuzzleViewModel(Application application) {
        super(application);
    }

    @Override
    public void onCleared() {
        // Nothing to close if the database was never loaded.
        if (database != null) {
            database.close();
        }
    }

    /**
     * Passes the open database to the callback, opening it in the background first if needed.
     */
    public final void loadDatabase(boolean onlyOpen, Consumer callback) {
        if (database != null) {
            // With a database already set, the callback runs synchronously on the caller's thread.
            callback.invoke(database);
        } else {
            CoroutineLauncher.launch(ScopeFactory.createScope(DispatcherHolder.BACKGROUND),
                    null,
                    new LoadPuzzleCoroutine(this, onlyOpen, callback, null), 3);
        }
    }
}
