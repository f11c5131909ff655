/*
 * Binds a list of stream catalog items to RecyclerView rows, picking one of two row layouts by a
 * flag fixed at construction. Each bound row gets a thumbnail loaded through Glide, a title in one
 * layout only, a platform icon chosen by exact name match, and a click handler. The handler opens
 * a show or movie player screen and passes the item id along with the adapter's category and
 * subcategory.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaneria.videoplayer.R;
import com.quaneria.videoplayer.activities.livetv.streaming.StreamMoviePlayActivity;
import com.quaneria.videoplayer.activities.livetv.streaming.StreamShowPlayActivity;

import java.util.List;

public class StreamMovieAdapter extends RecyclerView.Adapter<StreamMovieAdapter.StreamViewHolder> {
    public Context context;
    public List<StreamCatalog.StreamItem> items;
    public String category;
    public String subcategory;
    /**
     * When true, rows use the movie layout and the title text is never set.
     */
    public boolean useMovieLayout = false;

    /**
     * The list is kept by reference, so outside changes to it appear once the adapter is notified.
     */
    public StreamMovieAdapter(Context context, List<StreamCatalog.StreamItem> items, String category, String subcategory, boolean isCategory) {
        this.context = context;
        this.items = items;
        this.category = category;
        this.subcategory = subcategory;
        this.useMovieLayout = isCategory;
    }

    @Override
    public StreamMovieAdapter.StreamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (useMovieLayout) {
            // Parent is passed for layout params with attachToRoot false, because RecyclerView
            // attaches rows itself.
            itemView = LayoutInflater.from(context).inflate(R.layout.item_movies, parent, false);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_all_movies, parent, false);
        }
        return new StreamViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(StreamViewHolder holder, int position) {
        // Loads a 5% size thumbnail first, crops to fill the view, and shows a solid color
        // placeholder until the image arrives.
        Glide.with(context).load(items.get(position).getThumbnail()).thumbnail(0.05F).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().placeholder(R.color.pastelBlueDark).into(holder.thumbnail);

        // The title view is filled only for the non-movie layout.
        if (!useMovieLayout) {
            holder.titleView.setText(items.get(position).getTitle());
        }

        // A new listener replaces the one a recycled row had; position is captured at bind time,
        // so the click uses the index the row had when it was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // The object type must be exactly "show" or "movie" (case-sensitive); any other
                // value makes the click do nothing.
                if (items.get(position).getObjectType().equals("show")) {
                    intent = new Intent(context, StreamShowPlayActivity.class);
                } else if (items.get(position).getObjectType().equals("movie")) {
                    intent = new Intent(context, StreamMoviePlayActivity.class);
                } else {
                    return;
                }
                intent.putExtra("id", items.get(position).getId());
                intent.putExtra("category", category);
                intent.putExtra("subcategory", subcategory);
                // With CLEAR_TOP, if the target activity is already in the task, the activities
                // above it are closed rather than another copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        });
        // Platform names are compared exactly against a fixed list, and the first match sets the
        // icon.
        if (items.get(position).getPlatform().equals("Netflix")) {
            holder.platformIcon.setImageResource(R.drawable.netflix_icon);
        } else if (items.get(position).getPlatform().equals("Amazon Prime Video")) {
            holder.platformIcon.setImageResource(R.drawable.amazon_icon);
        } else if (items.get(position).getPlatform().equals("Hotstar")) {
            holder.platformIcon.setImageResource(R.drawable.hostar_icon);
        } else if (items.get(position).getPlatform().equals("Voot")) {
            holder.platformIcon.setImageResource(R.drawable.voot_icon);
        } else if (items.get(position).getPlatform().equals("Viu")) {
            holder.platformIcon.setImageResource(R.drawable.viu_icon);
        } else if (items.get(position).getPlatform().equals("Jio Cinema")) {
            holder.platformIcon.setImageResource(R.drawable.jio_icon);
        } else if (items.get(position).getPlatform().equals("Zee5")) {
            holder.platformIcon.setImageResource(R.drawable.zee5_icon);
        } else if (items.get(position).getPlatform().equals("Apple iTunes")) {
            holder.platformIcon.setImageResource(R.drawable.apple_itunes_icon);
        } else if (items.get(position).getPlatform().equals("Eros Now")) {
            holder.platformIcon.setImageResource(R.drawable.eros_now_icon);
        } else if (items.get(position).getPlatform().equals("Google Play Movies")) {
            holder.platformIcon.setImageResource(R.drawable.google_play_movie_icon);
        } else {
            // Clearing the icon keeps a recycled holder from showing the icon of the row it last
            // displayed.
            holder.platformIcon.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size at the time of the call.
        return items.size();
    }

    /**
     * Looks up the three views once per created row, so binding never repeats findViewById.
     */
    public class StreamViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail, platformIcon;
        public TextView titleView;

        public StreamViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.ivThum);
            platformIcon = itemView.findViewById(R.id.ivPIcon);
            titleView = itemView.findViewById(R.id.tvName);
        }
    }
}
