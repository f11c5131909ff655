/*
 * Supplies ViewPager pages for a list of slider items. Each page is a freshly inflated view whose
 * image Glide loads from the item's URL, and tapping it opens MoviePlayActivity for that item.
 * Pages are created on demand and removed when the pager discards them; the page view itself is
 * the key object the pager tracks.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import androidx.viewpager.widget.PagerAdapter;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quaneria.videoplayer.R;
import com.quaneria.videoplayer.activities.livetv.MoviePlayActivity;

import java.util.List;

public class ImageSliderAdapter extends PagerAdapter {
    public Context context;
    public List<PopularResponse.SliderItem> items;

    public ImageSliderAdapter(Context context, List<PopularResponse.SliderItem> images) {
        this.context = context;
        this.items = images;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_slider, container, false);
        final ImageView imageView = inflate.findViewById(R.id.ivThum);
        // Glide first shows a thumbnail at 5 percent of full size over a colour placeholder, then
        // cross-fades to the full image, center-cropped.
        Glide.with(this.context).load(this.items.get(position).getImageUrl()).thumbnail(0.05f).transition(DrawableTransitionOptions.withCrossFade()).centerCrop().placeholder(R.color.pastelBlueDark).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MoviePlayActivity.class);
                // position is fixed when the page is created, so the id comes from that index of
                // items as the list stands at tap time.
                intent.putExtra("id", items.get(position).getId());
                intent.putExtra("category", "popular");
                // Activities above an existing MoviePlayActivity are cleared.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        });
        container.addView(inflate);
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
