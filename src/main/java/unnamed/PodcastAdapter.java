/*
 * Lists podcasts with image and title. On tap it starts PodcastPlayActivity with the whole list
 * and the tapped index, so the player can start there and reach the other items. The audio address
 * is not shown here; it stays in the items for the player.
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
import com.quaneria.videoplayer.activities.radiochannel.PodcastPlayActivity;

import java.io.Serializable;

import java.util.List;

/**
 * The podcasts of one language; a tap plays the podcast, with the others a step away.
 */
public class PodcastAdapter extends RecyclerView.Adapter<PodcastAdapter.ViewHolder> {
    public Context context;
    public List<PodcastItem> items;

    public PodcastAdapter(Context context, List<PodcastItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the lifestyle row layout, of which only the image and name views are filled.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lifestyle, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PodcastItem item = items.get(position);
        Glide.with(context).load(item.getImageUrl()).centerCrop().placeholder(R.color.pastelBlueDark).into(holder.thumbnail);
        // getDescription returns the podcast's title.
        holder.nameText.setText(item.getDescription());
        // The list is sent as a Serializable extra. The cast only satisfies the compiler, so it
        // succeeds at runtime only if the list object itself is serializable; each PodcastItem is.
        // "pos" is the position captured when this row was bound.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, PodcastPlayActivity.class)
                .putExtra("data", (Serializable) items)
                .putExtra("pos", position)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.ivThum);
            nameText = itemView.findViewById(R.id.tvName);
        }
    }
}
