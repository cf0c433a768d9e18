/*
 * A single predicate that decides, per MenuModel, whether this callback takes the sub-menu.
 */
package unnamed;

/** Asked whether it handles a sub-menu about to open. */
public interface SubMenuCallback {
    boolean isEnabled(MenuModel menu);
}
