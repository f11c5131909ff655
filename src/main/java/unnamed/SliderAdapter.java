/*
 * Pages through a list whose element type is not fixed. Each item is one of four response classes,
 * and three instanceof chains, imageOf, idOf and playScreen, pick the poster, the id and the
 * target screen for it. instantiateItem inflates one page per position, loads its image and wires
 * the tap to start the chosen screen with id, category and an empty subcategory. destroyItem
 * removes the page, and isViewFromObject matches a page to its view by identity. Any item that is
 * none of the first three classes is cast to StreamCatalog.StreamItem.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.quaneria.videoplayer.R;
import com.quaneria.videoplayer.activities.livetv.GamePlayActivity;
import com.quaneria.videoplayer.activities.livetv.LifestylePlayActivity;
import com.quaneria.videoplayer.activities.livetv.SportsPlayActivity;
import com.quaneria.videoplayer.activities.livetv.TvShowPlayActivity;
import com.quaneria.videoplayer.activities.livetv.gaming.GameActivity;
import com.quaneria.videoplayer.activities.livetv.streaming.StreamMoviePlayActivity;
import com.quaneria.videoplayer.activities.livetv.streaming.StreamShowPlayActivity;

import java.util.List;

/**
 * The image slider at the top of a section screen: the first items of its first row. A tap opens
 * the item in the play screen of the section that shows the slider.
 */
public class SliderAdapter extends PagerAdapter {
    public Context context;
    /**
     * A List<?>, so one adapter type accepts any of the four item lists. A list of some other type
     * fails at the final cast in imageOf with ClassCastException.
     */
    public List<?> items;
    public String category;

    /**
     * The two-argument form sends "popular" as the category extra.
     */
    public SliderAdapter(Context context, List<?> items) {
        this(context, items, "popular");
    }

    public SliderAdapter(Context context, List<?> items, String category) {
        this.context = context;
        this.items = items;
        this.category = category;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_slider, container, false);
        ImageView imageView = view.findViewById(R.id.ivThum);
        // The item is captured for the tap, so the click uses the item that built this page.
        Object item = items.get(position);
        Glide.with(context).load(imageOf(item)).centerCrop().placeholder(R.color.pastelBlueDark).into(imageView);
        imageView.setOnClickListener(v -> {
            // The category comes from the constructor, not from the item, so a slider built with
            // the short constructor sends "popular" whatever it holds.
            Intent intent = new Intent(context, playScreen(item));
            intent.putExtra("id", idOf(item));
            intent.putExtra("category", category);
            intent.putExtra("subcategory", "");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        });
        // PagerAdapter needs the page added here and a key object returned. Returning the view
        // itself is what lets isViewFromObject compare by identity.
        container.addView(view);
        return view;
    }

    private static String imageOf(Object item) {
        if (item instanceof CategoryResponse.CategoryItem) {
            return ((CategoryResponse.CategoryItem) item).getPosterLink();
        } else if (item instanceof SportsRelatedResponse.SportsRelatedItem) {
            return ((SportsRelatedResponse.SportsRelatedItem) item).getThumbnailUrl();
        } else if (item instanceof PopularResponse.SliderItem) {
            return ((PopularResponse.SliderItem) item).getImageUrl();
        }
        // Anything else is taken to be a StreamItem. A null item passes the cast and then throws
        // NullPointerException at the getter.
        return ((StreamCatalog.StreamItem) item).getThumbnail();
    }

    private static String idOf(Object item) {
        if (item instanceof CategoryResponse.CategoryItem) {
            return ((CategoryResponse.CategoryItem) item).getId();
        } else if (item instanceof SportsRelatedResponse.SportsRelatedItem) {
            return ((SportsRelatedResponse.SportsRelatedItem) item).getId();
        } else if (item instanceof PopularResponse.SliderItem) {
            return ((PopularResponse.SliderItem) item).getId();
        }
        return ((StreamCatalog.StreamItem) item).getId();
    }

    private Class<?> playScreen(Object item) {
        if (item instanceof CategoryResponse.CategoryItem) {
            // The same item class opens one of two screens depending on the host. Only when
            // context is a GameActivity does it go to GamePlayActivity. Any other host, including
            // a context that merely wraps one, gives LifestylePlayActivity.
            return context instanceof GameActivity ? GamePlayActivity.class : LifestylePlayActivity.class;
        } else if (item instanceof SportsRelatedResponse.SportsRelatedItem) {
            return SportsPlayActivity.class;
        } else if (item instanceof PopularResponse.SliderItem) {
            return TvShowPlayActivity.class;
        }
        // As in SearchAdapter, only "show" picks the show screen. Every other type, null included,
        // gives the movie screen.
        return "show".equals(((StreamCatalog.StreamItem) item).getObjectType())
                ? StreamShowPlayActivity.class : StreamMoviePlayActivity.class;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the View that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }
}
