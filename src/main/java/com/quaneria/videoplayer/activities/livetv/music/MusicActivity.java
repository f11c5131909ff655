/*
 * Builds the music home screen. Once the category list arrives, each category name gets a hidden
 * row inflated into childContainer and its own HomeScreen items request. When a request returns,
 * the row at the same index is filled with a horizontal item list, an optional native ad and a
 * View All link that opens AllMusicActivity. The category names are also shown as a horizontal
 * list through CategoryAdapter. The search icon opens SearchMusicActivity for the "music"
 * category. The field adIndex is shared by all rows and rotates the native ad id each time an ad
 * row is bound.
 */
package com.quaneria.videoplayer.activities.livetv.music;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.ads.sdkData.AppPrefrence;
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
import unnamed.MusicRelatedAdapter;
import unnamed.MusicRelatedResponse;
import unnamed.NativeAdHelper;
import unnamed.RequestParams;
import unnamed.RetrofitClient;

public class MusicActivity extends BaseActivity {

    /**
     * Full-screen loading indicator, visible from initViews until the category response or failure
     * arrives.
     */
    public LinearLayout loadingLayout;

    public LinearLayout categoryContainer;

    public RecyclerView categoryList;

    public TextView noDataText;

    /**
     * Holds one inflated row per category, in the same order as the category list, so a row's
     * child index equals its category index.
     */
    public LinearLayout childContainer;

    @Override
    public void onBackPressed() {

        AdManager.handleBackPressed(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_music);

        ((TextView) findViewById(R.id.tvTitle)).setText(getString(R.string.music));

        initViews();

        AdManager.loadInterstitialAd(this);
        AdManager.loadBannerAds(this);
        NativeAdHelper.showNativeBannerAd(this,findViewById(R.id.nativeBannerContainer),findViewById(R.id.adsCard));


        // Without a network, no request is made and the no-internet message replaces the loading
        // indicator.
        if (AppUtils.isNetworkAvailable(this)) {
            loadCategories();
        } else {
            loadingLayout.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText(getString(R.string.no_internet));
        }
    }

    public final void loadCategories() {

        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);

        Call<CategoryListResponse> fetchCategory = apiService.fetchCategories();

