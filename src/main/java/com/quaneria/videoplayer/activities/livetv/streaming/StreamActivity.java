/*
 * Builds a streaming home screen from several asynchronous API calls. One call fetches a category
 * list, one fetches the first category's content to fill both a shuffled slider and a horizontal
 * row, and one fetches the second category's row. Each returned category name also gets an
 * inflated sub-row appended to childViewContainer and its own content request; when that request
 * returns, the row at the same index is filled and shown only if it has items. onCreate must call
 * initViews before loadHomeData, because every callback writes to the view fields that initViews
 * assigns. Row titles and view-all links open AllStreamActivity, and the search icon opens
 * SearchStreamActivity.
 */
package com.quaneria.videoplayer.activities.livetv.streaming;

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

import com.santalu.autoviewpager.AutoViewPager;
import com.sdk.ads.sdkData.AppPrefrence;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.quaneria.videoplayer.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CategoryAdapter;
import unnamed.StreamMovieAdapter;
import unnamed.StreamCatalog;
import unnamed.CategoryListResponse;
import unnamed.NativeAdHelper;
import unnamed.RequestParams;
import unnamed.RetrofitClient;
import unnamed.SliderAdapter;

public class StreamActivity extends BaseActivity {

    LinearLayout loadingLayout;
    TextView noDataText;
    LinearLayout sliderLayout;
    AutoViewPager sliderPager;
    DotsIndicator dotsIndicator;
    LinearLayout categoryLayout;
    RecyclerView categoryRecyclerView;
    LinearLayout moviesLayout;
    TextView moviesTitle;
    RecyclerView moviesRecyclerView;
    LinearLayout showContainer;
    TextView showTitle;
    RecyclerView showRecyclerView;
    LinearLayout childViewContainer;


    /**
     * Index 0 drives both the slider and the first fixed row, and index 1 drives the second fixed
     * row. Each value is sent as the "category" request parameter and also passed to the adapters
     * and view-all links.
     */
    String[] categories = {"Movies", "Series"};
    /**
     * Always empty here; it is passed unchanged to every StreamMovieAdapter built on this screen.
     */
    String query = "";

    // Rotates through the four native ad units
    private int adSlotIndex = 0;

