/*
 * Binds TvShowItem to the shared VideoRowAdapter by mapping its id, title and image address. The
 * base class inflates the rows, loads the images and launches TvShowPlayActivity.
 */
package unnamed;

import android.content.Context;

import com.quaneria.videoplayer.R;
import com.quaneria.videoplayer.activities.livetv.TvShowPlayActivity;

import java.util.List;

/**
 * TV shows; a tap opens TvShowPlayActivity.
 */
public class TvShowsAdapter extends VideoRowAdapter<TvShowsResponse.TvShowItem> {
    public TvShowsAdapter(Context context, List<TvShowsResponse.TvShowItem> items, String category, boolean compact) {
        // compact picks item_movies and otherwise item_all_movies. The base stores the layout at
        // construction, so it stays fixed for the adapter's life.
        super(context, items, category, TvShowPlayActivity.class, compact ? R.layout.item_movies : R.layout.item_all_movies);
    }

    @Override
    protected String idOf(TvShowsResponse.TvShowItem item) {
        return item.getId();
    }

    @Override
    protected String titleOf(TvShowsResponse.TvShowItem item) {
        return item.getTitle();
    }

    @Override
    protected String imageOf(TvShowsResponse.TvShowItem item) {
        return item.getImageUrl();
    }
}
