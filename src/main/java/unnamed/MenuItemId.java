/*
 * Each id is fixed in its constant's constructor call, so reordering the constants keeps the ids,
 * unlike ordinals.
 */
package unnamed;

/** The play screen's menu items and the ids they carry in the options menu. */
public enum MenuItemId {
    UNDO(1),
    FILL_IN_PRIMARY_MARKS(11),
    FILL_IN_SECONDARY_MARKS(12),
    CLEAR_ALL_MARKS(13),
    RESTART(14),
    SOLVE_CELL(20),
    SOLVE_PUZZLE(21),
    HINT(22);

    public final int id;

    MenuItemId(int id) {
        this.id = id;
    }
}
