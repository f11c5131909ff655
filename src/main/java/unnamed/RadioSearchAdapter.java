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
 * The radio channels whose names match a search, in the search popup; a tap plays the channel.
 */
public class RadioSearchAdapter extends RecyclerView.Adapter<RadioSearchAdapter.ViewHolder> implements Filterable {
    public Context context;
    public List<RadioChannel> channels;
    public List<RadioChannel> matches = new ArrayList<>();
    public PopupWindow popup;

    public RadioSearchAdapter(Context context, List<RadioChannel> channels, PopupWindow popup) {
        this.context = context;
        this.channels = channels;
        this.popup = popup;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RadioChannel channel = matches.get(position);
        holder.nameText.setText(channel.getTitle());
        holder.itemView.setOnClickListener(v -> {
            popup.dismiss();
            RadioChannelAdapter.play(context, channels, channels.indexOf(channel));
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
                List<RadioChannel> found = new ArrayList<>();
                for (RadioChannel channel : channels) {
                    if (channel.getTitle().toLowerCase().contains(query.toString().toLowerCase())) {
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
                matches = (List<RadioChannel>) results.values;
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
