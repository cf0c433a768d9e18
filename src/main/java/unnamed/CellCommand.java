/*
 * Writes row and column after the base command code as "row|column|"; applyArgument reads them
 * back as the next two tokens. getResult looks the cell up on the command's current board on every
 * call.
 */
package unnamed;

import java.util.StringTokenizer;

/** A command on one cell, kept by its row and column so that a stack read back finds it on the board it is given. */
public abstract class CellCommand extends Command {
    public int row;
    public int column;

    /**
     * Used for commands read back from a stack, where applyArgument sets row and column.
     */
    public CellCommand() {
    }

    public CellCommand(Cell cell) {
        this.row = cell.row;
        this.column = cell.column;
    }

    @Override
    public Cell getResult() {
        return board.cells[row][column];
    }

    @Override
    public void appendCommandCode(StringBuilder builder) {
        super.appendCommandCode(builder);
        builder.append(row).append('|').append(column).append('|');
    }

    @Override
    public void applyArgument(StringTokenizer tokenizer, int index) {
        // Tokens are read in the order appendCommandCode wrote them; a token that is not a number
        // throws NumberFormatException.
        row = Integer.parseInt(tokenizer.nextToken());
        column = Integer.parseInt(tokenizer.nextToken());
    }
}
