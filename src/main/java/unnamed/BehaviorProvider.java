/*
 * Single-method interface for types that hand out a Behavior.
 */
package unnamed;

public interface BehaviorProvider {
    Behavior getBehavior();
}
