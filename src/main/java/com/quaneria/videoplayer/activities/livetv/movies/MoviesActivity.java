/*
 * Builds the movies home screen: an image slider, a horizontal row of popular movies, a horizontal
 * row of category names, and one sub-section per category, each filled by its own request.
 * loadHomeData starts the category request and the popular request side by side, so either can
 * finish first. For each category, addSubSection inflates a hidden row, appends it to
 * childContainer, and loadSubSection fetches that category's items; the response finds its row
 * again by index i and showSubSection fills it. nativeAdCount is shared by all sub-sections and
 * cycles through four native ad ids. Tapping a "view all" control opens AllMovieActivity for one
 * category.
 */
package com.quaneria.videoplayer.activities.livetv.movies;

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
import unnamed.CategoryListResponse;
import unnamed.ImageSliderAdapter;
import unnamed.MovieAdapter;
import unnamed.NativeAdHelper;
import unnamed.PopularResponse;
import unnamed.RequestParams;
import unnamed.RetrofitClient;

public class MoviesActivity extends BaseActivity {

    public AutoViewPager sliderPager;
    public DotsIndicator dotsIndicator;
    public RecyclerView categoryList;
    public RecyclerView moviesRecycler;
    public TextView viewAllMoviesButton;
    public LinearLayout loadingLayout;
    public LinearLayout sliderLayout;
    public LinearLayout categoryLayout;
    public LinearLayout moviesLayout;
    public TextView noDataView;
    public LinearLayout childContainer;

