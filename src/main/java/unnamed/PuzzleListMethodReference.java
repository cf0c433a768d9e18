/*
 * Adapts a bound method reference into a Consumer: invoke casts the receiver to the puzzle list
 * and plays the given id. It always calls playSudoku, whatever kind and arity hold.
 */
package unnamed;

import org.moire.opensudoku.gui.screen.puzzle_list.PuzzleListActivity;

/**
 * A reference to a method of the puzzle list, called with a puzzle id; kind 0 is playSudoku.
 * arity is the number of arguments the method takes.
 */
public final class PuzzleListMethodReference extends ReflectiveCallable implements Consumer {
    public final int arity;
    public final byte kind;

    public PuzzleListMethodReference(int arity, Object receiver, Class owner, String name, String signature, byte kind) {
        super(receiver, owner, name, signature, false);
        this.arity = arity;
        this.kind = kind;
    }

    /**
     * The argument must be a Long, and the receiver a PuzzleListActivity; otherwise the casts
     * throw ClassCastException.
     */
    @Override
    public Object invoke(Object puzzleId) {
        ((PuzzleListActivity) receiver).playSudoku((Long) puzzleId);
        return Unit.INSTANCE;
    }
}
