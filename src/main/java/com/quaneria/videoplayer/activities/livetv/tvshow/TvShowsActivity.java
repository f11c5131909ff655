/*
 * Builds the TV show home screen from two independent API requests started by loadHomeData: one
 * for the category names and one for popular items. The category response fills a horizontal
 * category strip and, for each name, adds a hidden row to childContainer and fires a per-category
 * request whose response binds that row by its position. The popular response feeds both the
 * auto-scrolling slider and a shuffled horizontal row. Rows that receive items become visible,
 * rows at positions 1, 5, 9 and so on carry a native ad, and "view all" links open
 * AllTvShowActivity with the row's category.
 */
package com.quaneria.videoplayer.activities.livetv.tvshow;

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
import com.quaneria.videoplayer.activities.livetv.movies.SearchMovieActivity;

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
import unnamed.CategoryListResponse;
import unnamed.MovieAdapter;
import unnamed.PopularResponse;
import unnamed.NativeAdHelper;
import unnamed.RequestParams;
import unnamed.RetrofitClient;
import unnamed.SliderAdapter;

public class TvShowsActivity extends BaseActivity {

    public TextView noDataText;
    public TextView moviesLabel,categoryTitle;

    public LinearLayout loadingLayout;

    public LinearLayout childContainer;
    public LinearLayout categoryLayout;
    public RecyclerView categoryList;

    public LinearLayout moviesLayout;
    public RecyclerView moviesList;

    public LinearLayout sliderLayout;
    public AutoViewPager sliderPager;
    public DotsIndicator dotsIndicator;

    /**
     * Position in the four-step ad-unit cycle used by bindCategoryRow; it advances once per ad row
     * bound, in the order the row responses arrive, and wraps from 3 back to 0.
     */
    public int nativeAdIndex = 0;

