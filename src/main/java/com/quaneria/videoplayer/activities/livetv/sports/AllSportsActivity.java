/*
 * Shows a vertically scrolling, paged list of sports items for the one category named in the
 * intent extras. onCreate builds the views and requests page 0, then attaches a scroll listener
 * whose onLoadMore requests each later page. Each response is appended to the shared allItems
 * list, and showItems either creates the adapter on its first call or notifies the existing one
 * afterwards. The full-screen loading layout that initViews shows is hidden once a response or
 * failure arrives, and failures reveal the no-data text.
 */
package com.quaneria.videoplayer.activities.livetv.sports;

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
import unnamed.EndlessScrollListener;
import unnamed.RequestParams;
import unnamed.RetrofitClient;
import unnamed.SportsRelatedAdapter;
import unnamed.SportsRelatedResponse;

public class AllSportsActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public String categoryName;
    public LinearLayoutManager layoutManager;
    public EndlessScrollListener endlessScrollListener;
    public ProgressBar progressBar;
    public TextView noDataView;
    /**
     * Written only by onLoadMore; the listener is attached after the check in onCreate, so that
     * check always sees 0.
     */
    public int currentPage = 0;
    public SportsRelatedAdapter adapter;
    public LinearLayout loadingLayout;
    /**
     * Collects every page received so far; later pages are added here and announced with
     * notifyDataSetChanged instead of a new adapter.
     */
    public List<SportsRelatedResponse.SportsRelatedItem> allItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_all_lifestyle);
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("title"));
        initViews();
        AdManager.loadInterstitialAd(AllSportsActivity.this);
        AdManager.loadBannerAds(AllSportsActivity.this);
        Bundle bundle = getIntent().getExtras();
        // Without extras, a category or network, no request is sent and the loading layout that
        // initViews made visible stays on screen.
        if (bundle != null) {
            categoryName = bundle.getString("category");
            if (categoryName != null) {
                if (AppUtils.isNetworkAvailable(AllSportsActivity.this)) {
                    if (currentPage == 0) {
                        loadPage(0);
                    }
                    // The listener decides when to call onLoadMore and with which page number;
                    // each call records that page and fetches it.
                    endlessScrollListener = new EndlessScrollListener(layoutManager) {
                        @Override
                        public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                            currentPage = page;
                            loadPage(page);
                        }
                    };
                    recyclerView.addOnScrollListener(endlessScrollListener);
                }
            }
        }
    }

    public final void loadPage(int page) {
        Log.e("getData", "" + page);
        // Page 0 already has the full-screen loading layout, so the bottom progress bar only
        // appears for later pages, e.g. page 2.
        progressBar.setVisibility(page == 0 ? View.GONE : View.VISIBLE);
        ApiService service = RetrofitClient.getInstance().create(ApiService.class);
        RequestParams params = new RequestParams();
        // An exception from put is ignored, and the request still goes out with whatever entries
        // were added before it.
        try {
            params.put("category", categoryName);
            params.put("type", "all");
            params.put("page", page);
        } catch (Exception e) {
        }
        Call<SportsRelatedResponse> responseCall = service.getSportsRelated(params);
        responseCall.enqueue(new Callback<SportsRelatedResponse>() {
            @Override
            public void onResponse(Call<SportsRelatedResponse> call, Response<SportsRelatedResponse> response) {
                // A null body, as Retrofit gives for a non-2xx status, is sent to onFailure with
                // the status code, so both outcomes hide the spinners the same way.
                if (response.body() == null) {
                    onFailure(call, new Throwable("HTTP " + response.code()));
                    return;
                }
                List<SportsRelatedResponse.SportsRelatedItem> pageItems = response.body().getItems();
                // An empty page, e.g. past the last one, adds nothing and skips showItems, leaving
                // the list as it was; only the spinners are hidden.
                if (pageItems.size() != 0) {
                    allItems.addAll(pageItems);
                    Log.e("SIZEEEEE", "" + allItems.size());
                    showItems(allItems);
                }
                progressBar.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<SportsRelatedResponse> call, Throwable t) {
                Log.e("TAG", t.toString());
                progressBar.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void initViews() {
        progressBar = findViewById(R.id.progressBar);
        loadingLayout = findViewById(R.id.llLoading);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataView = findViewById(R.id.tvNoData);
        recyclerView = findViewById(R.id.rvMovies);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * loadPage only calls this with a non-empty list, so the first call builds the adapter and
     * hides the loading layout, and each later call just triggers a redraw.
     */
    public final void showItems(List<SportsRelatedResponse.SportsRelatedItem> items) {
        if (items.size() != 0) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                loadingLayout.setVisibility(View.GONE);
                adapter = new SportsRelatedAdapter(AllSportsActivity.this, items, categoryName, false);
                recyclerView.setAdapter(adapter);
            }
        } else {
            loadingLayout.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            noDataView.setText(getString(R.string.no_data_found));
        }

    }

    /**
     * Back navigation is handed to AdManager instead of the default, so whether and when the
     * activity finishes is decided there.
     */
    @Override
    public void onBackPressed() {
        AdManager.handleBackPressed(AllSportsActivity.this);
    }

}
