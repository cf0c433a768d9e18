/*
 * Runs board commands and keeps them in order so the latest can be undone, and turns the stack
 * into text and back. execute binds a command to the board before running it. deserialize rebuilds
 * commands without running them: it matches each code against Command.COMMANDS and lets the
 * command read its own arguments from the shared tokenizer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * The game's undo stack. Saved as "count|" then each command's code and arguments, oldest first,
 * every token ended by '|'.
 */
public final class CommandStack {
    public final SudokuBoard board;
    public final ArrayList<Command> commands = new ArrayList<>();

    public CommandStack(SudokuBoard board) {
        this.board = board;
    }

    public void execute(Command command) {
        // Set before execute, since the command acts on whatever board it holds.
        command.board = board;
        command.execute();
        commands.add(command);
    }

    public boolean hasSomethingToUndo() {
        return !commands.isEmpty();
    }

    /** Takes back the last command and gives the cell it changed (null for board-wide ones). */
    public Cell undo() {
        if (commands.isEmpty()) {
            return null;
        }
        Command command = commands.remove(commands.size() - 1);
        // reset takes the change back before getResult reports the cell it affected.
        command.reset();
        return command.getResult();
    }

    public String serialize() {
        StringBuilder builder = new StringBuilder();
        // An empty stack saves as "0|", which deserialize reads back as zero commands.
        builder.append(commands.size()).append('|');
        for (Command command : commands) {
            command.appendCommandCode(builder);
        }
        return builder.toString();
    }

    /** Reads a saved stack for the board; marks in it are read as in the board's data version. */
    public static CommandStack deserialize(String data, SudokuBoard board, int version) {
        CommandStack stack = new CommandStack(board);
        if (data == null || data.isEmpty()) {
            return stack;
        }
        StringTokenizer tokenizer = new StringTokenizer(data, "|");
        // A non-numeric count throws NumberFormatException, and running short of tokens throws
        // NoSuchElementException from nextToken.
        int count = Integer.parseInt(tokenizer.nextToken());
        for (int i = 0; i < count; i++) {
            String code = tokenizer.nextToken();
            Command command = null;
            for (CommandDescriptor descriptor : Command.COMMANDS) {
                if (descriptor.code.equals(code)) {
                    command = descriptor.create();
                    break;
                }
            }
            if (command == null) {
                // If fail returns, the stack keeps only the commands read before the unknown code.
                Preconditions.fail(StringUtil.concat("Unknown command code '", code, "'."));
                return stack;
            }
            command.board = board;
            // Each command must take exactly its own argument tokens, or the next code is read
            // from the wrong place.
            command.applyArgument(tokenizer, version);
            stack.commands.add(command);
        }
        return stack;
    }
}
