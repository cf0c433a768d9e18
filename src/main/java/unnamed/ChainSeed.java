/*
 * Pairs a seed cell with an initially empty, mutable list of links for callers to fill.
 */
package unnamed;

import java.util.ArrayList;

public final class ChainSeed {
    public final SeedCell seedCell;
    public final ArrayList links;

    public ChainSeed(SeedCell seedCell) {
        super();

        this.seedCell = seedCell;
        this.links = new ArrayList();
    }

}
