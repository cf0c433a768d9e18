/*
 * toGame reads ratings by ordinal, so reordering these constants changes the meaning of stored
 * ratings.
 */
package unnamed;

/** A puzzle's difficulty; DifficultySwitchMap maps EASY to VERY_HARD to 1-4. */
public enum Difficulty {
    UNKNOWN, EASY, MEDIUM, HARD, VERY_HARD
}
