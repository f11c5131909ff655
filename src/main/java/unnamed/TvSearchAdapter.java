package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaneria.videoplayer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The TV channels whose names match a search, in the search popup; a tap opens the channel.
 */
public class TvSearchAdapter extends RecyclerView.Adapter<TvSearchAdapter.ViewHolder> implements Filterable {
    public Context context;
    public List<TvChannel> channels;
    public List<TvChannel> matches = new ArrayList<>();
    public PopupWindow popup;
    public String scheduleUrl;
    public String imageUrl;

    public TvSearchAdapter(Context context, List<TvChannel> channels, PopupWindow popup, String scheduleUrl, String imageUrl) {
        this.context = context;
        this.channels = channels;
        this.popup = popup;
        this.scheduleUrl = scheduleUrl;
        this.imageUrl = imageUrl;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TvChannel channel = matches.get(position);
        holder.nameText.setText(channel.getName());
        holder.itemView.setOnClickListener(v -> {
            popup.dismiss();
            TvChannelAdapter.play(context, channel, scheduleUrl, imageUrl);
        });
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    /** Keeps the channels whose names hold the query, ignoring case. */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence query) {
                List<TvChannel> found = new ArrayList<>();
                for (TvChannel channel : channels) {
                    if (channel.getName().toLowerCase().contains(query.toString().toLowerCase())) {
                        found.add(channel);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence query, FilterResults results) {
                matches = (List<TvChannel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvName);
        }
    }
}
