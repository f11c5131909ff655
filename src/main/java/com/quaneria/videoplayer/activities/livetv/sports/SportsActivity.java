/*
 * Builds the sports home screen: a horizontal category strip, an auto-scrolling slider and one
 * horizontal item row per category. When online, onCreate calls loadCategories, whose response
 * fills the strip and, for each category in order, inflates a hidden row into subItemsContainer
 * and starts loadSubItems for it. Each row's response finds its row by index, then bindSubItems
 * fills it with an adapter, title, view-all link to AllSportsActivity and, on some rows, a native
 * ad. The first category's items also feed the slider. The search icon opens SearchSportsActivity
 * with the category "sports".
 */
package com.quaneria.videoplayer.activities.livetv.sports;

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
import unnamed.NativeAdHelper;
import unnamed.RequestParams;
import unnamed.RetrofitClient;
import unnamed.SliderAdapter;
import unnamed.SportsRelatedAdapter;
import unnamed.SportsRelatedResponse;

public class SportsActivity extends BaseActivity {

    /**
     * Child i of subItemsContainer is the row for category i; loadSubItems finds its row by that
     * index.
     */
    public LinearLayout sliderContainer, categoryContainer, subItemsContainer, loadingLayout;
    public TextView noDataView;
    public AutoViewPager viewPager;
    public RecyclerView categoryRecycler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sports);

        ((TextView) findViewById(R.id.tvTitle)).setText(getString(R.string.sports));
        initViews();
        AdManager.loadInterstitialAd(SportsActivity.this);
        AdManager.loadBannerAds(SportsActivity.this);
        NativeAdHelper.showNativeBannerAd(this,findViewById(R.id.nativeBannerContainer),findViewById(R.id.adsCard));

        // Offline, no request is made; the loading layout is swapped for the no-internet text.
        if (AppUtils.isNetworkAvailable(SportsActivity.this)) {
            loadCategories();
        } else {
            loadingLayout.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            noDataView.setText(getString(R.string.no_internet));
        }
    }

    public final void loadCategories() {
        ApiService service = RetrofitClient.getInstance().create(ApiService.class);

        Call<CategoryListResponse> categoryCall = service.getCategories("sports");
        categoryCall.enqueue(new Callback<CategoryListResponse>() {
            @Override
            public void onResponse(Call<CategoryListResponse> call, Response<CategoryListResponse> response) {
                List<String> categories;
                if (response.body() != null) {
                    categories = new ArrayList<>();
                    // Rows are added in category order, so the index passed to each request
                    // matches the position of its inflated row.
                    for (int i = 0; i < response.body().getCategories().size(); i++) {
                        categories.add((String) response.body().getCategories().get(i));
                        addSubLayout(response.body().getCategories().get(i).toString(), i);
                    }
                    // The loading layout is hidden once the strip is set up, before any row's
                    // items have arrived.
                    setupCategoryList(categories);
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                    noDataView.setText(getString(R.string.no_data_found));
                }
            }

            @Override
            public void onFailure(Call<CategoryListResponse> call, Throwable t) {
                Log.e("TAG", t.toString());
                loadingLayout.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
                noDataView.setText(getString(R.string.no_data_found));
            }
        });
    }

    public void initViews() {
        loadingLayout = findViewById(R.id.llLoading);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataView = findViewById(R.id.tvNoData);
        sliderContainer = findViewById(R.id.llHomeSilder);
        // The slider and category strip start hidden; setupSlider and setupCategoryList show them
        // once data arrives.
        sliderContainer.setVisibility(View.GONE);
        viewPager = findViewById(R.id.viewPager);
        categoryContainer = findViewById(R.id.llCategory);
        categoryContainer.setVisibility(View.GONE);
        categoryRecycler = findViewById(R.id.rvCategory);
        subItemsContainer = findViewById(R.id.llChaildView);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.ivSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing search screen in the task is reused
                // and anything above it is closed.
                startActivity(new Intent(SportsActivity.this, SearchSportsActivity.class).putExtra("category", "sports").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }

    /**
     * Requests the "HomeScreen" selection for one category, unlike the "all" type used for the
     * full paged list.
     */
    public final void loadSubItems(String category, int index) {
        ApiService service = RetrofitClient.getInstance().create(ApiService.class);
        RequestParams params = new RequestParams();
        try {
            params.put("category", category);
            params.put("type", "HomeScreen");
        } catch (Exception e) {
        }
        Call<SportsRelatedResponse> movieCall = service.getSportsRelated(params);
        movieCall.enqueue(new Callback<SportsRelatedResponse>() {
            @Override
            public void onResponse(Call<SportsRelatedResponse> call, Response<SportsRelatedResponse> response) {
                // A null body or a failure leaves the row hidden, as addSubLayout inflated it, and
                // leaves the slider unset if it was row 0.
                if (response.body() == null) {
                    return;
                }
                // Only the first category feeds the slider, so the slider appears when that row's
                // response arrives.
                if (index == 0) {
                    setupSlider(response.body().getItems(), category);
                }
                // This runs on the main thread after the whole category loop has finished, so
                // addView has already placed the row even though the request was queued before it.
                View itemView = subItemsContainer.getChildAt(index);
                bindSubItems(itemView, response.body().getItems(), category, index);
            }

            @Override
            public void onFailure(Call<SportsRelatedResponse> call, Throwable t) {
                Log.e("TAG", t.toString());
            }

        });
    }

    /**
     * Inflates one hidden row without a parent, queues its data request, then appends the row; any
     * exception inside is ignored.
     */
    public void addSubLayout(String category, int position) {
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = inflater.inflate(R.layout.item_sub_layout, null);
            itemView.setVisibility(View.GONE);
            loadSubItems(category, position);
            subItemsContainer.addView(itemView);
        } catch (Exception e) {
        }
    }

    /**
     * Reveals the strip and binds the category names to a horizontal adapter.
     */
    public final void setupCategoryList(List<String> categories) {
        categoryContainer.setVisibility(View.VISIBLE);
        LinearLayoutManager llm = new LinearLayoutManager(SportsActivity.this, LinearLayoutManager.HORIZONTAL, false);
        categoryRecycler.setLayoutManager(llm);
        CategoryAdapter adapter = new CategoryAdapter(this, categories, "soprts");
        categoryRecycler.setAdapter(adapter);
    }

    /**
     * Reveals the slider container and gives the pager an adapter over the first category's items.
     */
    public final void setupSlider(List<SportsRelatedResponse.SportsRelatedItem> sliderData, String category) {
        sliderContainer.setVisibility(View.VISIBLE);
        SliderAdapter adapter = new SliderAdapter(this, sliderData, category);
        viewPager.setAdapter(adapter);
    }

    /**
     * Chooses which of four native ad ids the next ad row uses, stepping 0, 1, 2, 3 and back to 0.
     */
    public int adCounter = 0;

    public final void bindSubItems(View view, List<SportsRelatedResponse.SportsRelatedItem> items, String categoryName, int position) {
        RecyclerView recyclerView = view.findViewById(R.id.rvSubItems);
        TextView categoryTitle = view.findViewById(R.id.tvCategory);
        TextView viewAll = view.findViewById(R.id.tvViewAll);
        // Rows 1, 5, 9, ... carry a native ad, cycling through four ad unit ids
        if (position % 4 == 1) {
            // Rows take ids in the order their responses arrive, not by position; e.g. if row 5
            // answers before row 1, row 5 gets the first id.
            if (adCounter == 0) {
                NativeAdHelper.showNativeAdWithId(this, (ViewGroup) view.findViewById(R.id.nativeContainer), new AppPrefrence(this).getAM_NATIVE_TWO());
                adCounter++;
                Log.e("listADD", "item 1: " + adCounter);
            } else if (adCounter == 1) {
                NativeAdHelper.showNativeAdWithId(this, (ViewGroup) view.findViewById(R.id.nativeContainer), new AppPrefrence(this).getAM_NATIVE_THREE());
                adCounter++;
                Log.e("listADD", "item 2: " + adCounter);
            } else if (adCounter == 2) {
                NativeAdHelper.showNativeAdWithId(this, (ViewGroup) view.findViewById(R.id.nativeContainer), new AppPrefrence(this).getAM_NATIVE_FOUR());
                adCounter++;
                Log.e("listADD", "item 3: " + adCounter);
            } else if (adCounter == 3) {
                NativeAdHelper.showNativeAdWithId(this, (ViewGroup) view.findViewById(R.id.nativeContainer), new AppPrefrence(this).getAM_NATIVE_FIVE());
                adCounter = 0;
                Log.e("listADD", "item 4: " + adCounter);
            }
            view.findViewById(R.id.nativeContainer).setVisibility(View.VISIBLE);
        } else {
            // Rows without an ad hide the container, since every inflated row includes one.
            view.findViewById(R.id.nativeContainer).setVisibility(View.GONE);
        }
        viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category name serves as both the screen title and the category sent to
                // AllSportsActivity.
                openAllSports(categoryName, categoryName);
            }
        });
        // A row with items shows itself and the container; an empty row hides only itself.
        if (items.size() != 0) {
            view.setVisibility(View.VISIBLE);
            subItemsContainer.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        // The row's adapter and title are bound even when the row is hidden for having no items.
        LinearLayoutManager llm = new LinearLayoutManager(SportsActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(llm);
        SportsRelatedAdapter adapter = new SportsRelatedAdapter(this, items, categoryName, true);
        recyclerView.setAdapter(adapter);
        categoryTitle.setText(categoryName);
    }

    /**
     * Opens the paged full list for one category; FLAG_ACTIVITY_CLEAR_TOP closes screens above an
     * existing instance in the task.
     */
    public final void openAllSports(String title, String category) {
        Intent intent = new Intent(SportsActivity.this, AllSportsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("category", category);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Back navigation is handed to AdManager instead of the default behaviour.
     */
    @Override
    public void onBackPressed() {
        AdManager.handleBackPressed(SportsActivity.this);
    }
}
