/*
 * Adapts game category items to VideoRowAdapter by supplying each item's id, title and poster
 * link, with GamePlayActivity as the tap target. The layout mode picks the row layout.
 */
package unnamed;

import android.content.Context;

import com.quaneria.videoplayer.R;
import com.quaneria.videoplayer.activities.livetv.GamePlayActivity;

import java.util.List;

/**
 * Game videos; a tap opens GamePlayActivity. Layout mode 1 is the grid with titles, the others
 * the compact row.
 */
public class GameAdapter extends VideoRowAdapter<CategoryResponse.CategoryItem> {
    public GameAdapter(Context context, List<CategoryResponse.CategoryItem> items, String category, int layoutMode) {
        // Only the exact value 1 selects item_all_movies; 0, 2 or any other mode gets item_movies.
        super(context, items, category, GamePlayActivity.class, layoutMode == 1 ? R.layout.item_all_movies : R.layout.item_movies);
    }

    @Override
    protected String idOf(CategoryResponse.CategoryItem item) {
        return item.getId();
    }

    @Override
    protected String titleOf(CategoryResponse.CategoryItem item) {
        return item.getTitle();
    }

    @Override
    protected String imageOf(CategoryResponse.CategoryItem item) {
        return item.getPosterLink();
    }
}
