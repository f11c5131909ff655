/*
 * Adapts lifestyle category items to VideoRowAdapter by supplying each item's id, title and poster
 * link, with LifestylePlayActivity as the tap target.
 */
package unnamed;

import android.content.Context;

import com.quaneria.videoplayer.R;
import com.quaneria.videoplayer.activities.livetv.LifestylePlayActivity;

import java.util.List;

/**
 * Lifestyle videos; a tap opens LifestylePlayActivity.
 */
public class LifestyleAdapter extends VideoRowAdapter<CategoryResponse.CategoryItem> {
    public LifestyleAdapter(Context context, List<CategoryResponse.CategoryItem> items, String category, boolean compact) {
        // compact true picks the item_channels row and false the item_lifestyle card, the same
        // pair MusicRelatedAdapter uses.
        super(context, items, category, LifestylePlayActivity.class, compact ? R.layout.item_channels : R.layout.item_lifestyle);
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
