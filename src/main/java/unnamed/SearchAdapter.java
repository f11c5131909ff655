/*
 * Binds each SearchItem to an item_all_movies row showing its poster and title. On a tap,
 * playScreen picks the target screen from the adapter's category, and the screen starts with the
 * item id, the category and an empty subcategory. The category is fixed for each adapter, so one
 * adapter serves one section. For "streaming" the item's own object type decides between the show
 * screen and the movie screen. An unknown category gives no target.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaneria.videoplayer.R;
import com.quaneria.videoplayer.activities.livetv.GamePlayActivity;
import com.quaneria.videoplayer.activities.livetv.LifestylePlayActivity;
import com.quaneria.videoplayer.activities.livetv.MusicPlayActivity;
import com.quaneria.videoplayer.activities.livetv.SportsPlayActivity;
import com.quaneria.videoplayer.activities.livetv.streaming.StreamMoviePlayActivity;
import com.quaneria.videoplayer.activities.livetv.streaming.StreamShowPlayActivity;

import java.util.List;

/**
 * Search results of one section ("games", "music", "lifestyle", "sports" or "streaming"); a tap
 * opens the section's play screen, a streaming result the movie or show screen by its type.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    public Context context;
    public List<SearchResponse.SearchItem> items;
    /**
     * playScreen compares this by exact string. A value that differs in case or spelling from the
     * five cases leaves every row doing nothing on a tap.
     */
    public String category;

    public SearchAdapter(Context context, List<SearchResponse.SearchItem> items, String category) {
        this.context = context;
        this.items = items;
        this.category = category;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_all_movies, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SearchResponse.SearchItem item = items.get(position);
        Glide.with(context).load(item.getPosterLink()).centerCrop().placeholder(R.color.pastelBlueDark).into(holder.thumbnail);
        holder.titleText.setText(item.getTitle());
        // The target is worked out at tap time, not at bind time, so it follows the item and the
        // category as they are then.
        holder.itemView.setOnClickListener(v -> {
            Class<?> target = playScreen(item);
            // Null means an unknown category. The tap is ignored rather than building an Intent
            // with no class.
            if (target == null) {
                return;
            }
            Intent intent = new Intent(context, target);
            intent.putExtra("id", item.getId());
            intent.putExtra("category", category);
            // subcategory is always sent, empty here, so the play screens get the same three
            // extras that SliderAdapter sends.
            intent.putExtra("subcategory", "");
            // If the target screen is already in the task, the activities above it are closed
            // before it starts with these extras.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        });
    }

    private Class<?> playScreen(SearchResponse.SearchItem item) {
        // A switch on a String throws NullPointerException when category is null, so the adapter
        // needs a non-null category before any tap.
        switch (category) {
            case "games":
                return GamePlayActivity.class;
            case "music":
                return MusicPlayActivity.class;
            case "lifestyle":
                return LifestylePlayActivity.class;
            case "sports":
                return SportsPlayActivity.class;
            case "streaming":
                // Only the exact value "show" opens the show screen. null, "movie" or any other
                // value falls through to the movie screen. Calling equals on the literal keeps a
                // null type from throwing.
                return "show".equals(item.getObjectType()) ? StreamShowPlayActivity.class : StreamMoviePlayActivity.class;
            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.ivThum);
            titleText = itemView.findViewById(R.id.tvName);
        }
    }
}
