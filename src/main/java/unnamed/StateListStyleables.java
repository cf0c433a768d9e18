/*
 * One-entry attribute array for reading styled attributes; index 0 is R.attr.widthChange.
 */
package unnamed;

import org.moire.opensudoku.R;

/**
 * Attributes of one item of a state list of size changes: index 0 is its width change.
 */
public final class StateListStyleables {
    public static final int[] ATTRS = {R.attr.widthChange};
}