    /**
     * The child is appended synchronously after its request is queued, so by the time the callback
     * runs, the child sits at the same index as the category in the loop. The child starts GONE
     * and only setupSubItem can reveal it. Any exception during inflation is swallowed, so that
     * category simply gets no row.
     */
    public void addSubItemView(String category, int position) {
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View childView = inflater.inflate(R.layout.item_sub_layout, null);
            childView.setVisibility(View.GONE);
            loadCategoryItems(category, position);
            childViewContainer.addView(childView);
        } catch (Exception ignore) {
        }
    }

    /**
     * Fires three independent requests whose callbacks can arrive in any order. Only the category
     * request reports a null body or failure to the user; the two fixed-row requests leave their
     * sections hidden in either case.
     */
    private void loadHomeData() {
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
        Call<CategoryListResponse> categoryCall = apiService.categories();
        categoryCall.enqueue(new Callback<CategoryListResponse>() {
            @Override
            public void onResponse(Call<CategoryListResponse> call, Response<CategoryListResponse> response) {
                if (!(response.body() == null)) {
                    List<String> listItem = new ArrayList<>();
                    for (int i = 0; i < response.body().getCategories().size(); i++) {
                        listItem.add(response.body().getCategories().get(i));
                        // Every category name feeds both the horizontal category strip and its own
                        // sub-row request. For example, three categories produce three queued
                        // requests and three children at indices 0, 1 and 2.
                        addSubItemView(response.body().getCategories().get(i).toString(), i);
                    }
                    // The strip is built only after the loop, so it holds the full list in server
                    // order.
                    setupCategoryList(listItem);
                } else {
                    // A null body means no sub-rows were requested, so the loading view is hidden
                    // here instead of by loadCategoryItems.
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
                noDataText.setText(R.string.no_data_found);
            }
        });

        RequestParams movieParams = new RequestParams();
        try {
            movieParams.put("category", categories[0]);
            movieParams.put("type", "HomeScreen");
        } catch (Exception ignored) {
        }

        Call<StreamCatalog> movies = apiService.content(movieParams);
        movies.enqueue(new Callback<StreamCatalog>() {
            @Override
            public void onResponse(Call<StreamCatalog> call, Response<StreamCatalog> response) {
                // The same list is shuffled and then handed to both the slider and the movies
                // list, so both see it in the shuffled order. A null body leaves both hidden.
                if (response.body() == null) {
                    return;
                }
                List<StreamCatalog.StreamItem> itemList = response.body().getItems();
                Collections.shuffle(itemList);
                setupSlider(itemList);
                setupMoviesList(response.body().getItems(), categories[0]);
            }

            @Override
            public void onFailure(Call<StreamCatalog> call, Throwable t) {
            }
        });
        RequestParams showParams = new RequestParams();
        try {
            showParams.put("category", categories[1]);
            showParams.put("type", "HomeScreen");
        } catch (Exception ignored) {
        }
        Call<StreamCatalog> shows = apiService.content(showParams);
        shows.enqueue(new Callback<StreamCatalog>() {
            @Override
            public void onResponse(Call<StreamCatalog> call, Response<StreamCatalog> response) {
                if (response.body() == null) {
                    return;
                }
                setupShowList(response.body().getItems(), categories[1]);
            }

            @Override
            public void onFailure(Call<StreamCatalog> call, Throwable t) {
            }
        });
    }

    /**
     * Puts the screen into its loading state: the loading view is visible and the slider,
     * category, movies and show sections are GONE until their data arrives. childViewContainer and
     * noDataText keep whatever visibility the layout gives them.
     */
    void initViews() {
        loadingLayout = findViewById(R.id.llLoading);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataText = findViewById(R.id.tvNoData);
        sliderLayout = findViewById(R.id.llSilder);
        sliderLayout.setVisibility(View.GONE);
        sliderPager = findViewById(R.id.viewPager);
        dotsIndicator = findViewById(R.id.dots_indicator);
        categoryLayout = findViewById(R.id.llCategory);
        categoryLayout.setVisibility(View.GONE);
        categoryRecyclerView = findViewById(R.id.rvCategory);
        moviesLayout = findViewById(R.id.llMovies);
        moviesLayout.setVisibility(View.GONE);
        moviesTitle = findViewById(R.id.tvMovies);
        moviesRecyclerView = findViewById(R.id.rvMovies);
        showContainer = findViewById(R.id.llShow);
        showContainer.setVisibility(View.GONE);
        showTitle = findViewById(R.id.tvShow);
        showRecyclerView = findViewById(R.id.rvShow);
        childViewContainer = findViewById(R.id.llChaildView);

        findViewById(R.id.ivBack).setOnClickListener(view -> onBackPressed());
        // Search is always opened with the fixed category "streaming" and FLAG_ACTIVITY_CLEAR_TOP.
        findViewById(R.id.ivSearch).setOnClickListener(view -> startActivity(new Intent(StreamActivity.this, SearchStreamActivity.class)
                .putExtra("category", "streaming").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));

    }

    /**
     * position is the index of the child that addSubItemView appended for this category, and the
     * callback uses it to find that row again.
     */
    private void loadCategoryItems(String category, int position) {
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
        RequestParams param = new RequestParams();
        try {
            param.put("category", category);
            param.put("type", "HomeScreen");
        } catch (Exception ignored) {
        }
        Call<StreamCatalog> movies = apiService.content(param);
        movies.enqueue(new Callback<StreamCatalog>() {
            @Override
            public void onResponse(Call<StreamCatalog> call, Response<StreamCatalog> response) {
                if (response.body() == null) {
                    // A null body is routed through the failure branch, so both cases end with the
                    // loading view hidden and the no-data text shown.
                    onFailure(call, null);
                    return;
                }
                List<StreamCatalog.StreamItem> items = response.body().getItems();
                // Relies on the container's children being in the same order as the category loop.
                View child = childViewContainer.getChildAt(position);
                setupSubItem(child, items, category, position);
                // Hides the loading view when the first successful sub-row response arrives,
                // whichever category it belongs to.
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<StreamCatalog> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                noDataText.setText(getString(R.string.no_data_found));
            }
        });
    }

    /**
     * The "stream" argument is passed to CategoryAdapter as given; its effect lies inside that
     * adapter.
     */
    private void setupCategoryList(List<String> list) {
        categoryLayout.setVisibility(View.VISIBLE);
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        CategoryAdapter categoryAdapter = new CategoryAdapter(this, list, "stream");
        categoryRecyclerView.setAdapter(categoryAdapter);
    }

    private void setupMoviesList(List<StreamCatalog.StreamItem> item, String category) {
        moviesLayout.setVisibility(View.VISIBLE);
        moviesRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        StreamMovieAdapter contentAdapter = new StreamMovieAdapter(this, item, category, query, true);
        moviesRecyclerView.setAdapter(contentAdapter);
        // Uses the category string for both the title and the category of the full list.
        moviesTitle.setOnClickListener(view -> openAllStreams(category, category));
    }

    /**
     * Fills one inflated sub-row with its heading, optional native ad, view-all link and
     * horizontal content list.
     */
    private void setupSubItem(View view, List<StreamCatalog.StreamItem> item, String category, int position) {
        RecyclerView mRecyclerView = view.findViewById(R.id.rvSubItems);
        TextView textView = view.findViewById(R.id.tvCategory);
        textView.setText(category);
        TextView viewAll = view.findViewById(R.id.tvViewAll);

        // Only rows at positions 1, 5, 9 and so on get an ad; for example, positions 0, 2, 3 and 4
        // hide the container. Which ad unit a row gets depends on the order responses arrive, not
        // on position: the first ad row to return uses NATIVE_TWO, the next NATIVE_THREE, then
        // FOUR, then FIVE, and the fifth wraps back to TWO.
        if (position % 4 == 1) {
            if (adSlotIndex == 0) {
                NativeAdHelper.showNativeAdWithId(this, view.findViewById(R.id.nativeContainer), new AppPrefrence(this).getAM_NATIVE_TWO());
                adSlotIndex = adSlotIndex + 1;
                Log.e("listADD", "item 1: " + adSlotIndex);
            } else if (adSlotIndex == 1) {
                NativeAdHelper.showNativeAdWithId(this, view.findViewById(R.id.nativeContainer), new AppPrefrence(this).getAM_NATIVE_THREE());
                adSlotIndex = adSlotIndex + 1;
                Log.e("listADD", "item 2: " + adSlotIndex);
            } else if (adSlotIndex == 2) {
                NativeAdHelper.showNativeAdWithId(this, view.findViewById(R.id.nativeContainer), new AppPrefrence(this).getAM_NATIVE_FOUR());
                adSlotIndex = adSlotIndex + 1;
                Log.e("listADD", "item 3: " + adSlotIndex);
            } else if (adSlotIndex == 3) {
                NativeAdHelper.showNativeAdWithId(this, view.findViewById(R.id.nativeContainer), new AppPrefrence(this).getAM_NATIVE_FIVE());
                adSlotIndex = 0;
                Log.e("listADD", "item 4: " + adSlotIndex);
            }
            view.findViewById(R.id.nativeContainer).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.nativeContainer).setVisibility(View.GONE);
        }

        viewAll.setOnClickListener(view1 -> openAllStreams(category, category));

        // An empty list keeps this row hidden, while any non-empty row also reveals the shared
        // container. The adapter is attached in both cases.
        if (item.size() != 0) {
            view.setVisibility(View.VISIBLE);
            childViewContainer.setVisibility(View.VISIBLE);
        } else{
            view.setVisibility(View.GONE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        StreamMovieAdapter contentAdapter = new StreamMovieAdapter(this, item, category, query, true);
        mRecyclerView.setAdapter(contentAdapter);

    }

    private void setupShowList(List<StreamCatalog.StreamItem> item, String category) {
        showContainer.setVisibility(View.VISIBLE);
        showRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        StreamMovieAdapter contentAdapter = new StreamMovieAdapter(this, item, category, query, true);
        showRecyclerView.setAdapter(contentAdapter);
        showTitle.setOnClickListener(view1 -> openAllStreams(category, category));
    }

    /**
     * Receives the list after it has been shuffled in place. The dots indicator is bound only
     * after the pager has its adapter.
     */
    private void setupSlider(List<StreamCatalog.StreamItem> item) {
        sliderLayout.setVisibility(View.VISIBLE);
        SliderAdapter adapter = new SliderAdapter(this, item);
        sliderPager.setAdapter(adapter);
        dotsIndicator.setViewPager(sliderPager);
    }

    /**
     * Each caller passes the same category string for both title and category.
     */
    private void openAllStreams(String title, String category) {
        Intent intent = new Intent(this, AllStreamActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("category", category);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so whether the screen closes is decided by
        // AdManager.handleBackPressed. The back icon set in initViews routes through here as well.
        AdManager.handleBackPressed(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before setContentView, so the layout is inflated without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_stream);
        TextView title = findViewById(R.id.tvTitle);
        title.setText(getString(R.string.streaming));
        initViews();
        AdManager.loadInterstitialAd(this);
        AdManager.loadInterstitialAd(this);
        NativeAdHelper.showNativeBannerAd(this, findViewById(R.id.nativeBannerContainer), findViewById(R.id.adsCard));
        // When offline, no requests are made and the no-internet message replaces the loading
        // view.
        if (AppUtils.isNetworkAvailable(this)) {
            loadHomeData();
        } else {
            loadingLayout.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText(getString(R.string.no_internet));
        }
    }
}
