/*
 * Base for board commands that are identified by short codes from a fixed table, so that a command
 * can write its own code into a string. Subclasses implement execute and may also read arguments
 * from a tokenizer, undo their change and report a result cell.
 */
package unnamed;

import java.util.StringTokenizer;

public abstract class Command {

	/**
	 * Maps each command's simple class name to its code, c0 through c12. appendCommandCode matches
	 * on the name, so a new or renamed command class must have an entry here or writing its code
	 * fails.
	 */
	public static final CommandDescriptor[] COMMANDS = {
		new CommandDescriptor(SetCellValueCommand.class.getSimpleName(), "c0", new CommandKey((byte) 17), (byte) 1),
		new CommandDescriptor(SetPrimaryMarksCommand.class.getSimpleName(), "c1", new CommandKey((byte) 18), (byte) 1),
		new CommandDescriptor(SetSecondaryMarksCommand.class.getSimpleName(), "c2", new CommandKey((byte) 19), (byte) 1),
		new CommandDescriptor(SetCellColorCommand.class.getSimpleName(), "c3", new CommandKey((byte) 20), (byte) 1),
		new CommandDescriptor(FillPrimaryMarksCommand.class.getSimpleName(), "c4", new CommandKey((byte) 21), (byte) 1),
		new CommandDescriptor(FillSecondaryMarksCommand.class.getSimpleName(), "c5", new CommandKey((byte) 22), (byte) 1),
		new CommandDescriptor(ClearPrimaryMarksCommand.class.getSimpleName(), "c6", new CommandKey((byte) 23), (byte) 1),
		new CommandDescriptor(ClearSecondaryMarksCommand.class.getSimpleName(), "c7", new CommandKey((byte) 24), (byte) 1),
		new CommandDescriptor(ClearCellColorsCommand.class.getSimpleName(), "c8", new CommandKey((byte) 25), (byte) 1),
		new CommandDescriptor(ClearAllMarksCommand.class.getSimpleName(), "c9", new CommandKey((byte) 13), (byte) 1),
		new CommandDescriptor(SolveCellCommand.class.getSimpleName(), "c10", new CommandKey((byte) 14), (byte) 1),
		new CommandDescriptor(SolvePuzzleCommand.class.getSimpleName(), "c11", new CommandKey((byte) 15), (byte) 1),
		new CommandDescriptor(ResetPuzzleCommand.class.getSimpleName(), "c12", new CommandKey((byte) 16), (byte) 1)
	};
	
	// the board the command changes; CommandStack sets it before execute or reset
	public SudokuBoard board;

	// applies the change; reset takes it back
	public abstract void execute();

	/**
	 * Hook for subclasses to read their arguments from the tokenizer at the given index; the base
	 * class ignores both.
	 */
	public void applyArgument(StringTokenizer tokenizer, int index) {
		// No arguments to read by default.
	}

	public void reset() {
		// Nothing to reset by default.
	}

	/**
	 * Appends this command's code followed by a '|' separator. For example, a SetCellValueCommand
	 * writes "c0|".
	 */
	public void appendCommandCode(StringBuilder builder) {
		final String className = getClass().getSimpleName();

		// Returns at the first name match; only when no entry matches does control reach the
		// failure call below.
		for(CommandDescriptor command : COMMANDS) {
			if (command.className.equals(className)) {
				builder.append(command.code);
				builder.append('|');
				return;
			}
		}

		Preconditions.fail(StringUtil.concat("Unknown command class '", className, "'."));
	}

	/**
	 * Default for commands that produce no cell; subclasses may override it to return one.
	 */
	public Cell getResult() {
		return null;
	}
}
