package unnamed;

import android.app.Application;

public final class AppViewModel extends PuzzleViewModel {

    public boolean isLoading;
    public final ItemPager pager;
    public final PagedItems items;
    public String query;

    /**
     * The query starts empty and items pages through the pager created here.
     */
    public AppViewModel(Application application) {
        super(application);
        ItemSourceFactory sourceFactory = new ItemSourceFactory(null);
        pager = new ItemPager(sourceFactory);
        items = new PagedItems(pager);
        query = "";
    }
}
