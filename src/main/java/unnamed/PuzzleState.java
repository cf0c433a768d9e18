/*
 * Thin bridge from input handling to Game: each entry becomes a setCellValue call, with clear
 * mapped to value 0.
 */
package unnamed;

/** What an input method's entries do to the game: each goes through the game's undoable commands. */
public final class PuzzleState {
    public final Game game;

    public PuzzleState(Game game) {
        this.game = game;
    }

    /** Puts value into the cell, or empties it when clear is set. */
    public void applyValue(Cell cell, int value, boolean clear) {
        // Clearing writes 0, whatever value was passed in.
        game.setCellValue(cell, clear ? 0 : value, true);
    }
}
