/*
 * Lists news topics by title. Tapping one starts NewsActivity with the topic's title, the news
 * base address given at construction and the topic id as extras. The same base serves every topic
 * and only the id differs.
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
import com.quaneria.videoplayer.activities.radiochannel.NewsActivity;

import java.util.List;

/**
 * The news topics; a tap opens the topic's articles, asked for as the news address, the page
 * and the topic id.
 */
public class NewsTopicAdapter extends RecyclerView.Adapter<NewsTopicAdapter.ViewHolder> {
    public Context context;
    public List<NewsTopic> items;
    /**
     * Shared by every row and passed unchanged as the "base" extra.
     */
    public String newsApi;

    public NewsTopicAdapter(Context context, List<NewsTopic> items, String newsApi) {
        this.context = context;
        this.items = items;
        this.newsApi = newsApi;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the category row layout, of which only the name view is filled.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewsTopic item = items.get(position);
        holder.nameText.setText(item.getTitle());
        // setFlags replaces any flags on the intent with FLAG_ACTIVITY_CLEAR_TOP. If NewsActivity
        // already runs in the task, the activities above it are closed before it gets the new
        // topic.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, NewsActivity.class)
                .putExtra("name", item.getTitle())
                .putExtra("base", newsApi)
                .putExtra("id", item.getItemId())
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
