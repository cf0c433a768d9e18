/*
 * Wraps a pager so its paged items can be passed as one value.
 */
package unnamed;

/** The items a pager has paged in. */
public final class PagedItems {
    public final ItemPager pager;

    public PagedItems(ItemPager pager) {
        this.pager = pager;
    }
}
