/*
 * The package-private constructor keeps code outside the package from making further instances.
 */
package unnamed;

/**
 * The one state of ViewSavedState.EMPTY; StateCreator type 0 reads it back as that instance.
 */
public final class EmptyViewSavedState extends ViewSavedState {
    EmptyViewSavedState() {
    }
}
