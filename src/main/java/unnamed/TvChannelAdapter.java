/*
 * Adapter that shows channels as icon-and-name cards from item_channels, and the shared launcher
 * for the TV player. onBindViewHolder loads each icon with Glide from imageUrl followed by the
 * channel's icon name, sets the name, and wires a tap to the static play method. TvSearchAdapter
 * calls the same method, so both entry points start the player with identical extras.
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
import com.quaneria.videoplayer.activities.radiochannel.TvPlayerActivity;

import java.util.List;

/**
 * TV channels, in a row (compact) or a grid; a tap opens the player on the channel's stream with
 * its schedule (the schedule address followed by the channel's jid).
 */
public class TvChannelAdapter extends RecyclerView.Adapter<TvChannelAdapter.ViewHolder> {
    public Context context;
    public List<TvChannel> channels;
    public String scheduleUrl;
    public String imageUrl;
    public boolean compact;

    public TvChannelAdapter(Context context, List<TvChannel> channels, String scheduleUrl, String imageUrl, boolean compact) {
        this.context = context;
        this.channels = channels;
        this.scheduleUrl = scheduleUrl;
        this.imageUrl = imageUrl;
        this.compact = compact;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channels, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TvChannel channel = channels.get(position);
        // The icon address is a plain concatenation, so imageUrl must end where the icon name
        // begins: a base of "img/" and an icon "news.png" give "img/news.png". The pastel colour
        // shows while the image loads.
        Glide.with(context).load(imageUrl + channel.getIcon()).placeholder(R.color.pastelBlueDark).into(holder.icon);
        holder.nameText.setText(channel.getName());
        // The handler captures the channel, not the position, so a tap opens the channel bound
        // here.
        holder.itemView.setOnClickListener(v -> play(context, channel, scheduleUrl, imageUrl));
    }

    /** Opens the TV player on one channel. */
    static void play(Context context, TvChannel channel, String scheduleUrl, String imageUrl) {
        // The "jid" extra carries the full schedule address, scheduleUrl followed by the number: a
        // base ending "id=" and jid 42 give "...id=42". isServer is derived from whether server is
        // empty. setFlags replaces any other flags, and FLAG_ACTIVITY_CLEAR_TOP closes the
        // activities above an existing TvPlayerActivity in the task instead of stacking another
        // player.
        context.startActivity(new Intent(context, TvPlayerActivity.class)
                .putExtra("jid", scheduleUrl + channel.getJid())
                .putExtra("imageUrl", imageUrl)
                .putExtra("isServer", !channel.getServer().isEmpty())
                .putExtra("link", channel.getLink())
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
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
