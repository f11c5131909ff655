/*
 * Base adapter for two-line text cards. A subclass supplies the two texts of each item through
 * firstOf and secondOf, and may supply a link through linkOf. onBindViewHolder reads the item at
 * the position, fills tvName and tvDetail of item_text_pair, and attaches a tap handler only when
 * linkOf gives a non-null address. The list is held by reference, so its contents at bind time
 * decide what shows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaneria.videoplayer.R;

import java.util.List;

/**
 * Cards of two texts (a name and its detail); a card with a link opens it when tapped.
 */
public abstract class TextPairAdapter<T> extends RecyclerView.Adapter<TextPairAdapter.ViewHolder> {
    public Context context;
    public List<T> items;

    protected TextPairAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    protected abstract String firstOf(T item);

    protected abstract String secondOf(T item);

    /** The address a tap opens; none by default. */
    protected String linkOf(T item) {
        // Returning null makes onBindViewHolder set no click listener for the item.
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_text_pair, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = items.get(position);
        holder.firstText.setText(firstOf(item));
        holder.secondText.setText(secondOf(item));
        String link = linkOf(item);
        if (link != null) {
            // The lambda captures this item's link, so a tap opens the address of the item bound
            // here.
            holder.itemView.setOnClickListener(v -> AppUtils.openInChromeTab(context, link));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView firstText;
        public TextView secondText;

        public ViewHolder(View itemView) {
            super(itemView);
            firstText = itemView.findViewById(R.id.tvName);
            secondText = itemView.findViewById(R.id.tvDetail);
        }
    }
}
