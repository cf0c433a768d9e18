/*
 * Builds a static int table sized to the number of Difficulty constants. Slots 1 through 4 hold
 * their own index, and slot 0 stays zero.
 */
package unnamed;

abstract public class DifficultySwitchMap {
    public static final int[] $SwitchMap$unnamed$Difficulty;

    static {
        int[] map = new int[Difficulty.values().length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[4] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Difficulty = map;
    }
}
