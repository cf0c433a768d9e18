/*
 * Single callback that takes the tag as a boxed Integer.
 */
package unnamed;

/** Told the selection type (an Integer tag under R.id.selection_type) of the option view clicked. */
public interface SelectionTypeHandler {
    void onSelectionType(Integer selectionType);
}
