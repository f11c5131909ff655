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
 * The prices of one movie offer: provider and price; a tap opens the offer.
 */
public class PriceAdapter extends RecyclerView.Adapter<PriceAdapter.ViewHolder> {
    public Context context;
    public List<MovieDetailsResponse.Movie.Details.Offer.Price> items;

    public PriceAdapter(Context context, List<MovieDetailsResponse.Movie.Details.Offer.Price> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_text_pair, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MovieDetailsResponse.Movie.Details.Offer.Price item = items.get(position);
        holder.firstText.setText(item.getProvider());
        holder.secondText.setText(item.getPrice());
        holder.itemView.setOnClickListener(v -> AppUtils.openInChromeTab(context, item.getUrl()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView firstText;
        public TextView secondText;

        public ViewHolder(View itemView) {
            super(itemView);
            firstText = itemView.findViewById(R.id.tvName);
            secondText = itemView.findViewById(R.id.tvDetail);
        }
    }
}
