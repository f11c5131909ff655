/*
 * Shows a two-column grid of movies for one category named in the launching intent, fetching the
 * list page by page from the API. onCreate reads the title and category, requests page 0, then
 * attaches an endless-scroll listener that requests each next page. Every successful response is
 * appended to the one shared movies list, and updateAdapter either builds the adapter over that
 * list or tells the existing adapter it changed. initViews has to run before any load, because the
 * callbacks and the scroll listener use the views and layout manager it sets up.
 */
package com.quaneria.videoplayer.activities.livetv.movies;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaneria.videoplayer.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import unnamed.ApiService;
import unnamed.AdManager;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.EndlessScrollListener;
import unnamed.MovieAdapter;
import unnamed.NativeAdHelper;
import unnamed.PopularResponse;
import unnamed.RequestParams;
import unnamed.RetrofitClient;

public class AllMovieActivity extends BaseActivity {

    public TextView tvNoData;
    public RecyclerView rvMovies;
    public MovieAdapter movieAdapter;
    public EndlessScrollListener scrollListener;
    /**
     * Last page number handed to loadMovies; starts at 0 and is moved forward by the scroll
     * listener before each further request.
     */
    public int page = 0;
    public String category;
    public LinearLayout llLoading;
    public ProgressBar progressBar;

    public GridLayoutManager layoutManager;

    /**
     * The single list the adapter is built over; responses append to it instead of replacing it,
     * which is why a plain notifyDataSetChanged is enough to show new pages.
     */
    public List<PopularResponse.SliderItem> movies = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_all_movie);
        TextView tvTitle = findViewById(R.id.tvTitle);
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        initViews();

        AdManager.loadInterstitialAd(this);
        AdManager.loadInterstitialAd(this);
        NativeAdHelper.showNativeBannerAd(this, findViewById(R.id.nativeBannerContainer), findViewById(R.id.adsCard));

        Bundle mIntent = getIntent().getExtras();
        if (mIntent != null) {
            category = mIntent.getString("category");
            if (category != null) {
                // Without a network no request is sent and no scroll listener is attached, so the
                // loading view that initViews made visible stays up.
                if (AppUtils.isNetworkAvailable(this)) {
                    if (page == 0) {
                        loadMovies(0);  // Initial setup
                    }
                    // The listener is built on layoutManager, so it depends on initViews having
                    // created it; nextPage comes from the listener and is stored in page before
                    // the request.
                    scrollListener = new EndlessScrollListener(layoutManager) {
                        @Override
                        public void onLoadMore(int nextPage, int totalItemsCount, RecyclerView view) {
                            page = nextPage;
                            loadMovies(nextPage);
                        }
                    };

                    rvMovies.addOnScrollListener(scrollListener);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back, from the system or from ivBack, is handed to AdManager instead of the default
        // finish.
        AdManager.handleBackPressed(this);

    }

    public final void loadMovies(int page) {
        Log.e("getData", page + "");
        // Page 0 is covered by the full-screen llLoading view, so the small progress bar is hidden
        // then; any later page, such as 2, shows it at the bottom.
        progressBar.setVisibility(page == 0 ? View.GONE : View.VISIBLE);
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
        RequestParams params = new RequestParams();
        try {
            params.put("category", category);
            params.put("type", "all");
            params.put("page", page);
        } catch (Exception e) {
        }

        apiService.getMovies(params).enqueue(new Callback<PopularResponse>() {
            @Override
            public void onFailure(Call<PopularResponse> call, Throwable throwable) {
                Log.e("TAG", throwable.toString());
                progressBar.setVisibility(View.GONE);
                llLoading.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<PopularResponse> call, Response<PopularResponse> response) {
                if (response.body() == null) {
                    // A response without a body, such as one carrying an HTTP error code, is
                    // routed through onFailure so it ends in the same no-data state.
                    onFailure(call, new Throwable("HTTP " + response.code()));
                    return;
                }
                List<PopularResponse.SliderItem> newMovies = response.body().getItems();
                // An empty page appends nothing and skips updateAdapter, so only the loading
                // indicators are hidden and the grid keeps what it had.
                if (newMovies.size() != 0) {
                    movies.addAll(newMovies);
                    Log.e("SIZEEEEE", movies.size() + "");
                    updateAdapter(movies);
                }
                progressBar.setVisibility(View.GONE);
                llLoading.setVisibility(View.GONE);
            }
        });
    }

    public void initViews() {
        progressBar = findViewById(R.id.progressBar);
        llLoading = findViewById(R.id.llLoading);
        llLoading.setVisibility(View.VISIBLE);
        tvNoData = findViewById(R.id.tvNoData);
        rvMovies = findViewById(R.id.rvMovies);
        // Two items per row; the endless-scroll listener counts positions against this grid.
        layoutManager = new GridLayoutManager(this, 2);
        rvMovies.setLayoutManager(layoutManager);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The first non-empty call creates the adapter and hides llLoading; every later call only
     * refreshes the adapter already bound to the same list.
     */
    public final void updateAdapter(List<PopularResponse.SliderItem> listLive) {
        if (listLive.size() != 0) {
            if (movieAdapter != null) {
                movieAdapter.notifyDataSetChanged();
            } else {
                llLoading.setVisibility(View.GONE);
                movieAdapter = new MovieAdapter(this, listLive, category, false);
                rvMovies.setAdapter(movieAdapter);
            }
        } else {
            llLoading.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(getString(R.string.no_data_found));
        }

    }
}
