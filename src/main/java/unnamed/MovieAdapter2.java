/*
 * RecyclerView adapter that shows search results as cards with a Glide-loaded poster, a title and
 * a platform icon. Tapping a card opens the movie or TV show player, chosen by the adapter's
 * category, and passes the item's id along with a fixed "popular" category.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaneria.videoplayer.R;
import com.quaneria.videoplayer.activities.livetv.MoviePlayActivity;
import com.quaneria.videoplayer.activities.livetv.TvShowPlayActivity;

import java.util.List;

public class MovieAdapter2 extends RecyclerView.Adapter<MovieAdapter2.MovieViewHolder> {
    public Context context;
    public List<SearchResponse.SearchItem> items;
    /**
     * Only "movies" and "tv_series" make a tap start an activity; any other value leaves taps
     * without effect.
     */
    public String category;

    public MovieAdapter2(Context context, List<SearchResponse.SearchItem> items, String category) {
        this.context = context;
        this.items = items;
        this.category = category;
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_movies, parent, false);
        return new MovieViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {

        // Glide first shows a 5% size thumbnail over a solid color placeholder, then cross-fades
        // to the center-cropped poster.
        Glide.with(context)



                .load(items.get(position).getPosterLink())

                .thumbnail( 0.05f)
                .transition(DrawableTransitionOptions.withCrossFade())
                .centerCrop()
                .placeholder( R.color.pastelBlueDark)
                .into(holder.thumbView);
        holder.titleView.setText(items.get(position).getTitle());
        // getPlatform must not return null; platforms other than these three leave the icon view
        // as it was.
        if(items.get(position).getPlatform().equals("youtube")){
            holder.platformIconView.setImageResource(R.drawable.youtube_icon);
        }else if(items.get(position).getPlatform().equals("popcornflix")){
            holder.platformIconView.setImageResource(R.drawable.popcorn);
        } else if(items.get(position).getPlatform().equals("discoveryplus")){
            holder.platformIconView.setImageResource(R.drawable.plat_discovery_plus);
        }

        // The listener keeps the position it was given at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if( category.equals("movies")){
                    Intent intent = new Intent(context, MoviePlayActivity.class);

                    intent.putExtra("id", items.get(position).getId());
                    intent.putExtra("category", "popular");
                    // If the target activity is already in the task, CLEAR_TOP closes the
                    // activities above it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }else  if(category.equals("tv_series")){
                    Intent intent = new Intent(context, TvShowPlayActivity.class);
                    intent.putExtra("id", items.get(position).getId());
                    intent.putExtra("category", "popular");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }


            }
        });


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MovieViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbView;
        public ImageView platformIconView;
        public TextView titleView;




        /**
         * Looks up views in the item_all_movies layout inflated by onCreateViewHolder.
         */
        public MovieViewHolder(View itemView) {
            super(itemView);

            thumbView = itemView.findViewById(R.id.ivThum);
            titleView = itemView.findViewById(R.id.tvName);
            platformIconView = itemView.findViewById(R.id.ivPIcon);


        }
    }
}
