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
import com.quaneria.videoplayer.activities.livetv.MusicPlayActivity;

import java.util.List;

/**
 * Music videos of one category; a tap opens MusicPlayActivity.
 */
public class MusicRelatedAdapter extends RecyclerView.Adapter<MusicRelatedAdapter.ViewHolder> {
    public Context context;
    public List<MusicRelatedResponse.MusicRelatedItem> items;
    public String category;
    public boolean compact;

    public MusicRelatedAdapter(Context context, List<MusicRelatedResponse.MusicRelatedItem> items, String category, boolean compact) {
        this.context = context;
        this.items = items;
        this.category = category;
        this.compact = compact;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = compact ? R.layout.item_channels : R.layout.item_lifestyle;
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MusicRelatedResponse.MusicRelatedItem item = items.get(position);
        Glide.with(context).load(item.getThumbnail()).centerCrop().placeholder(R.color.pastelBlueDark).into(holder.thumbnail);
        if (holder.titleText != null) {
            holder.titleText.setText(item.getTitle());
        }
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, MusicPlayActivity.class);
            intent.putExtra("id", item.getId());
            intent.putExtra("category", category);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.ivThum);
            titleText = itemView.findViewById(R.id.tvName);
        }
    }
}
