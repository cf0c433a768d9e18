/*
 * Holds a chain of cells tied to one candidate value, grown from a start cell, and renders text
 * labels for it. The public chain list begins with the start cell, and callers may add to it.
 * filterCandidates picks cells carrying the chain's value that are not already in the chain, or
 * that are not at its ends. Equality and hashing look only at the candidate and the start cell,
 * never at the chain contents.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ChainData {
    public final ArrayList chain;
    public final Cell chainStartCell;
    public final int chainCandidate;
    /**
     * Given the same value as chainCandidate in the constructor; the filters and describe read
     * this field.
     */
    public final int chainCandidateValue;

    public final Cell getLastCell() {
        return (Cell) ListAccess.last(this.chain);
    }

    public final int lastIndex() {
        return this.chain.size() - 1;
    }

    public final Cell getFirstCell() {
        return (Cell) ListAccess.first(this.chain);
    }

    /**
     * Appends "[name]" for each cell, followed by "=" after even positions and "-" after odd ones,
     * then cuts the final separator. For cells A and B with ellipses, "..[A]=[B]-" becomes
     * "..[A]=[B]..".
     */
    public final String buildLabel(boolean beginWithEllipses) {
        String label;
        if (beginWithEllipses) {
            label = "..";
        } else {
            label = "";
        }

        int max = this.lastIndex();
        if (max >= 0) {
            int i = 0;
            while (true) {
                Cell cell = (Cell) this.chain.get(i);
                label = new StringBuilder(label).append("[").append(cell.name).append("]").toString()
                        + (i % 2 == 0 ? "=" : "-");
                if (i == max) {
                    break;
                }
                i++;
            }
        }

        // Removing one character drops the trailing separator. The clamp keeps an empty label at
        // zero.
        int count = label.length() - 1;
        if (count < 0) {
            count = 0;
        }

        String suffix;
        if (count < 0) {
            Errors.requireFailed("Requested character count " + count + " is less than zero.");
            return null;
        } else {
            int end;
            if (count > label.length()) {
                end = label.length();
            } else {
                end = count;
            }

            String trimmed = label.substring(0, end);
            if (beginWithEllipses) {
                suffix = "..";
            } else {
                suffix = "";
            }

            return trimmed + suffix;
        }
    }

    /**
     * With extend set, keeps cells holding the chain's value that are not anywhere in the chain.
     * Otherwise keeps those that are neither the first nor the last chain cell. Input order is
     * kept.
     */
    public final ArrayList filterCandidates(List cells, boolean extend) {
        Iterable cellsIterable = CollectionUtil.iterableOf(cells);
        ArrayList withCandidate = new ArrayList();
        for (Object it : cellsIterable) {
            Cell cell = (Cell) it;
            if (cell.candidates.contains(this.chainCandidateValue)) {
                withCandidate.add(it);
            }
        }

        if (extend) {
            ArrayList result = new ArrayList();
            for (Object it : withCandidate) {
                Cell cell = (Cell) it;
                if (!this.chain.contains(cell)) {
                    result.add(it);
                }
            }

            return result;
        } else {
            ArrayList result = new ArrayList();
            for (Object it : withCandidate) {
                Cell cell = (Cell) it;
                List ends = ListUtils.listOf(new Cell[]{this.getFirstCell(), this.getLastCell()});
                if (!ends.contains(cell)) {
                    result.add(it);
                }
            }

            return result;
        }
    }

    public static String describe(ChainData chainData, boolean leftBound) {
        // Produces "[name]{value}" for the first chain cell, followed by an arrow marker that
        // differs when leftBound is set.
        String label = "[" + ((Cell) chainData.chain.get(0)).name + "]";
        int value = chainData.chainCandidateValue;
        return (new StringBuilder(label)).append("{").append(value).append("}").toString()
                + (leftBound ? "   <-[]->" : "   []->");
    }

    public ChainData(int chainCandidate, Cell chainStartCell) {
        super();

        this.chainCandidate = chainCandidate;
        this.chainStartCell = chainStartCell;
        this.chain = new ArrayList();
        this.chainCandidateValue = chainCandidate;
        // Right after construction, getFirstCell returns the start cell and lastIndex is 0.
        this.chain.add(chainStartCell);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChainData)) {
            return false;
        } else {
            ChainData that = (ChainData) other;
            if (this.chainCandidate != that.chainCandidate) {
                return false;
            } else if (!Equality.areEqual(this.chainStartCell, that.chainStartCell)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Built from the same two fields as equals, so adding cells to the chain changes neither
        // result.
        int result = Integer.hashCode(this.chainCandidate);
        return result * 31 + this.chainStartCell.hashCode();
    }

    @Override
    public final String toString() {
        return "ChainData(chainCandidate=" + this.chainCandidate + ", chainStartCell=" + this.chainStartCell + ")";
    }
}
