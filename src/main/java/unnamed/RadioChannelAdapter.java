/*
 * Shows each channel's icon and title in an item_channels row and binds a click that calls play.
 * play hands the whole channel list and the tapped position to RadioPlayActivity. play is static
 * and package-visible, so RadioSearchAdapter starts the same player from a search result without
 * an adapter instance.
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
import com.quaneria.videoplayer.activities.radiochannel.RadioPlayActivity;

import java.io.Serializable;
import java.util.List;

/**
 * Radio channels, in a row (compact) or a grid; a tap plays the channel, with the others of the
 * list a step away.
 */
public class RadioChannelAdapter extends RecyclerView.Adapter<RadioChannelAdapter.ViewHolder> {
    public Context context;
    public List<RadioChannel> channels;
    public boolean compact;

    public RadioChannelAdapter(Context context, List<RadioChannel> channels, boolean compact) {
        this.context = context;
        this.channels = channels;
        this.compact = compact;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channels, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RadioChannel channel = channels.get(position);
        // There is no explicit transform here, so Glide scales the icon by the ImageView's own
        // scale type.
        Glide.with(context).load(channel.getImageUrl()).placeholder(R.color.pastelBlueDark).into(holder.icon);
        holder.nameText.setText(channel.getTitle());
        // Each bind replaces the row's listener, so a recycled row plays the channel it now shows.
        holder.itemView.setOnClickListener(v -> play(context, channels, position));
    }

    /** Opens the radio player on one channel of a list. */
    static void play(Context context, List<RadioChannel> channels, int position) {
        // The List is cast to Serializable, which holds only when the list's own class is
        // serializable (ArrayList is). The extras are "data" for the list and "pos" for the index,
        // and the player must read them under these names. If a RadioPlayActivity is already in
        // the task, the activities above it are closed first.
        context.startActivity(new Intent(context, RadioPlayActivity.class)
                .putExtra("data", (Serializable) channels)
                .putExtra("pos", position)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivThum);
            nameText = itemView.findViewById(R.id.tvName);
        }
    }
}