    /**
     * Selects which of four native ad ids the next ad-carrying sub-section gets; it runs 0, 1, 2,
     * 3 and back to 0, in the order sub-section responses arrive.
     */
    public int nativeAdCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_movies);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.movies));
        initViews();

        AdManager.loadInterstitialAd(this);
        AdManager.loadInterstitialAd(this);
        NativeAdHelper.showNativeBannerAd(this, findViewById(R.id.nativeBannerContainer), findViewById(R.id.adsCard));
        // Offline, no request is made; the loading view is swapped for the no-internet message.
        if (AppUtils.isNetworkAvailable(this)) {
            loadHomeData();
        } else {
            loadingLayout.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            noDataView.setText(getString(R.string.no_internet));
        }
    }

    @Override
    public void onBackPressed() {
        AdManager.handleBackPressed(this);

    }

    public final void loadHomeData() {
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);

        // Category List
        apiService.getCategories("movies").enqueue(new Callback<CategoryListResponse>() {
            @Override
            public void onFailure(Call<CategoryListResponse> call, Throwable t) {
                Log.e("TAG", t.toString());
                loadingLayout.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
                // A failed category request hides the whole loading state even if the popular
                // request is still running.
                noDataView.setText(getString(R.string.no_data_found));

            }

            @Override
            public void onResponse(Call<CategoryListResponse> call, Response<CategoryListResponse> response) {
                if (response.body() != null) {
                    List<String> list = new ArrayList<>();
                    // Each category gets its own row and request; its index i is passed along so
                    // the later response can find the row it belongs to.
                    for (int i = 0; i < response.body().getCategories().size(); i++) {
                        list.add(response.body().getCategories().get(i));
                        String category = response.body().getCategories().get(i).toString();
                        addSubSection(category, i);
                    }
                    // The category row is shown only after every sub-section has been added and
                    // its request started.
                    showCategories(list);
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                    noDataView.setText(getString(R.string.no_data_found));

                }

            }
        });

        // Slider Image and Popular Movies....
        RequestParams params = new RequestParams();
        try {
            params.put("category", "popular");
            params.put("type", "HomeScreen");
        } catch (Exception e) {
        }

        apiService.getMovies(params).enqueue(new Callback<PopularResponse>() {
            @Override
            public void onFailure(Call<PopularResponse> call, Throwable t) {
                // A failed popular request is only logged; the slider and popular row stay hidden
                // as initViews left them.
                Log.e("TAG", t.toString());
            }

            @Override
            public void onResponse(Call<PopularResponse> call, Response<PopularResponse> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable("HTTP " + response.code()));
                    return;
                }
                showSlider(response.body().getItems());

                List<PopularResponse.SliderItem> list = response.body().getItems();
                // The items are shuffled before the popular row is built, so the row's order
                // changes from one visit to the next.
                Collections.shuffle(list);
                showPopularMovies(list);
            }
        });
    }

    /**
     * The slider, category and popular sections start hidden and each is revealed only by its own
     * successful response, while the loading view shows until the category response arrives.
     */
    public void initViews() {
        loadingLayout = findViewById(R.id.llLoading);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataView = findViewById(R.id.tvNoData);

        sliderLayout = findViewById(R.id.llHomeSilder);
        sliderLayout.setVisibility(View.GONE);
        sliderPager = findViewById(R.id.viewPager);
        dotsIndicator = findViewById(R.id.dots_indicator);

        categoryLayout = findViewById(R.id.llCategory);
        categoryLayout.setVisibility(View.GONE);
        categoryList = findViewById(R.id.rvCategory);

        moviesLayout = findViewById(R.id.llMovies);
        moviesLayout.setVisibility(View.GONE);
        viewAllMoviesButton = findViewById(R.id.tvMovies);
        moviesRecycler = findViewById(R.id.rvMovies);

        childContainer = findViewById(R.id.llChaildView);

        viewAllMoviesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MoviesActivity.this, AllMovieActivity.class);
                i.putExtra("title", "Popular Movies");
                i.putExtra("category", "popular");
                // CLEAR_TOP brings back an AllMovieActivity already in the task instead of
                // stacking a second one.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.ivSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen is given the category "movies", which it needs before it
                // reacts to typing.
                startActivity(new Intent(MoviesActivity.this, SearchMovieActivity.class).putExtra("category", "movies").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }

    public final void loadSubSection(String category, int i) {
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
        RequestParams params = new RequestParams();
        try {
            params.put("category", category);
            params.put("type", "HomeScreen");
        } catch (Exception e) {
        }

        apiService.getMovies(params).enqueue(new Callback<PopularResponse>() {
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
                // The row is looked up by position, so this relies on childContainer's children
                // being exactly the added rows in category order; the callback runs later on the
                // main thread, after addView has placed the row.
                View subSection = childContainer.getChildAt(i);
                showSubSection(subSection, response.body().getItems(), category, i);
            }
        });
    }

    public void addSubSection(String category, int i) {
        try {
            // The row is inflated without a parent and kept hidden until its items arrive.
            View subSection = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_sub_layout, null);
            subSection.setVisibility(View.GONE);
            // The request is started before the row is added, but its response is handled only
            // after the current callback finishes, so the row is in place by then.
            loadSubSection(category, i);
            childContainer.addView(subSection);
        } catch (Exception e) {
        }

    }

    public final void showCategories(List<String> categories) {
        categoryLayout.setVisibility(View.VISIBLE);
        categoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        CategoryAdapter adapter = new CategoryAdapter(this, categories, "movie");
        categoryList.setAdapter(adapter);
    }

    public final void showPopularMovies(List<PopularResponse.SliderItem> movies) {
        moviesLayout.setVisibility(View.VISIBLE);
        moviesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        MovieAdapter adapter = new MovieAdapter(this, movies, "popular", true);
        moviesRecycler.setAdapter(adapter);
    }

    public final void showSlider(List<PopularResponse.SliderItem> images) {
        sliderLayout.setVisibility(View.VISIBLE);
        ImageSliderAdapter adapter = new ImageSliderAdapter(this, images);
        sliderPager.setAdapter(adapter);
        dotsIndicator.setViewPager(sliderPager);
    }

    public final void showSubSection(View subSection, List<PopularResponse.SliderItem> movies, String category, int i) {
        RecyclerView moviesRecycler = subSection.findViewById(R.id.rvSubItems);
        TextView tvCategoryName = subSection.findViewById(R.id.tvCategory);
        tvCategoryName.setText(category);
        TextView viewAllTextButton = subSection.findViewById(R.id.tvViewAll);
        // Only rows whose index leaves remainder 1 when divided by 4 carry an ad: i = 1, 5, 9 and
        // so on; for i = 5, 5 % 4 = 1, so it gets one, while i = 2 gives 2 and the ad container is
        // hidden.
        if ((i % 4) == 1) {
            if (nativeAdCount == 0) {
                NativeAdHelper.showNativeAdWithId(this, subSection.findViewById(R.id.nativeContainer), new AppPrefrence(this).getAM_NATIVE_TWO());
                nativeAdCount += 1;
                Log.e("listADD" , "item 1: "+nativeAdCount);
            } else if (nativeAdCount == 1) {
                NativeAdHelper.showNativeAdWithId(this, subSection.findViewById(R.id.nativeContainer), new AppPrefrence(this).getAM_NATIVE_THREE());
                nativeAdCount += 1;
                Log.e("listADD" , "item 2: "+nativeAdCount);
            } else if (nativeAdCount == 2) {
                NativeAdHelper.showNativeAdWithId(this, subSection.findViewById(R.id.nativeContainer), new AppPrefrence(this).getAM_NATIVE_FOUR());
                nativeAdCount += 1;
                Log.e("listADD" , "item 3: "+nativeAdCount);
            } else if (nativeAdCount == 3) {
                NativeAdHelper.showNativeAdWithId(this, subSection.findViewById(R.id.nativeContainer), new AppPrefrence(this).getAM_NATIVE_FIVE());
                // After the fourth id the counter returns to 0, so the fifth ad-carrying row uses
                // the first id again.
                nativeAdCount = 0;
                Log.e("listADD" , "item 4: "+nativeAdCount);
            }
            subSection.findViewById(R.id.nativeContainer).setVisibility(View.VISIBLE);
        } else {
            subSection.findViewById(R.id.nativeContainer).setVisibility(View.GONE);
        }

        viewAllTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category name serves as both the screen title and the category sent to
                // AllMovieActivity.
                openCategory(category, category);
            }
        });
        if (movies.size() != 0) {
            subSection.setVisibility(View.VISIBLE);
            // The container is made visible by the first non-empty section.
            childContainer.setVisibility(View.VISIBLE);
        } else {
            // only the empty section is hidden, the other sections stay
            subSection.setVisibility(View.GONE);
        }

        // The adapter is attached even for an empty list; the row itself stays hidden in that
        // case.
        moviesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        MovieAdapter adapter = new MovieAdapter(this, movies, category, true);
        moviesRecycler.setAdapter(adapter);
    }

    public final void openCategory(String title, String category) {
        // Same CLEAR_TOP launch as the popular "view all" button, but with this section's name as
        // title and category.
        Intent intent = new Intent(MoviesActivity.this, AllMovieActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("category", category);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
