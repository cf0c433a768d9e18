/*
 * A plain HashMap; the copy constructor puts original's entries into a new map, so later puts on
 * either map leave the other unchanged.
 */
package unnamed;

import java.util.HashMap;

/**
 * A map of settings that can be made as a copy of another.
 */
public class BaseSpec extends HashMap {
    public BaseSpec() {
    }

    public BaseSpec(BaseSpec original) {
        super(original);
    }
}
