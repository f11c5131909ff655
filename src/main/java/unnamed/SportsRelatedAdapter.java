/*
 * Shows a list of sports items as rows with a thumbnail and a title. In the non-channel layout
 * each row also shows a time, and every fourth row shows a native ad. onCreateViewHolder picks the
 * row layout from isChannel, and onBindViewHolder fills the row and attaches a click handler that
 * opens SportsPlayActivity with the item's id and the adapter's category. adCounter is shared by
 * all binds and cycles through four ad unit IDs read from AppPrefrence.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sdk.ads.sdkData.AppPrefrence;
import com.quaneria.videoplayer.R;
import com.quaneria.videoplayer.activities.livetv.SportsPlayActivity;

import java.util.ArrayList;
import java.util.List;

public class SportsRelatedAdapter extends RecyclerView.Adapter<SportsRelatedAdapter.ChannelViewHolder> {
    public Context context;
    /**
     * Replaced by the list passed to the constructor, which the adapter keeps and reads by
     * position.
     */
    public List<SportsRelatedResponse.SportsRelatedItem> items = new ArrayList<>();
    /**
     * True selects the channel layout and makes onBindViewHolder skip the time text and the ad
     * slot.
     */
    public boolean isChannel;
    public String category;
    /**
     * Picks which of the four ad unit IDs comes next, from 0 to 3; it advances on each ad bind,
     * not per position.
     */
    public int adCounter = 0;

    public SportsRelatedAdapter(Context context, List<SportsRelatedResponse.SportsRelatedItem> items, String category, boolean isChannel) {
        this.context = context;
        this.items = items;
        this.category = category;
        this.isChannel = isChannel;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView nameView, timeView;
        public FrameLayout adContainer;

        public ChannelViewHolder(View view) {
            // calls the super constructor
            // and provide the View
            // that is used for a single list item
            super(view);
            thumbnail = view.findViewById(R.id.ivThum);
            nameView = view.findViewById(R.id.tvName);
            // timeView and adContainer are used only for non-channel rows.
            timeView = view.findViewById(R.id.tvTime);
            adContainer = view.findViewById(R.id.nativeContainer);

        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (isChannel) {
            view = LayoutInflater.from(context).inflate(R.layout.item_channels, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_lifestyle, parent, false);
        }

        return new ChannelViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        Glide.with(context)
                .load(items.get(position).getThumbnailUrl())
                .thumbnail(0.05f)
                .transition(DrawableTransitionOptions.withCrossFade())
                .centerCrop()
                .placeholder(R.color.pastelBlueDark)
                .into(holder.thumbnail);
        holder.nameView.setText(items.get(position).getTitle());
        if (!isChannel) {
            holder.timeView.setText(items.get(position).getTime());
            // Positions 0, 4, 8 and so on get an ad. If positions 0, 4, 8 and 12 are bound in that
            // order, they use IDs TWO, THREE, FOUR and FIVE, and the next ad row starts again at
            // TWO. Because the counter follows bind order, a row that is bound again after
            // scrolling can get a different ID.
            if (position % 4 == 0) {
                switch (adCounter) {
                    case 0:
                        NativeAdHelper.showNativeAdWithId(context, holder.adContainer, new AppPrefrence(context).getAM_NATIVE_TWO());
                        adCounter++;
                        Log.e("listADD", "item 1: " + adCounter);
                        break;
                    case 1:
                        NativeAdHelper.showNativeAdWithId(context, holder.adContainer, new AppPrefrence(context).getAM_NATIVE_THREE());
                        adCounter++;
                        Log.e("listADD", "item 2: " + adCounter);
                    break;
                    case 2:
                        NativeAdHelper.showNativeAdWithId(context, holder.adContainer, new AppPrefrence(context).getAM_NATIVE_FOUR());
                        adCounter++;
                        Log.e("listADD", "item 3: " + adCounter);
                    break;
                    case 3:
                        NativeAdHelper.showNativeAdWithId(context, holder.adContainer, new AppPrefrence(context).getAM_NATIVE_FIVE());
                    // Wraps the cycle back to the first ad unit ID.
                    adCounter = 0;
                        Log.e("listADD", "item 3: " + adCounter);
                    break;

                }
                  
                holder.adContainer.setVisibility(View.VISIBLE);
            } else {

                // Hidden on every non-ad row, because a recycled view may still show the ad
                // container from an earlier ad row.
                holder.adContainer.setVisibility(View.GONE);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound, not the holder's current
                // adapter position.
                Intent intent = new Intent(context, SportsPlayActivity.class);
                intent.putExtra("id", items.get(position).getId());
                intent.putExtra("category", category);
                // If a SportsPlayActivity is already in the task, the activities above it are
                // cleared instead of a new one being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        });
    }

    // Return the size of your data set (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return items.size();
    }
}
