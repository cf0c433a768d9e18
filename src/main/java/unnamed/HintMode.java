/*
 * The enum constants run in rising order of how much the boards mark.
 */
package unnamed;

/** Which wrong values the boards mark: none, those clashing with another cell, or also those off the solution. */
public enum HintMode {
    OFF, DIRECT, INDIRECT
}
