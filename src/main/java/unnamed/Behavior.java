package unnamed;

/**
 * Base of the behaviours a coordinating parent attaches to a child view (a side sheet's, a
 * swipe-to-dismiss one); a view names its default one through BehaviorProvider.
 */
public abstract class Behavior {
}
