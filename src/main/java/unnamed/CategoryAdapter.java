/*
 * Shows category names in a RecyclerView and turns a tap into the launch of that section's
 * full-list screen. The target activity is picked from the type string on each tap. It receives
 * the tapped category name as extras. With an unknown type, taps do nothing. The list is held by
 * reference, so changes to it show only after the caller notifies the adapter.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaneria.videoplayer.R;
import com.quaneria.videoplayer.activities.livetv.gaming.AllGameActivity;
import com.quaneria.videoplayer.activities.livetv.lifestyle.AllLifestyleActivity;
import com.quaneria.videoplayer.activities.livetv.movies.AllMovieActivity;
import com.quaneria.videoplayer.activities.livetv.music.AllMusicActivity;
import com.quaneria.videoplayer.activities.livetv.sports.AllSportsActivity;
import com.quaneria.videoplayer.activities.livetv.streaming.StreamSubActivity;
import com.quaneria.videoplayer.activities.livetv.tvshow.AllTvShowActivity;

import java.util.List;

/**
 * The category strip of a section screen; a tap opens the category's full list in the section
 * the type names ("movie", "tvshow", "stream", "music", "game", "lifestyle", "soprts").
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    /**
     * Also used to start the list screens, so it should be an Activity context.
     */
    public Context context;
    public List<String> categories;
    /**
     * Must match one of the keys in listScreen exactly, including "soprts" for sports.
     */
    public String type;

    public CategoryAdapter(Context context, List<String> categories, String type) {
        this.context = context;
        this.categories = categories;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String category = categories.get(position);
        holder.nameText.setText(category);
        // The listener captures this row's category, so a recycled holder gets a fresh listener on
        // each bind.
        holder.itemView.setOnClickListener(v -> {
            // Resolved on each tap, so the current value of the public type field is used.
            Class<?> target = listScreen();
            // An unmapped type ends here, so no Intent is built with a null class.
            if (target == null) {
                return;
            }
            Intent intent = new Intent(context, target);
            // The same name is sent under both the "title" and "category" keys.
            intent.putExtra("title", category);
            intent.putExtra("category", category);
            // CLEAR_TOP reuses an instance of the target screen already in the back stack and
            // closes the screens above it, instead of stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        });
    }

    /**
     * Maps the type key to a screen; "music" gives AllMusicActivity, "stream" gives
     * StreamSubActivity, and any other key gives null.
     */
    private Class<?> listScreen() {
        switch (type) {
            case "movie":
                return AllMovieActivity.class;
            case "tvshow":
                return AllTvShowActivity.class;
            case "stream":
                return StreamSubActivity.class;
            case "music":
                return AllMusicActivity.class;
            case "game":
                return AllGameActivity.class;
            case "lifestyle":
                return AllLifestyleActivity.class;
            case "soprts":
                return AllSportsActivity.class;
            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Holder that caches the name view of item_category.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvName);
        }
    }
}
