/*
 * Shows news articles in a RecyclerView. Each row loads the article image with Glide, shows the
 * headline and publication name, and on tap hands the article link to AppUtils.openInChromeTab.
 * The list is held by reference, so changes to it show only after the caller notifies the adapter.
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
 * The articles of a news topic; a tap opens the article.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    public Context context;
    public List<NewsItem> items;

    public NewsAdapter(Context context, List<NewsItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's params resolve against it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lifestyle, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewsItem item = items.get(position);
        // Glide shows the pale blue colour until the image loads, then center-crops the image to
        // fill the thumbnail; a new request into the same view replaces the one from the row's
        // earlier bind.
        Glide.with(context).load(item.getImageUrl()).centerCrop().placeholder(R.color.pastelBlueDark).into(holder.thumbnail);
        holder.nameText.setText(item.getHeadline());
        // The view with id tvTime holds the publication name here, not a time.
        holder.sourceText.setText(item.getPublicationName());
        // The lambda captures this row's item, so a recycled holder gets a fresh listener on each
        // bind.
        holder.itemView.setOnClickListener(v -> AppUtils.openInChromeTab(context, item.getLink()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView nameText;
        public TextView sourceText;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.ivThum);
            nameText = itemView.findViewById(R.id.tvName);
            sourceText = itemView.findViewById(R.id.tvTime);
        }
    }
}
