/*
 * Filters a channel list by name and shows the matches in a popup's RecyclerView. Subclasses
 * supply how to read a channel's name and how to play it. getFilter builds the match list on a
 * worker thread, and publishResults swaps it into matches, which is all the adapter shows. matches
 * starts empty, so no rows show until a filter has run. Tapping a row dismisses the popup first,
 * then plays that row's channel.
 */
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
 * The channels whose names match a search, in the search popup; a tap closes the popup and plays
 * the channel.
 */
public abstract class ChannelSearchAdapter<T> extends RecyclerView.Adapter<ChannelSearchAdapter.ViewHolder>
        implements Filterable {
    public Context context;
    /**
     * The full source list, read on the filter's worker thread; it is never changed here.
     */
    public List<T> channels;
    /**
     * The current results. publishResults replaces the whole list rather than editing it.
     */
    public List<T> matches = new ArrayList<>();
    public PopupWindow popup;

    protected ChannelSearchAdapter(Context context, List<T> channels, PopupWindow popup) {
        this.context = context;
        this.channels = channels;
        this.popup = popup;
    }

    /**
     * Must not return null, because filtering calls toLowerCase on the result.
     */
    protected abstract String nameOf(T channel);

    protected abstract void play(T channel);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T channel = matches.get(position);
        holder.nameText.setText(nameOf(channel));
        holder.itemView.setOnClickListener(v -> {
            // The popup closes before play is called, so playback starts with the search UI
            // already gone.
            popup.dismiss();
            play(channel);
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
                // Runs on a background thread and returns a new list each time.
                List<T> found = new ArrayList<>();
                for (T channel : channels) {
                    // Both sides are lowercased, in the default locale. For example, the query
                    // "NEWS" matches a channel named "World News 24".
                    if (nameOf(channel).toLowerCase().contains(query.toString().toLowerCase())) {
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
                // Runs on the UI thread. The unchecked cast holds because performFiltering always
                // stores a List<T>.
                matches = (List<T>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Static holder that caches the name view of item_category.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvName);
        }
    }
}
