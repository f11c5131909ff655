/*
 * Shows every item of one category as a vertical list, fetched page by page from the server.
 * onCreate reads the category and title from the intent, requests page 0, then attaches a scroll
 * listener whose onLoadMore requests each later page. Each non-empty response is appended to the
 * shared items list, and showItems either creates the adapter over that list or only notifies the
 * existing one. The full-screen loading layout covers the first request, while the small progress
 * bar covers later pages.
 */
package com.quaneria.videoplayer.activities.livetv.lifestyle;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaneria.videoplayer.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiService;
import unnamed.AdManager;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CategoryResponse;
import unnamed.EndlessScrollListener;
import unnamed.LifestyleAdapter;
import unnamed.RequestParams;
import unnamed.RetrofitClient;

public class AllLifestyleActivity extends BaseActivity {
    /**
     * Read from the "category" extra and sent with every page request; while it is null, nothing
     * is loaded.
     */
    public String category;
    public LinearLayout loadingLayout;
    public TextView noDataText;
    /**
     * Starts at 0 so the first load in onCreate always runs; onLoadMore then overwrites it with
     * the page being requested.
     */
    public int page = 0;
    /**
     * Accumulates the items of all pages in arrival order; the adapter receives this list when it
     * is created, and later pages reach it through addAll followed by notifyDataSetChanged.
     */
    public List<CategoryResponse.CategoryItem> items = new ArrayList<>();
    public LifestyleAdapter adapter;
    public RecyclerView moviesList;
    public LinearLayoutManager layoutManager;
    public EndlessScrollListener scrollListener;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_all_lifestyle);

        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("title"));

        // Must run before any loading, because loadData and the scroll listener use progressBar,
        // moviesList and layoutManager.
        initViews();

        AdManager.loadInterstitialAd(this);

        AdManager.loadInterstitialAd(this);

        // If there are no extras, no category or no network, no request is made and the loading
        // layout that initViews made visible stays on screen.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            category = extras.getString("category");
            if (category != null) {
                if (AppUtils.isNetworkAvailable(AllLifestyleActivity.this)) {
                    if (page == 0) {
                        loadData(page);
                    }
                    // loads the next page whenever the list is scrolled towards its end
                    scrollListener = new EndlessScrollListener(layoutManager) {
                        @Override
                        public void onLoadMore(int currentPage, int totalItemsCount, RecyclerView view) {
                            page = currentPage;
                            loadData(currentPage);
                        }
                    };
                    moviesList.addOnScrollListener(scrollListener);
                }
            }
        }
    }

    public void initViews() {
        progressBar = findViewById(R.id.progressBar);
        loadingLayout = findViewById(R.id.llLoading);
        // Visible from the start and hidden by the first response or failure.
        loadingLayout.setVisibility(View.VISIBLE);
        noDataText = findViewById(R.id.tvNoData);

        moviesList = (findViewById(R.id.rvMovies));
        // Kept in a field because the endless scroll listener is built with this layout manager.
        layoutManager = new LinearLayoutManager(this);
        moviesList.setLayoutManager(layoutManager);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * The first non-empty call creates the adapter and removes the loading layout; every later
     * call only notifies the adapter that the list has grown.
     */
    void showItems(List<CategoryResponse.CategoryItem> items) {
        if (items.size() != 0) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                loadingLayout.setVisibility(View.GONE);
                adapter = new LifestyleAdapter(AllLifestyleActivity.this, items, category, false);
                moviesList.setAdapter(adapter);
            }
        } else {
            loadingLayout.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText(getString(R.string.no_data_found));
        }
    }

    private void loadData(int page) {
        Log.e("getData", "" + page);
        // Page 0 is covered by the loading layout, so the bar stays hidden; for page 2, for
        // example, the bar shows until that response or failure hides it.
        if (page == 0) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
        ApiService client = RetrofitClient.getInstance().create(ApiService.class);
        RequestParams params = new RequestParams();
        try {
            params.put("category", category);
            params.put("type", "all");
            params.put("page", page);
        } catch (Exception e) {
        }

        // Retrofit runs the request in the background and delivers these callbacks on the main
        // thread, so they can touch the views directly.
        client.getCategoryItems(params)
                .enqueue(new Callback<CategoryResponse>() {
                    @Override
                    public void onFailure(Call<CategoryResponse> call, Throwable t) {
                        Log.e("TAG", t.toString());
                        progressBar.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                        noDataText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                        // A response without a body, such as one with an error status, is handed
                        // to onFailure as a Throwable carrying the code, for example "HTTP 404".
                        if (response.body() == null) {
                            onFailure(call, new Throwable("HTTP " + response.code()));
                            return;
                        }
                        List<CategoryResponse.CategoryItem> items = response.body().getCategories();
                        // An empty page changes neither the list nor the adapter; only the
                        // indicators are hidden.
                        if (items.size() != 0) {
                            AllLifestyleActivity.this.items.addAll(items);
                            Log.e("SIZEEEEE", "" + AllLifestyleActivity.this.items.size());
                            showItems(AllLifestyleActivity.this.items);
                        }
                        progressBar.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back, both from the system and from the back icon, is passed to AdManager instead of
        // simply finishing.
        AdManager.handleBackPressed(this);
    }
}
