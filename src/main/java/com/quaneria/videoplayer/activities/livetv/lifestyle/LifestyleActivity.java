/*
 * Builds the lifestyle home screen from one category-list request followed by one request per
 * category. For each category name returned, addSection appends a hidden section view to
 * sectionsContainer and loadSection fetches that category's "HomeScreen" items. The full list of
 * names also fills a horizontal category row. When each section's response arrives, it is matched
 * to its view by position and filled with a title, a horizontal item list, a "view all" link to
 * AllLifestyleActivity and, on some sections, a native ad. The first category's items also feed
 * the slider at the top. The search icon opens SearchLifestyleActivity for the "lifestyle"
 * category.
 */
package com.quaneria.videoplayer.activities.livetv.lifestyle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.santalu.autoviewpager.AutoViewPager;
import com.sdk.ads.sdkData.AppPrefrence;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.quaneria.videoplayer.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CategoryAdapter;
import unnamed.CategoryListResponse;
import unnamed.CategoryResponse;
import unnamed.LifestyleAdapter;
import unnamed.NativeAdHelper;
import unnamed.RequestParams;
import unnamed.RetrofitClient;
import unnamed.SliderAdapter;

public class LifestyleActivity extends BaseActivity {
    public LinearLayout loadingLayout;
    public TextView noDataText;
    public LinearLayout sliderContainer;
    public AutoViewPager sliderPager;
    public DotsIndicator sliderIndicator;
    public LinearLayout categoryContainer;
    public RecyclerView categoryList;
    public LinearLayout sectionsContainer;
    /**
     * Steps 0, 1, 2, 3 and back to 0, choosing which of four ad ids the next ad section gets. It
     * is shared across all section responses, so ids are handed out in the order responses arrive,
     * not in section order.
     */
    public int nativeAdIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sports);

        ((TextView) findViewById(R.id.tvTitle)).setText(getString(R.string.lifestyle));

        initViews();

        AdManager.loadInterstitialAd(this);

        AdManager.loadInterstitialAd(this);

        // Fills the banner container and ad card of this screen with a native banner ad,
        // independent of the category data.
        NativeAdHelper.showNativeBannerAd(LifestyleActivity.this,
                (ViewGroup) findViewById(R.id.nativeBannerContainer),
                (ViewGroup) findViewById(R.id.adsCard));

        // Without a network no request is made; the loading layout is replaced by the no-internet
        // message.
        if (AppUtils.isNetworkAvailable(this)) {
            loadCategories();
        } else {
            loadingLayout.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText(getString(R.string.no_internet));
        }
    }

    public void initViews() {
        loadingLayout = findViewById(R.id.llLoading);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataText = findViewById(R.id.tvNoData);
        sliderContainer = findViewById(R.id.llHomeSilder);
        // The slider and the category row stay hidden until the first section's items and the
        // category names arrive.
        sliderContainer.setVisibility(View.GONE);
        sliderPager = findViewById(R.id.viewPager);
        sliderIndicator = findViewById(R.id.dots_indicator);
        categoryContainer = findViewById(R.id.llCategory);
        categoryContainer.setVisibility(View.GONE);
        categoryList = (findViewById(R.id.rvCategory));
        // Holds one section view per category in category order; loadSection finds a section by
        // its child index, so that order must match the category index.
        sectionsContainer = (findViewById(R.id.llChaildView));

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewById(R.id.ivSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search is always scoped to the "lifestyle" category.
                Intent intent = new Intent(LifestyleActivity.this, SearchLifestyleActivity.class).
                        putExtra("category", "lifestyle").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    private void loadCategories() {
        ApiService client = RetrofitClient.getInstance().create(ApiService.class);
        client.getCategories("lifestyle")
                .enqueue(new Callback<CategoryListResponse>() {
                    @Override
                    public void onFailure(Call<CategoryListResponse> call, Throwable t) {
                        Log.e("TAG", t.toString());
                        loadingLayout.setVisibility(View.GONE);
                        noDataText.setVisibility(View.VISIBLE);
                        noDataText.setText(getString(R.string.no_data_found));
                    }

                    @Override
                    public void onResponse(Call<CategoryListResponse> call, Response<CategoryListResponse> response) {
                        // Each name gets its section in the same loop iteration, so section i
                        // belongs to category i.
                        if (response.body() != null) {
                            List<String> categories = new ArrayList<>();
                            for (int i = 0; i < response.body().getCategories().size(); i++) {
                                categories.add(response.body().getCategories().get(i));
                                // loadSection is called inside addSection before the view is
                                // added, but its callback cannot run until this main-thread
                                // callback returns, by which time every section view is already in
                                // the container.
                                addSection(response.body().getCategories().get(i).toString(), i);
                            }
                            // The category row receives the whole name list only after all
                            // sections have been queued.
                            showCategories(categories);

                            // An empty category list hides the loading layout without showing the
                            // no-data text.
                            loadingLayout.setVisibility(View.GONE);
                        } else {
                            loadingLayout.setVisibility(View.GONE);
                            noDataText.setVisibility(View.VISIBLE);
                            noDataText.setText(getString(R.string.no_data_found));
                        }
                    }
                });
    }

    /**
     * Requests the "HomeScreen" items of one category; index ties the result to the section view
     * at that position and marks the first category as the slider's source.
     */
    private void loadSection(final String category, final int index) {
        ApiService client = RetrofitClient.getInstance().create(ApiService.class);
        RequestParams params = new RequestParams();
        try {
            params.put("category", category);
            params.put("type", "HomeScreen");
        } catch (Exception e) {
        }

        client.getCategoryItems(params)
                .enqueue(new Callback<CategoryResponse>() {
                    @Override
                    public void onFailure(Call<CategoryResponse> call, Throwable t) {
                        // On failure the section keeps the GONE visibility that addSection gave
                        // it.
                        Log.e("TAG", t.toString());
                    }

                    @Override
                    public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                        if (response.body() == null) {
                            onFailure(call, new Throwable("HTTP " + response.code()));
                            return;
                        }
                        // Only the first category's items also feed the slider.
                        if (index == 0) {
                            showSlider(response.body().getCategories(), category);
                        }
                        // The child at index is the view that addSection added for this category.
                        View view = sectionsContainer.getChildAt(index);
                        populateSubSection(view, response.body().getCategories(), category, index);
                    }
                });
    }

    /**
     * Inflates one section, hides it, starts its request and appends it, so the container's child
     * count grows by one per category.
     */
    public void addSection(String category, int i) {
        try {
            LayoutInflater inflater =
                    (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflated without a parent, so the root's own layout attributes are not applied;
            // addView later gives the view the container's default layout params.
            @SuppressLint("InflateParams")
            View view = inflater.inflate(R.layout.item_sub_layout, null);
            view.setVisibility(View.GONE);
            loadSection(category, i);

            sectionsContainer.addView(view);
        } catch (Exception e) {
        }
    }

    private void showCategories(List<String> items) {
        categoryContainer.setVisibility(View.VISIBLE);

        // Category names scroll horizontally in a single row.
        categoryList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        CategoryAdapter adapter = new CategoryAdapter(LifestyleActivity.this, items, "lifestyle");
        categoryList.setAdapter(adapter);
    }

    private void showSlider(List<CategoryResponse.CategoryItem> items, String category) {
        sliderContainer.setVisibility(View.VISIBLE);
        SliderAdapter adapter = new SliderAdapter(LifestyleActivity.this, items, category);
        sliderPager.setAdapter(adapter);
        // The dots indicator is bound only after the adapter is set, so its dot count matches the
        // slider's pages.
        sliderIndicator.setViewPager(sliderPager);
    }

    /**
     * items is the section view for position i, data holds its items, and category is used both as
     * the title and for the "view all" screen.
     */
    private void populateSubSection(View items, List<CategoryResponse.CategoryItem> data, final String category, int i) {
        RecyclerView subItemsList = items.findViewById(R.id.rvSubItems);
        TextView title = items.findViewById(R.id.tvCategory);
        title.setText(category);
        TextView viewAll = items.findViewById(R.id.tvViewAll);

        // every fourth section (from the second on) shows a native ad, rotating through four ad ids
        if (i % 4 == 1) {
            // The id depends on the counter at the time this response arrives; for example, if
            // section 5 answers before section 1, section 5 gets the first id and section 1 the
            // second.
            if (nativeAdIndex == 0) {
                NativeAdHelper.showNativeAdWithId(LifestyleActivity.this,
                        (ViewGroup) items.findViewById(R.id.nativeContainer), new AppPrefrence(this).getAM_NATIVE_TWO());

                nativeAdIndex++;
                Log.e("listADD", "item 1: " + nativeAdIndex);
            } else if (nativeAdIndex == 1) {
                NativeAdHelper.showNativeAdWithId(LifestyleActivity.this,
                        (ViewGroup) items.findViewById(R.id.nativeContainer),
                        new AppPrefrence(this).getAM_NATIVE_THREE());

                nativeAdIndex++;
                Log.e("listADD", "item 2: " + nativeAdIndex);
            } else if (nativeAdIndex == 2) {
                NativeAdHelper.showNativeAdWithId(LifestyleActivity.this,
                        (ViewGroup) items.findViewById(R.id.nativeContainer),
                        new AppPrefrence(this).getAM_NATIVE_FOUR());
                nativeAdIndex++;
                Log.e("listADD", "item 3: " + nativeAdIndex);
            } else if (nativeAdIndex == 3) {
                NativeAdHelper.showNativeAdWithId(LifestyleActivity.this,
                        (ViewGroup) items.findViewById(R.id.nativeContainer),
                        new AppPrefrence(this).getAM_NATIVE_FIVE());

                // After the fourth id the counter returns to 0, so the fifth ad section reuses the
                // first id.
                nativeAdIndex = 0;
                Log.e("listADD", "item 4: " + nativeAdIndex);
            }

            // The ad container is made visible right after the ad call, whatever that call does
            // with it.
            items.findViewById(R.id.nativeContainer).setVisibility(View.VISIBLE);
        } else {
            items.findViewById(R.id.nativeContainer).setVisibility(View.GONE);
        }

        viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category name serves both as the title and as the category extra of the
                // full-list screen.
                openAllLifestyle(category, category);
            }
        });

        // An empty section hides only itself; a non-empty one shows itself and the container.
        if (data.size() != 0) {
            items.setVisibility(View.VISIBLE);
            sectionsContainer.setVisibility(View.VISIBLE);
        } else {
            items.setVisibility(View.GONE);
        }

        // The list and its adapter are set up even when data is empty, while the section itself
        // stays hidden.
        subItemsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        LifestyleAdapter adapter = new LifestyleAdapter(this, data, category, true);
        subItemsList.setAdapter(adapter);
    }

    private void openAllLifestyle(String title, String category) {
        Intent intent = new Intent(LifestyleActivity.this, AllLifestyleActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("category", category);
        // With CLEAR_TOP, an instance of the full-list screen already in the task, and anything
        // above it, is cleared before it is started again.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back, both from the system and from the back icon, is passed to AdManager.
        AdManager.handleBackPressed(this);
    }
}
