package unnamed;

import java.util.StringTokenizer;

public abstract class Command {

	/**
	 * Each entry maps a subclass's simple name to its code and key. Keys run 17 to 25 for c0 to
	 * c8, then 13 to 16 for c9 to c12, so a key does not follow list position.
	 */
	public static final CommandDescriptor[] COMMANDS = {
		new CommandDescriptor(CommandC0.class.getSimpleName(), "c0", new CommandKey((byte) 17), (byte) 1),
		new CommandDescriptor(CommandC1.class.getSimpleName(), "c1", new CommandKey((byte) 18), (byte) 1),
		new CommandDescriptor(CommandC2.class.getSimpleName(), "c2", new CommandKey((byte) 19), (byte) 1),
		new CommandDescriptor(CommandC3.class.getSimpleName(), "c3", new CommandKey((byte) 20), (byte) 1),
		new CommandDescriptor(CommandC4.class.getSimpleName(), "c4", new CommandKey((byte) 21), (byte) 1),
		new CommandDescriptor(CommandC5.class.getSimpleName(), "c5", new CommandKey((byte) 22), (byte) 1),
		new CommandDescriptor(CommandC6.class.getSimpleName(), "c6", new CommandKey((byte) 23), (byte) 1),
		new CommandDescriptor(CommandC7.class.getSimpleName(), "c7", new CommandKey((byte) 24), (byte) 1),
		new CommandDescriptor(CommandC8.class.getSimpleName(), "c8", new CommandKey((byte) 25), (byte) 1),
		new CommandDescriptor(CommandC9.class.getSimpleName(), "c9", new CommandKey((byte) 13), (byte) 1),
		new CommandDescriptor(CommandC10.class.getSimpleName(), "c10", new CommandKey((byte) 14), (byte) 1),
		new CommandDescriptor(CommandC11.class.getSimpleName(), "c11", new CommandKey((byte) 15), (byte) 1),
		new CommandDescriptor(CommandC12.class.getSimpleName(), "c12", new CommandKey((byte) 16), (byte) 1)
	};
	
	// the board the command changes; CommandStack sets it before execute or reset
	public SudokuBoard board;

	// applies the change; reset takes it back
	public abstract void execute();

	public void applyArgument(StringTokenizer tokenizer, int index) {
		// No arguments to read by default.
	}

	public void reset() {
		// Nothing to reset by default.
	}

	/**
	 * Finds this subclass by simple name, then appends its code and a '|' separator. A subclass
	 * missing from COMMANDS reaches Preconditions.fail.
	 */
	public void appendCommandCode(StringBuilder builder) {
		final String className = getClass().getSimpleName();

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
	 * Returns null by default, so callers must handle a missing result.
	 */
	public Cell getResult() {
		return null;
	}
}
