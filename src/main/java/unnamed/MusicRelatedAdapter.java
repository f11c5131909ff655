/*
 * Adapts related music items to VideoRowAdapter by supplying each item's id, title and thumbnail,
 * where the category adapters use a poster link, with MusicPlayActivity as the tap target.
 */
package unnamed;

import android.content.Context;

import com.quaneria.videoplayer.R;
import com.quaneria.videoplayer.activities.livetv.MusicPlayActivity;

import java.util.List;

/**
 * Music videos; a tap opens MusicPlayActivity.
 */
public class MusicRelatedAdapter extends VideoRowAdapter<MusicRelatedResponse.MusicRelatedItem> {
    public MusicRelatedAdapter(Context context, List<MusicRelatedResponse.MusicRelatedItem> items, String category, boolean compact) {
        // compact picks item_channels, otherwise item_lifestyle, the same pair LifestyleAdapter
        // uses.
        super(context, items, category, MusicPlayActivity.class, compact ? R.layout.item_channels : R.layout.item_lifestyle);
    }

    @Override
    protected String idOf(MusicRelatedResponse.MusicRelatedItem item) {
        return item.getId();
    }

    @Override
    protected String titleOf(MusicRelatedResponse.MusicRelatedItem item) {
        return item.getTitle();
    }

    @Override
    protected String imageOf(MusicRelatedResponse.MusicRelatedItem item) {
        return item.getThumbnail();
    }
}
