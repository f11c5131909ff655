/*
 * RecyclerView adapter that shows movie entries as a thumbnail, a platform icon and, in the full
 * layout, a title. Tapping an entry opens MoviePlayActivity with the item's id and the adapter's
 * category. compactLayout picks the item layout when holders are created and decides at bind time
 * whether the title is set.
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
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.quaneria.videoplayer.R;
import com.quaneria.videoplayer.activities.livetv.MoviePlayActivity;

import java.util.List;

public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.MovieViewHolder> {

    public Context context;
    public List<PopularResponse.SliderItem> movies;
    public String category;

    /**
     * Set by the constructor and read by both onCreateViewHolder and onBindViewHolder, so created
     * and bound layouts agree.
     */
    public boolean compactLayout = false;

    public MovieAdapter(Context context, List<PopularResponse.SliderItem> sliderItems, String category, boolean compactList) {
        this.context = context;
        this.movies = sliderItems;
        this.category = category;
        this.compactLayout = compactList;
    }

    @Override
    public MovieAdapter.MovieViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        View view = null;

        if (compactLayout)
            view = LayoutInflater.from(context).inflate(R.layout.item_movies, parent, false);
        else
            view = LayoutInflater.from(context).inflate(R.layout.item_all_movies, parent, false);

        return new MovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(
            MovieAdapter.MovieViewHolder holder,
            int position
    ) {
        // Shows the placeholder colour, then a thumbnail at 5% of full size, then cross-fades to
        // the full centre-cropped image.
        Glide.with(context).load(movies.get(position).getImageUrl())
                .thumbnail(0.05f)
                .transition(DrawableTransitionOptions.withCrossFade())
                .centerCrop()
                .placeholder(R.color.pastelBlueDark).into(holder.thumbnail);

        if (!compactLayout)
            holder.titleText.setText(movies.get(position).getTitle());

        // The listener captures the bind-time position and reads the list again on click, so the
        // id comes from whatever item sits at that index at that moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MoviePlayActivity.class);
                intent.putExtra("id", movies.get(position).getId());
                intent.putExtra("category", category);
                // CLEAR_TOP closes activities above an existing MoviePlayActivity instead of
                // stacking a new one on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        });

        // getPlatform must not return null; any other platform leaves the icon as it was,
        // including a value left on a recycled holder.
        if (movies.get(position).getPlatform().equals("youtube")) {
            holder.platformIcon.setImageResource(R.drawable.youtube_icon);
        } else if (movies.get(position).getPlatform().equals("popcornflix")) {
            holder.platformIcon.setImageResource(R.drawable.popcorn);
        } else if (movies.get(position).getPlatform().equals("discoveryplus")) {
            holder.platformIcon.setImageResource(R.drawable.plat_discovery_plus);
        }
    }


    @Override
    public int getItemCount() {
        return movies.size();
    }

    public class MovieViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public ImageView platformIcon;

        public TextView titleText;

        public MovieViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.ivThum);
            platformIcon = itemView.findViewById(R.id.ivPIcon);
            titleText = itemView.findViewById(R.id.tvName);
        }
    }
}