        fetchCategory.enqueue(new Callback<CategoryListResponse>() {
            @Override
            public void onResponse(Call<CategoryListResponse> call, Response<CategoryListResponse> response) {

                // A null body shows the no-data message instead of any rows.
                if (response.body() != null) {
                    List<String> categories = new ArrayList<>();
                    // The loop index i links each category to its row and to its pending request.
                    for (int i = 0; i < response.body().getCategories().size(); i++) {
                        categories.add(response.body().getCategories().get(i));
                        // Each call adds a row and starts that category's item request.
                        addSubView(response.body().getCategories().get(i).toString(), i);
                    }

                    // The same names feed the horizontal category list at the top.
                    showCategories(categories);

                    // The loading indicator is hidden once the rows are queued, while their item
                    // requests may still be pending.
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                    noDataText.setText(getString(R.string.no_data_found));
                }
            }

            @Override
            public void onFailure(Call<CategoryListResponse> call, Throwable t) {
                Log.e("TAG", t.toString());
                loadingLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                noDataText.setText(getString(R.string.no_data_found));
            }
        });
    }

    public void initViews() {

        loadingLayout = findViewById(R.id.llLoading);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataText = findViewById(R.id.tvNoData);


        categoryContainer = findViewById(R.id.llCategory);
        // Kept hidden until showCategories has a list to show.
        categoryContainer.setVisibility(View.GONE);

        categoryList = findViewById(R.id.rvCategory);
        childContainer = findViewById(R.id.llChaildView);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewById(R.id.ivSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The search screen always gets the fixed category "music"; CLEAR_TOP drops any
                // activities above an existing instance of it.
                startActivity(new Intent(MusicActivity.this, SearchMusicActivity.class)
                        .putExtra("category", "music")
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }


    /**
     * Requests one category's HomeScreen items; index identifies which row in childContainer the
     * result belongs to.
     */
    public final void loadSubItems(final String category, final int index) {

        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);

        RequestParams searchReq = new RequestParams();
        try {
            searchReq.put("category", category);
            searchReq.put("type", "HomeScreen");
        } catch (Exception e) {
        }

        Call<MusicRelatedResponse> fetchItems = apiService.fetchMusicItems(searchReq);

        fetchItems.enqueue(new Callback<MusicRelatedResponse>() {
            @Override
            public void onResponse(Call<MusicRelatedResponse> call, Response<MusicRelatedResponse> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable("HTTP " + response.code()));
                    return;
                }
                // The row is found by position, relying on addSubView having added exactly one row
                // per category in list order.
                View view = childContainer.getChildAt(index);
                bindCategoryRow(view, response.body().getItems(), category, index);
            }

            @Override
            public void onFailure(Call<MusicRelatedResponse> call, Throwable t) {
                // On failure the row is left as inflated, which is GONE, so that category simply
                // does not appear.
                Log.e("TAG", t.toString());
            }
        });
    }

    /**
     * Inflates a category row with no parent and keeps it hidden until bindCategoryRow finds items
     * for it. The item request is enqueued just before the row is added; the callback later looks
     * the row up by the same index.
     */
    public void addSubView(final String category, final int index) {
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.item_sub_layout, null);
            view.setVisibility(View.GONE);
            loadSubItems(category, index);
            childContainer.addView(view);
        } catch (Exception e) {
        }
    }

    /**
     * The list scrolls horizontally and is built once from the full set of names.
     */
    public final void showCategories(List<String> categories) {

        categoryContainer.setVisibility(View.VISIBLE);

        categoryList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        CategoryAdapter adapter = new CategoryAdapter(this, categories, "music");
        categoryList.setAdapter(adapter);
    }

    /**
     * Fills one row: its title, an optional native ad, the View All link, its visibility and a
     * horizontal item list.
     */
    public final void bindCategoryRow(View view, List<MusicRelatedResponse.MusicRelatedItem> items,
                                 final String category, int index) {

        RecyclerView subItemsList = view.findViewById(R.id.rvSubItems);
        ((TextView) view.findViewById(R.id.tvCategory)).setText(category);
        TextView viewAll = view.findViewById(R.id.tvViewAll);

        // Every fourth row shows a native ad, cycling through four ad ids
        if (index % 4 == 1) {
            if (adIndex == 0) {
                NativeAdHelper.showNativeAdWithId(this, view.findViewById(R.id.nativeContainer), new AppPrefrence(this).getAM_NATIVE_TWO());
                adIndex = adIndex + 1;
                Log.e("listADD", "item 1: " +adIndex);
            } else if (adIndex == 1) {
                NativeAdHelper.showNativeAdWithId(this, view.findViewById(R.id.nativeContainer), new AppPrefrence(this).getAM_NATIVE_THREE());
                adIndex = adIndex + 1;
                Log.e("listADD", "item 2: " +adIndex);
            } else if (adIndex == 2) {
                NativeAdHelper.showNativeAdWithId(this, view.findViewById(R.id.nativeContainer), new AppPrefrence(this).getAM_NATIVE_FOUR());
                adIndex = adIndex + 1;
                Log.e("listADD", "item 3: " +adIndex);
            } else if (adIndex == 3) {
                NativeAdHelper.showNativeAdWithId(this, view.findViewById(R.id.nativeContainer), new AppPrefrence(this).getAM_NATIVE_FIVE());
                adIndex = 0;
                Log.e("listADD", "item 4: " +adIndex);
            }
            view.findViewById(R.id.nativeContainer).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.nativeContainer).setVisibility(View.GONE);
        }

        viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category name serves as both the screen title and the category sent with
                // each page request.
                openAllMusic(category, category);
            }
        });

        // An empty result keeps the row hidden, while any non-empty row makes the whole container
        // visible.
        if (items.size() != 0) {
            view.setVisibility(View.VISIBLE);
            childContainer.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

        subItemsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        MusicRelatedAdapter adapter = new MusicRelatedAdapter(this, items, category, true);
        subItemsList.setAdapter(adapter);
    }

    /**
     * Shared across every row binding of this activity; see the rotation in bindCategoryRow.
     */
    public int adIndex = 0;

    /**
     * AllMusicActivity.onCreate reads "title" for its header and "category" for its page requests.
     */
    public final void openAllMusic(String title, String category) {
        Intent intent = new Intent(this, AllMusicActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("category", category);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
