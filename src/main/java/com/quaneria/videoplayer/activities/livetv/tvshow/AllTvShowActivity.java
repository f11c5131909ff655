/*
 * Shows one category of items in a two-column grid, fetching numbered pages from the API and
 * appending each page to one growing list. onCreate reads the "title" and "category" extras,
 * builds the views, requests page 0 and then attaches an endless-scroll listener whose onLoadMore
 * fetches further pages. Each fetchPage response is appended to the items field and passed to
 * renderItems, which creates the adapter on the first non-empty page and only notifies it
 * afterwards. The category field must be set before fetchPage runs, because every request sends
 * it.
 */
package com.quaneria.videoplayer.activities.livetv.tvshow;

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

import unnamed.AdManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.EndlessScrollListener;
import unnamed.MovieAdapter;
import unnamed.PopularResponse;
import unnamed.NativeAdHelper;
import unnamed.RequestParams;
import unnamed.RetrofitClient;

public class AllTvShowActivity extends BaseActivity {

    public TextView noDataText;
    public RecyclerView movieList;
    public MovieAdapter adapter;
    public List<PopularResponse.SliderItem> items = new ArrayList<>();
    public ProgressBar progressBar;
    public LinearLayout loadingLayout;
    public String category;

    public GridLayoutManager layoutManager;
    public EndlessScrollListener endlessScrollListener;
    public int currentPage = 0;

    /**
     * For page 0 the progress bar stays hidden, because the full-screen loading layout shown in
     * initViews already covers the first load; later pages show the progress bar instead.
     */
    public final void fetchPage(int page) {
        Log.e("getData", "" + page);
        if (page != 0) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }

        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
        RequestParams params = new RequestParams();
        // An exception while building the parameters is swallowed, and the request is still sent
        // with whatever entries were put before it.
        try {
            params.put("category", category);
            params.put("type", "all");
            params.put("page", page);
        } catch (Exception e) {
        }

        apiService.getMovies(params).enqueue(new Callback<PopularResponse>() {
            @Override
            public void onFailure(Call<PopularResponse> call, Throwable t) {
                Log.e("TAG", t.toString());
                progressBar.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<PopularResponse> call, Response<PopularResponse> response) {

                // A response with no body, as Retrofit returns for a non-2xx status, goes through
                // onFailure so the screen ends in the same no-data state as a network error.
                if (response.body() == null) {
                    onFailure(call, new Throwable("HTTP " + response.code()));
                    return;
                }
                List<PopularResponse.SliderItem> item = response.body().getItems();

                // An empty page adds nothing and skips renderItems, so the grid keeps its contents
                // and only the loaders are hidden.
                if (item.size() != 0) {
                    items.addAll(item);
                    Log.e("SIZEEEEE", "" + items.size());
                    renderItems(items);
                }

                progressBar.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    public void initViews() {
        progressBar = findViewById(R.id.progressBar);

        loadingLayout = findViewById(R.id.llLoading);
        loadingLayout.setVisibility(View.VISIBLE);

        noDataText = findViewById(R.id.tvNoData);

        movieList = findViewById(R.id.rvMovies);

        layoutManager = new GridLayoutManager(this, 2);

        movieList.setLayoutManager(layoutManager);

        findViewById(R.id.ivBack)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onBackPressed();
                            }
                        });
    }

    /**
     * Called with the items field itself, so the adapter is constructed with the same list object
     * that later pages are appended to, and later calls only notify it.
     */
    public final void renderItems(List<PopularResponse.SliderItem> items) {

        if (items.size() != 0) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                loadingLayout.setVisibility(View.GONE);
                adapter = new MovieAdapter(this, items, category, false);
                movieList.setAdapter(adapter);
            }
        } else {
            loadingLayout.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText(getString(R.string.no_data_found));
        }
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

        setContentView(R.layout.activity_all_movie);


        TextView title = findViewById(R.id.tvTitle);
        title.setText(getIntent().getStringExtra("title"));

        initViews();

        AdManager.loadInterstitialAd(this);
        AdManager.loadInterstitialAd(this);

        NativeAdHelper.showNativeBannerAd(this,
                findViewById(R.id.nativeBannerContainer),
                findViewById(R.id.adsCard));


        Bundle bundle = getIntent().getExtras();
        // With no extras or no "category" extra, onCreate returns before any request, leaving the
        // loading layout from initViews on screen.
        if (bundle != null) {
            category = bundle.getString("category");
            if (category == null)
                return;

            // Without a network connection neither the first page nor the scroll listener is set
            // up.
            if (AppUtils.isNetworkAvailable(this)) {
                if (currentPage == 0)
                    fetchPage(0);

                endlessScrollListener = new EndlessScrollListener(layoutManager) {
                    @Override
                    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                        // currentPage records the last page the listener asked for.
                        currentPage = page;
                        fetchPage(page);
                    }
                };
                movieList.addOnScrollListener(endlessScrollListener);
            }

        }
    }
}