    /**
     * The two requests are enqueued back to back and complete independently, so the category rows,
     * slider and popular row can appear in any order; only the category request hides the loading
     * layout or shows the no-data text.
     */
    public final void loadHomeData() {
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
        apiService.getHomeCategories().enqueue(new Callback<CategoryListResponse>() {
            @Override
            public void onFailure(Call<CategoryListResponse> call, Throwable t) {
                Log.e("TAG", t.toString());
                loadingLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                noDataText.setText(getString(R.string.no_data_found));
            }

            @Override
            public void onResponse(Call<CategoryListResponse> call, Response<CategoryListResponse> response) {
                if (response.body() != null) {
                    List<String> categories = new ArrayList<>();
                    // Each pass records the name for the category strip and appends row i to
                    // childContainer, so child i is meant to match the i-th category; this
                    // correspondence assumes childContainer has no children before the loop.
                    for (int i = 0; i < response.body().getCategories().size(); i++) {
                        categories.add(response.body().getCategories().get(i));
                        addCategoryRow(response.body().getCategories().get(i).toString(), i);
                    }

                    // The category strip is shown and loading hidden only after every row
                    // placeholder has been added.
                    showCategories(categories);
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                    noDataText.setText(getString(R.string.no_data_found));
                }

            }
        });

        RequestParams params = new RequestParams();
        try {
            params.put("category", "popular");
            params.put("type", "HomeScreen");
        } catch (Exception e) {
        }
        apiService.getMovies(params).enqueue(new Callback<PopularResponse>() {
            @Override
            public void onFailure(Call<PopularResponse> call, Throwable t) {
                // A failed popular request is only logged; the slider and popular row stay hidden,
                // since initViews hid them.
                Log.e("TAG", t.toString());
            }

            @Override
            public void onResponse(Call<PopularResponse> call, Response<PopularResponse> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable("HTTP " + response.code()));
                    return;
                }
                showSlider(response.body().getItems());

                List<PopularResponse.SliderItem> items = response.body().getItems();
                // Collections.shuffle permutes this list in place, so the popular row gets a new
                // random order on each load.
                Collections.shuffle(items);
                showMovies(items);
            }
        });

    }

    /**
     * The slider, category and movie sections start hidden and the loading layout visible; each
     * section is shown only by its show method once data arrives.
     */
    public void initViews() {
        loadingLayout = findViewById(R.id.llLoading);
        loadingLayout.setVisibility(View.VISIBLE);

        noDataText = findViewById(R.id.tvNoData);

        sliderLayout = findViewById(R.id.llHomeSilder);
        sliderLayout.setVisibility(View.GONE);

        sliderPager = findViewById(R.id.viewPager);
        dotsIndicator = findViewById(R.id.dots_indicator);

        categoryLayout = findViewById(R.id.llCategory);
        categoryLayout.setVisibility(View.GONE);

        categoryList = findViewById(R.id.rvCategory);

        moviesLayout = findViewById(R.id.llMovies);
        moviesLayout.setVisibility(View.GONE);

        moviesLabel = findViewById(R.id.tvMovies);
        moviesList = findViewById(R.id.rvMovies);

        childContainer = findViewById(R.id.llChaildView);

        categoryTitle = findViewById(R.id.tvMovieCate);
        categoryTitle.setText(getString(R.string.popular_tv_series));

        moviesLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "popular" category sent here is the same category the popular request in
                // loadHomeData uses; FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing
                // instance of the target in the task.
                Intent intent = new Intent(TvShowsActivity.this, AllTvShowActivity.class);
                intent.putExtra("title", "Popular Tv Show");
                intent.putExtra("category", "popular");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        findViewById(R.id.ivBack)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onBackPressed();
                            }
                        });

        findViewById(R.id.ivSearch)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(TvShowsActivity.this, SearchMovieActivity.class).putExtra("category", "tv_series").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            }
                        });
    }

    /**
     * Fires the request for one category row; index is used only when the response arrives, to
     * look the row up by position, and a failed or bodiless response leaves that row hidden.
     */
    public final void loadCategoryItems(String category, int index) {
        ApiService service = RetrofitClient.getInstance().create(ApiService.class);
        RequestParams params = new RequestParams();
        try {
            params.put("category", category);
            params.put("type", "HomeScreen");
        } catch (Exception e) {
        }
        service.getMovies(params).enqueue(new Callback<PopularResponse>() {
            @Override
            public void onFailure(Call<PopularResponse> call, Throwable t) {
                Log.e("TAG", t.toString());
            }

            @Override
            public void onResponse(Call<PopularResponse> call, Response<PopularResponse> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable("HTTP " + response.code()));
                    return;
                }
                // The request was enqueued in addCategoryRow before addView ran, but Retrofit on
                // Android delivers callbacks later on the main thread, so by now the row
                // placeholder is already in childContainer.
                View view = childContainer.getChildAt(index);
                bindCategoryRow(view, response.body().getItems(), category, index);

            }
        });
    }

    // Adds a hidden row placeholder; it is filled in once its category data arrives.
    public void addCategoryRow(String category, int index) {
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so layout_ attributes on the row's root are not applied;
            // addView later gives it the container's default layout params.
            View minuteView = inflater.inflate(R.layout.item_sub_layout, null);
            minuteView.setVisibility(View.GONE);

            loadCategoryItems(category, index);

            childContainer.addView(minuteView);
        } catch (Exception e) {
        }
    }

    public final void showCategories(List<String> categories) {
        categoryLayout.setVisibility(View.VISIBLE);

        categoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        CategoryAdapter adapter = new CategoryAdapter(this, categories, "tvshow");
        categoryList.setAdapter(adapter);
    }

    public final void showMovies(List<PopularResponse.SliderItem> movies) {
        moviesLayout.setVisibility(View.VISIBLE);

        moviesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The popular row uses the "popular" category and the same true flag as the per-category
        // rows built in bindCategoryRow.
        MovieAdapter adapter = new MovieAdapter(this, movies, "popular", true);
        moviesList.setAdapter(adapter);
    }

    public final void showSlider(List<PopularResponse.SliderItem> movies) {
        sliderLayout.setVisibility(View.VISIBLE);
        SliderAdapter sliderAdapter = new SliderAdapter(this, movies);
        sliderPager.setAdapter(sliderAdapter);

        dotsIndicator.setViewPager(sliderPager);
    }

    /**
     * Fills one inflated row with its label, an optional native ad, a "view all" link, its
     * visibility and a horizontal MovieAdapter over the response items.
     */
    public final void bindCategoryRow(View view, List<PopularResponse.SliderItem> movies, String category, int index) {
        RecyclerView subItems = view.findViewById(R.id.rvSubItems);
        TextView categoryLabel = view.findViewById(R.id.tvCategory);
        categoryLabel.setText(category);

        TextView loadMore = view.findViewById(R.id.tvViewAll);

        // Every fourth row shows a native ad, rotating through four ad units.
        if (index % 4 == 1) {

            // Example: if the responses for rows 5, 1 and 9 arrive in that order, row 5 gets the
            // NATIVE_TWO unit, row 1 NATIVE_THREE and row 9 NATIVE_FOUR; the fifth ad row to
            // arrive gets NATIVE_TWO again after the index wraps to 0.
            if (nativeAdIndex == 0) {
                NativeAdHelper.showNativeAdWithId(this, view.findViewById(R.id.nativeContainer),
                        new AppPrefrence(TvShowsActivity.this).getAM_NATIVE_TWO());
                nativeAdIndex += 1;
                Log.e("listADD", "item 1: " + nativeAdIndex);
            } else if (nativeAdIndex == 1) {
                NativeAdHelper.showNativeAdWithId(this, view.findViewById(R.id.nativeContainer),
                        new AppPrefrence(TvShowsActivity.this).getAM_NATIVE_THREE());
                nativeAdIndex += 1;
                Log.e("listADD", "item 2: " + nativeAdIndex);
            } else if (nativeAdIndex == 2) {
                NativeAdHelper.showNativeAdWithId(this, view.findViewById(R.id.nativeContainer),
                        new AppPrefrence(TvShowsActivity.this).getAM_NATIVE_FOUR());
                nativeAdIndex += 1;
                Log.e("listADD", "item 3: " + nativeAdIndex);
            } else if (nativeAdIndex == 3) {
                NativeAdHelper.showNativeAdWithId(this, view.findViewById(R.id.nativeContainer),
                        new AppPrefrence(TvShowsActivity.this).getAM_NATIVE_FIVE());
                nativeAdIndex = 0;
                Log.e("listADD", "item 4: " + nativeAdIndex);
            }
            view.findViewById(R.id.nativeContainer).setVisibility(View.VISIBLE);
        } else {

            // Visibility is set in both branches, so non-ad rows explicitly hide the ad container.
            view.findViewById(R.id.nativeContainer).setVisibility(View.GONE);
        }


        // The raw category name is passed as both title and category, so the grid's heading shows
        // the same text as this row's label.
        loadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory(category, category);
            }
        });

        // A row with items shows itself and the container; an empty row hides only itself.
        if (movies.size() != 0) {
            view.setVisibility(View.VISIBLE);
            childContainer.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

        subItems.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        MovieAdapter adapter = new MovieAdapter(this, movies, category, true);
        subItems.setAdapter(adapter);
    }

    /**
     * Sets the "title" and "category" extras that AllTvShowActivity reads in onCreate; that screen
     * loads nothing without the "category" extra.
     */
    public final void openCategory(String title, String category) {
        Intent intent = new Intent(this, AllTvShowActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("category", category);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        AdManager.handleBackPressed(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_movies);

        TextView title = findViewById(R.id.tvTitle);
        title.setText(getString(R.string.tv_show));

        initViews();

        AdManager.loadInterstitialAd(this);
        AdManager.loadInterstitialAd(this);

        NativeAdHelper.showNativeBannerAd(this,
                findViewById(R.id.nativeBannerContainer),
                findViewById(R.id.adsCard));

        // The network check is the only gate: with no connection no request is made, and the
        // loading layout is replaced by the no_internet message.
        if (AppUtils.isNetworkAvailable(this)) {
            loadHomeData();
        } else {
            loadingLayout.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText(getString(R.string.no_internet));
        }

    }
}
