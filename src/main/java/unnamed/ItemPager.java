/*
 * Holds only the factory it was given; no paging logic lives in this class.
 */
package unnamed;

/** Pages through the sources its factory makes. */
public final class ItemPager {
    public final ItemSourceFactory sourceFactory;

    public ItemPager(ItemSourceFactory sourceFactory) {
        this.sourceFactory = sourceFactory;
    }
}
