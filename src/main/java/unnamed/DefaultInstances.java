/*
 * Holds a single SharedInstance, created once when the class initializes.
 */
package unnamed;

public abstract class DefaultInstances {
   public static final SharedInstance instance = new SharedInstance();
}
