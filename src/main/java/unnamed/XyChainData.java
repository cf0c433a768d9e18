/*
 * Builds a chain of cells for candidate z. The constructor adds startCell. addCell appends a cell
 * together with z and the cell's first other candidate. filterCandidates picks the cells that
 * could extend the chain. The format methods turn the links into text. The three lists grow
 * together by one entry per addCell, and lastIndex is set to the new last index each time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * A chain on candidateZ starting at startCell. The lists are parallel: entry i of each describes
 * the i-th cell, and lastIndex is the index of the last cell added.
 */
public final class XyChainData {
	public final int candidateZ;
	public final Cell startCell;
	/**
	 * Raw lists: chainCells holds Cell objects, and the other two hold Integer values boxed from
	 * ints.
	 */
	public final ArrayList chainCells;
	public final ArrayList chainIndices;
	public final ArrayList chainValues;

	public int lastIndex;

	/**
	 * Describes only the first link. Example output: "[A1]{3,5}   []->".
	 */
	public static String describeChain(XyChainData chain, boolean bidirectional)  {
		String label = StringUtil.concat("[", ((Cell) chain.chainCells.get(0)).name, "]");
		Object idx = chain.chainIndices.get(0);
		Object val = chain.chainValues.get(0);

		// bidirectional only chooses the arrow suffix that follows the first link.
		return new StringBuilder(label).append("{").append(idx).append(",").append(val).append("}").toString()
				.concat(bidirectional ? "   <-[]->" : "   []->");
	}


	public XyChainData(int z, Cell cell) {
		this.candidateZ = z;
		this.startCell = cell;
		this.chainCells = new ArrayList();
		this.chainIndices = new ArrayList();
		this.chainValues = new ArrayList();
		// The start cell is added at once, so entry 0 exists once construction succeeds. A start
		// cell with no candidate other than z makes the constructor throw.
		this.addCell(z, cell);
	}


	/**
	 * Stores z and the first candidate of the cell other than z, in toList order. The cell must
	 * hold such a candidate, or NoSuchElementException is thrown.
	 */
	public final void addCell(int z, Cell cell) {
		chainCells.add(cell);
		// lastIndex and the first two lists change before the value search, so a throw leaves
		// chainValues one entry shorter than the others.
		lastIndex = chainCells.size() - 1;
		chainIndices.add(z);

		// Store the first candidate of the cell other than z
		ArrayList values = cell.candidates.toList();
		// Example: candidates [3,5,7] with z 3 store 5, and [7,3,5] store 7, because list order
		// decides.
		for (Object value : values) {
			int candidate = ((Number) value).intValue();
			if (candidate != z) {
				this.chainValues.add(candidate);
				return;
			}
		}

		throw new NoSuchElementException("Collection contains no element matching the predicate.");
	}


	/**
	 * Keeps input order and returns only cells not yet in the chain that still hold z.
	 */
	public final ArrayList filterCandidates(int z, List candidates) {
		Iterable cells = CollectionUtil.asIterable(candidates);
		ArrayList notInChain = new ArrayList();

		for(Object element : cells) {
			Cell cell = (Cell) element;
			// contains uses equals, so Cell's own equals decides what counts as already in the
			// chain.
			if (!this.chainCells.contains(cell)) {
				notInChain.add(element);
			}
		}

		ArrayList result = new ArrayList();

		for(Object element : notInChain) {
			Cell cell = (Cell) element;
			// A cell is kept only if it still has z as a candidate.
			if (cell.candidates.contains(z)) {
				result.add(element);
			}
		}

		return result;
	}


	/**
	 * Links 0 to lastIndex (3,5) and (5,7) give "{3,5}{5,7}", or "..{3,5}{5,7}.." when
	 * fullyResolved.
	 */
	public final String formatValuePairs(boolean fullyResolved) {
		String result = fullyResolved ? ".." : "";
		int last = lastIndex;

		// With lastIndex below 0 nothing is appended, so the result is "...." when fullyResolved
		// and empty otherwise.
		if (last >= 0) {
			int i = 0;

			do {
				result = new StringBuilder(result).append("{").append(chainIndices.get(i)).append(",").append(chainValues.get(i)).append("}").toString();

				// Runs from 0 to last inclusive; a lastIndex past the lists' end throws
				// IndexOutOfBoundsException.
				if(i == last) {
					break;
				}

				i++;
			} while (true);
		}

		return result.concat(fullyResolved ? ".." : "");
	}


	/**
	 * Same layout as formatValuePairs, using cell labels, for example "[A1][B2]".
	 */
	public final String formatCellNames(boolean fullyResolved) {
		String result = fullyResolved ? ".." : "";
		int last = lastIndex;

		if (last >= 0) {
			int i = 0;

			do {
				// Same loop as formatValuePairs, appending each cell's name in brackets instead of
				// its pair.
				result = new StringBuilder(result).append("[").append(((Cell) chainCells.get(i)).name).append("]").toString();
				if(i == last) {
					break;
				}

				i++;
			} while (true);
		}

		return result.concat(fullyResolved ? ".." : "");
	}


	/**
	 * Equality ignores the chain contents: it uses only candidateZ and the identity of startCell.
	 */
	@Override
	public final boolean equals(Object other)  {
		if (this == other) {
			return true;
		} else if (!(other instanceof XyChainData)) {
			return false;
		} else {
			XyChainData chain = (XyChainData) other;
			if (this.candidateZ != chain.candidateZ) {
				return false;
			} else {
				// Compares references, not equals, so two chains on equal but distinct Cell
				// objects are not equal.
				return this.startCell == chain.startCell;
			}
		}
	}


	@Override
	public final int hashCode() {
		// Computes 31 * candidateZ + startCell.hashCode(), consistent with equals because
		// identical cells hash alike.
		int result = Integer.hashCode(this.candidateZ);
		result = result * 31;
		// Example: candidateZ 3 and a cell hash of 100 give 3 * 31 + 100 = 193.
		return this.startCell.hashCode() + result;
	}


	@Override
	public final String toString() {
		// Prints startCell through its own toString and leaves out the chain's contents.
		return "XyChainData(candidateZ=" + this.candidateZ + ", startCell=" + this.startCell + ")";
	}

}
