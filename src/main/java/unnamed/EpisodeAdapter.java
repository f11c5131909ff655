/*
 * Shows the episodes of a season as thumbnail-and-title rows, reusing the item_lifestyle row
 * layout. Each bind loads the episode image with Glide, center-cropped, with a solid color shown
 * until it arrives. It also sets a tap listener that passes the episode's link to
 * AppUtils.openInChromeTab. The list is held by reference, not copied.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaneria.videoplayer.R;

import java.util.List;

/**
 * The episodes of one season; a tap opens the episode's link.
 */
public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.ViewHolder> {
    public Context context;
    public List<SeasonsResponse.Data.Season.Episode> episodes;

    public EpisodeAdapter(Context context, List<SeasonsResponse.Data.Season.Episode> episodes) {
        this.context = context;
        this.episodes = episodes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lifestyle, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SeasonsResponse.Data.Season.Episode episode = episodes.get(position);
        // Glide.with(context) ties the request to that context's lifecycle. Loading into the view
        // replaces any earlier request, so a recycled row shows the placeholder, not the old
        // thumbnail.
        Glide.with(context).load(episode.getImageUrl()).centerCrop().placeholder(R.color.pastelBlueDark).into(holder.thumbnail);
        holder.titleText.setText(episode.getTitle());
        // Each bind sets a new listener that captures this row's episode.
        holder.itemView.setOnClickListener(v -> AppUtils.openInChromeTab(context, episode.getLink()));
    }

    @Override
    public int getItemCount() {
        return episodes.size();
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
