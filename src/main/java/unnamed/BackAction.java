package unnamed;

/**
 * What a platform back-invoked callback made by OnBackCompat runs.
 */
public interface BackAction {
    void onBackInvoked();
}
