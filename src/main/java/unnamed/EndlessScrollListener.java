package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page (1, 2, ...) once the list is scrolled near its end; a page that adds no
 * items is not asked for again.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Loading starts when the last visible row is within this many rows of the end.
     */
    private static final int VISIBLE_THRESHOLD = 4;

    private final LinearLayoutManager layoutManager;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    /**
     * Starts true, so the first page is requested only after the list has some items.
     */
    private boolean loading = true;

    /** GridLayoutManager is a LinearLayoutManager too. */
    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        // A load counts as finished only when the item count grows. A page that adds nothing
        // leaves loading set for good.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // With 20 items this fires once the last visible position reaches 17, since 17 + 4 > 20.
        if (!loading && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD > totalItemCount) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage, totalItemCount, view);
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
