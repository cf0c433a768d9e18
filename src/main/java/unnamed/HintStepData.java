/*
 * An immutable record, apart from the maps it holds, that the next-step finder builds and that
 * callers read to show or apply the step.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * One step of the next-step finder: the strategy, a text saying why, its weight for the rating,
 * and the changes, each a digit mapped to the cells it applies to. valueChanges set the digit,
 * candidateChanges remove it from the cells' candidates.
 */
public final class HintStepData {
    public final HintStatus status;
    public final String strategy;
    public final String message;
    public final int weight;
    /**
     * LinkedHashMap keeps the digits in the order the finder added them, so iterating gives them
     * back in that order.
     */
    public final LinkedHashMap<Integer, List<Cell>> valueChanges;
    public final LinkedHashMap<Integer, List<Cell>> candidateChanges;

    /**
     * The maps are stored as given, not copied, so later changes the caller makes to them show
     * through this object.
     */
    public HintStepData(HintStatus status, String strategy, String message, int weight,
                        LinkedHashMap<Integer, List<Cell>> valueChanges,
                        LinkedHashMap<Integer, List<Cell>> candidateChanges) {
        this.status = status;
        this.strategy = strategy;
        this.message = message;
        this.weight = weight;
        this.valueChanges = valueChanges;
        this.candidateChanges = candidateChanges;
    }
}
