/*
 * Compares Comparable objects in natural order. Direction 0 compares the first argument to the
 * second, and any other direction swaps the operands to give the reverse order. reversed switches
 * between the two shared instances.
 */
package unnamed;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
	public static final NaturalOrderComparator ASCENDING;
	public static final NaturalOrderComparator DESCENDING;

	public final byte direction;

	public NaturalOrderComparator(byte direction) { // 0 = ascending, 1 = descending
		this.direction = direction;
	}

	static {
		ASCENDING = new NaturalOrderComparator((byte) 0);
		DESCENDING = new NaturalOrderComparator((byte) 1);
	}


	@Override
	public final int compare(Object o1, Object o2) {
		int result;

		switch (direction) {
		case 0:
			Comparable c1 = (Comparable) o1;
			Comparable c2 = (Comparable) o2;

			// Calling getClass on each operand throws NullPointerException for a null argument
			// before compareTo runs.
			c1.getClass();
			c2.getClass();

			result = c1.compareTo(c2);
			break;

		default:
			Comparable first = (Comparable) o1;
			Comparable second = (Comparable) o2;

			first.getClass();
			second.getClass();

			result = second.compareTo(first);
		}

		return result;
	}


	@Override
	public final Comparator reversed() {
		// Returns the shared opposite instance rather than wrapping this comparator.
		return switch(direction) {
			case 0 -> NaturalOrderComparator.DESCENDING;
			default -> NaturalOrderComparator.ASCENDING;
		};
	}
}
