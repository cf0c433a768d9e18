/*
 * Immutable set of the digits 1 to 9 packed into a 9-bit mask, where digit v uses bit v-1. Add,
 * remove and toggle return new sets and leave this one unchanged. They report out-of-range digits
 * through Errors.report.
 */
package unnamed;

import java.util.ArrayList;

public final class CandidateSet {
    public static final CandidateSet EMPTY = new CandidateSet(0);
    public final int mask;

    public CandidateSet(int mask) {
        this.mask = mask;
    }

    public boolean contains(int v) {
        // Digit 5 tests bit 4 (value 16). Values outside 1..9 return false before any shift
        // happens.
        return v >= 1 && v <= 9 && ((this.mask & (1 << (v - 1))) != 0);
    }

    /**
     * Out-of-range digits return null after the Errors.report call, so callers must handle null.
     */
    public CandidateSet add(int v) {
        if (v < 1 || v > 9) {
            Errors.report("Number must be between 1-9.");
            return null;
        }
        return new CandidateSet(this.mask | (1 << (v - 1)));
    }

    public boolean isEmpty() {
        return this.mask == 0;
    }

    public CandidateSet remove(int v) {
        if (v < 1 || v > 9) {
            Errors.report("Number must be between 1-9.");
            return null;
        }
        return new CandidateSet(this.mask & ~(1 << (v - 1)));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CandidateSet)) return false;
        return this.mask == ((CandidateSet)other).mask;
    }

    @Override
    public int hashCode() {
        // The mask itself is the hash, so equal sets hash alike, matching equals.
        return this.mask;
    }

    public void appendTo(StringBuilder builder) {
        // Writes the raw mask then a bar: digits 1 and 3 give "5|".
        builder.append(this.mask);
        builder.append("|");
    }

    public CandidateSet toggle(int number) {
        if (number < 1 || number > 9) {
            Errors.report("Number must be between 1-9.");
            return null;
        }
        // XOR flips one bit: mask 5 (digits 1 and 3) toggled with 3 becomes 1 (digit 1 only).
        return new CandidateSet(this.mask ^ (1 << (number - 1)));
    }

    public ArrayList toList() {
        ArrayList result = new ArrayList();
        int mask = this.mask;
        int i = 1;
        // Walks the bits from low to high, so the list is ascending: mask 5 yields [1, 3]. Bits
        // above the ninth are never read.
        while (i < 10) {
            if ((mask & 1) != 0) {
                result.add(i);
            }
            i++;
            mask >>= 1;
        }
        return result;
    }
}
