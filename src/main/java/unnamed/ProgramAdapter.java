/*
 * Binds each Program in items to an item_lifestyle row. Glide loads the poster from the shared
 * imageUrl prefix plus the programme's poster path, and the name and the time range go into two
 * text views. Rows get no click handling. The list is read in place, so the owner must call a
 * notify method after changing it for the change to show.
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

import java.util.List;

/**
 * A TV channel's schedule: name, times and poster of each programme.
 */
public class ProgramAdapter extends RecyclerView.Adapter<ProgramAdapter.ViewHolder> {
    public Context context;
    public List<Program> items;
    /**
     * Prefix put in front of every episode poster path. It is the same for every row.
     */
    public String imageUrl;

    public ProgramAdapter(Context context, List<Program> items, String imageUrl) {
        this.context = context;
        this.items = items;
        this.imageUrl = imageUrl;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lifestyle, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Program item = items.get(position);
        // The pastel colour shows while the image loads. centerCrop fills the thumbnail and cuts
        // off what overflows.
        Glide.with(context).load(imageUrl + item.getEpisodePoster()).centerCrop().placeholder(R.color.pastelBlueDark).into(holder.thumbnail);
        holder.nameText.setText(item.getShowname());
        // For example, showtime "10:00" and endtime "10:30" read "10:00 - 10:30". A null value
        // prints as "null".
        holder.timeText.setText(item.getShowtime() + " - " + item.getEndtime());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView nameText;
        public TextView timeText;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.ivThum);
            nameText = itemView.findViewById(R.id.tvName);
            timeText = itemView.findViewById(R.id.tvTime);
        }
    }
}
