/*
 * Lists podcast language names. A tap starts DailyPodcastActivity with a single "base" extra, made
 * by appending the language to the podcast address given at construction.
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
import com.quaneria.videoplayer.activities.radiochannel.DailyPodcastActivity;

import java.util.List;

/**
 * The podcast languages; a tap opens that language's list (the podcast address followed by
 * the language).
 */
public class PodcastLanguageAdapter extends RecyclerView.Adapter<PodcastLanguageAdapter.ViewHolder> {
    public Context context;
    public List<String> items;
    /**
     * The prefix shared by every language's request.
     */
    public String api;

    public PodcastLanguageAdapter(Context context, List<String> items, String api) {
        this.context = context;
        this.items = items;
        this.api = api;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The language string is both the row's label and the suffix of the request.
        String item = items.get(position);
        holder.nameText.setText(item);
        // Plain concatenation adds no separator: a prefix "P" and the language "en" give "Pen", so
        // any separator must already end the prefix. setFlags leaves only CLEAR_TOP, which closes
        // activities above an existing DailyPodcastActivity.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, DailyPodcastActivity.class)
                .putExtra("base", api + item)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvName);
        }
    }
}
