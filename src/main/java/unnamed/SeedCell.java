/*
 * Plain pair of a cell and a digit, both final and set once in the constructor.
 */
package unnamed;

/** A cell an X-chain may start from and the candidate the chain follows. */
public final class SeedCell {
    public final Cell cell;
    public final int candidate;

    public SeedCell(Cell cell, int candidate) {
        this.cell = cell;
        this.candidate = candidate;
    }
}
