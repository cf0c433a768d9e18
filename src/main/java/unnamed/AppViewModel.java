/*
 * View model holding a paged item list and a search query; the list is built over the pager, and
 * query starts empty.
 */
package unnamed;

import android.app.Application;

public final class AppViewModel extends PuzzleViewModel {

    public boolean isLoading;
    public final ItemPager pager;
    public final PagedItems items;
    public String query;

    public AppViewModel(Application application) {
        super(application);
        pager = new ItemPager(new ItemSourceFactory(null));
        items = new PagedItems(pager);
        query = "";
    }
}
