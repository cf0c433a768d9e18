/*
 * Colour 0 means none; undo restores the colours from the board snapshot.
 */
package unnamed;

/** Clears the background colours of all cells. */
public final class ClearCellColorsCommand extends BoardCommand {
    @Override
    public void change(Cell cell) {
        cell.backgroundColor = 0;
    }
}
