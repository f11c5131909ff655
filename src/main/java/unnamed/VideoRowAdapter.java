/*
 * Base adapter for video cards with an image and a title, generic over the item type. Subclasses
 * supply idOf, titleOf and imageOf, and the constructor fixes the play screen class and the row
 * layout. Binding loads the image with Glide, center-cropped with a pastel placeholder, and sets
 * the title when the layout has one. A tap starts the play screen with the item's id and the
 * adapter's category. items is read by reference at each bind and count.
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
 * The videos of one category of a section, each with its image and title; a tap opens the video
 * in the section's play screen (extras "id" and "category").
 */
public abstract class VideoRowAdapter<T> extends RecyclerView.Adapter<VideoRowAdapter.ViewHolder> {
    public Context context;
    public List<T> items;
    public String category;
    /**
     * Used only as the target of the launch Intent, so it must be an Activity declared in the
     * manifest.
     */
    private final Class<?> playScreen;
    /**
     * The layout resource inflated for every row; it must contain ivThum, while tvName is
     * optional.
     */
    private final int layout;

    protected VideoRowAdapter(Context context, List<T> items, String category, Class<?> playScreen, int layout) {
        this.context = context;
        this.items = items;
        this.category = category;
        this.playScreen = playScreen;
        this.layout = layout;
    }

    protected abstract String idOf(T item);

    protected abstract String titleOf(T item);

    protected abstract String imageOf(T item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = items.get(position);
        Glide.with(context).load(imageOf(item)).centerCrop().placeholder(R.color.pastelBlueDark).into(holder.thumbnail);
        // Layouts without tvName leave titleText null, so the title is skipped instead of
        // throwing.
        if (holder.titleText != null) {
            holder.titleText.setText(titleOf(item));
        }
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, playScreen);
            // These two extra keys, "id" and "category", are the contract with the play screen,
            // which must read them under exactly these names.
            intent.putExtra("id", idOf(item));
            intent.putExtra("category", category);
            // setFlags replaces any other flags. CLEAR_TOP closes the activities above an existing
            // instance of the play screen in the task, so repeated taps don't stack screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.ivThum);
            titleText = itemView.findViewById(R.id.tvName);
        }
    }
}
