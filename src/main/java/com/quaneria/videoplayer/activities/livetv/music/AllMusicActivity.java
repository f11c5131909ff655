/*
 * Shows every music item of one category, passed in the launching intent, as a vertical list that
 * grows page by page as the user scrolls. onCreate reads the category, requests page 0, and
 * attaches an endless scroll listener whose onLoadMore calls loadPage with the next page number.
 * Each page's items are appended to the shared items field, and displayItems either builds the
 * adapter on the first non-empty page or refreshes it on later ones. Request failures and empty
 * responses hide the loading indicators and show the no-data text.
 */
package com.quaneria.videoplayer.activities.livetv.music;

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
import unnamed.AppUtils;
import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.EndlessScrollListener;
import unnamed.MusicRelatedAdapter;
import unnamed.MusicRelatedResponse;
import unnamed.NativeAdHelper;
import unnamed.RequestParams;
import unnamed.RetrofitClient;

public class AllMusicActivity extends BaseActivity {

    public ProgressBar progressBar;

    public TextView noDataText;

    public LinearLayout loadingLayout;

    /**
     * Accumulates the items of every page loaded so far; it is the list handed to the adapter when
     * the adapter is first created.
     */
    public List<MusicRelatedResponse.MusicRelatedItem> items = new ArrayList<>();

    public RecyclerView moviesList;

    public LinearLayoutManager layoutManager;

    public String category;

    public MusicRelatedAdapter adapter;
    public EndlessScrollListener paginationListener;

    /**
     * Last page number handed over by the scroll listener; starts at 0 for the first request.
     */
    public int currentPage = 0;

    public final void loadPage(int page) {
        Log.e("getData", page + "");

        // The small progress bar is shown only for later pages; page 0 relies on the full-screen
        // loading layout that initViews made visible.
        progressBar.setVisibility(page != 0 ? View.VISIBLE : View.GONE);

        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);

        // The request carries the category, the fixed type "all" and the page number.
        RequestParams searchReq = new RequestParams();
        try {
            searchReq.put("category", category);
            searchReq.put("type", "all");
            searchReq.put("page", page);
        } catch (Exception e) {
        }

        Call<MusicRelatedResponse> fetchItems = apiService.fetchMusicItems(searchReq);

        fetchItems.enqueue(new Callback<MusicRelatedResponse>() {
            @Override
            public void onResponse(Call<MusicRelatedResponse> call, Response<MusicRelatedResponse> response) {
                // A missing body, for example on a non-2xx reply, is routed into onFailure with
                // the HTTP code, so both cases end in the same UI state.
                if (response.body() == null) {
                    onFailure(call, new Throwable("HTTP " + response.code()));
                    return;
                }
                List<MusicRelatedResponse.MusicRelatedItem> pageItems = response.body().getItems();
                // An empty page appends nothing and leaves the adapter untouched; only the
                // indicators below are hidden.
                if (pageItems.size() != 0) {
                    // Pages accumulate: two pages of 20 items leave 40 in the list.
                    items.addAll(pageItems);
                    Log.e("SIZEEEEE", "" + items.size());
                    displayItems(items);
                }

                // Both indicators are hidden after any body, whether or not it held items.
                progressBar.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(Call<MusicRelatedResponse> call, Throwable t) {
                Log.e("TAG", t.toString());
                progressBar.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onBackPressed() {

        // Back navigation is delegated to AdManager; the superclass handler is not called here.
        AdManager.handleBackPressed(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fullscreen flag is set before setContentView so the layout is laid out without the
        // status bar.
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_all_movie);

        String title = getIntent().getStringExtra("title");

        ((TextView) findViewById(R.id.tvTitle)).setText(title);

        // initViews must run first: loadPage and its callbacks use the progress bar, loading
        // layout and text view, and the scroll listener needs layoutManager.
        initViews();
        AdManager.loadInterstitialAd(this);
        AdManager.loadBannerAds(this);
        NativeAdHelper.showNativeBannerAd(this,findViewById(R.id.nativeBannerContainer),findViewById(R.id.adsCard));

        Bundle bundle = getIntent().getExtras();
        // With no extras at all, nothing is requested and the loading layout stays visible.
        if (bundle != null) {
            category = bundle.getString("category");
            if (category != null) {
                if (AppUtils.isNetworkAvailable(this)) {


                    if (currentPage == 0) {
                        loadPage(0);
                    }

                    // The listener tracks positions through the same layoutManager set on the list
                    // and supplies the page number passed to onLoadMore.
                    paginationListener = new EndlessScrollListener(layoutManager) {
                        @Override
                        public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {


                            currentPage = page;
                            loadPage(currentPage);
                        }
                    };
                    moviesList.addOnScrollListener(paginationListener);

                } else {
                    loadingLayout.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                    noDataText.setText(getString(R.string.no_internet));
                }
            } else {
                loadingLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                noDataText.setText(getString(R.string.no_data_found));
            }
        }
    }

    public void initViews() {

        progressBar = findViewById(R.id.progressBar);
        loadingLayout = findViewById(R.id.llLoading);
        // Visible from the start; the first response, a failure or one of the error branches in
        // onCreate hides it.
        loadingLayout.setVisibility(View.VISIBLE);
        noDataText = findViewById(R.id.tvNoData);
        moviesList = findViewById(R.id.rvMovies);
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
     * The first non-empty call creates the adapter over models, which is the items field loadPage
     * keeps appending to; later calls only call notifyDataSetChanged on that adapter.
     */
    public final void displayItems(List<MusicRelatedResponse.MusicRelatedItem> models) {
        if (models.size() != 0) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                loadingLayout.setVisibility(View.GONE);
                adapter = new MusicRelatedAdapter(this, models, category, false);
                moviesList.setAdapter(adapter);
            }
        } else {
            loadingLayout.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText(getString(R.string.no_data_found));
        }
    }
}
