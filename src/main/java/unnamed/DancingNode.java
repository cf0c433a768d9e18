/*
 * Holds only links and counters, with no logic: the solver unlinks and relinks nodes by assigning
 * the public fields directly, and the getters return the fields as they stand at that moment.
 */
package unnamed;

/** A node of the solver's four-way linked exact-cover matrix; headers count their rows in size. */
public final class DancingNode {
    public DancingNode left;
    public DancingNode right;
    public DancingNode up;
    public DancingNode down;
    public DancingNode column;
    public int rowIndex;
    public int size;

    public DancingNode getLeft() {
        return left;
    }

    public DancingNode getRight() {
        return right;
    }

    public DancingNode getUp() {
        return up;
    }

    public DancingNode getDown() {
        return down;
    }

    public DancingNode getColumn() {
        return column;
    }
}
