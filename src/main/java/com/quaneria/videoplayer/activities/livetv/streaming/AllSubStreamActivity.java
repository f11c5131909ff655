/*
 * Shows the streams of one category and subcategory in a two-column grid, loaded page by page from
 * the sub-stream endpoint. onCreate reads both extras. When the category is present and the
 * network is up, it requests page 0 and adds a scroll listener that asks for further pages. Each
 * callback appends the returned items to the streams list and hands the whole list to
 * displayStreams, which creates the adapter on the first page and afterwards only notifies it of
 * changes.
 */
package com.quaneria.videoplayer.activities.livetv.streaming;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import unnamed.NativeAdHelper;
import unnamed.RequestParams;
import unnamed.RetrofitClient;
import unnamed.StreamCatalog;
import unnamed.StreamMovieAdapter;

public class AllSubStreamActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public List<StreamCatalog.StreamItem> streams = new ArrayList<>();
    public GridLayoutManager layoutManager;
    public EndlessScrollListener scrollListener;
    /**
     * Holds the page index last received from the scroll listener; it begins at 0.
     */
    public int currentPage = 0;
    public StreamMovieAdapter adapter;

    public String category;
    /**
     * Read from the "subcategory" extra with no null check. It is sent as the subcategory
     * parameter, passed to the adapter, and also used as the screen title.
     */
    public String subcategory;
    public ProgressBar progressBar;
    public LinearLayout loadingLayout;
    public TextView noDataView;


    public final void fetchData(int pageIndex) {
        Log.e("getData", pageIndex + "");
        // During the first load the loading layout is already visible, so page 0 hides the
        // progress bar; any later page, such as 1, shows it.
        progressBar.setVisibility(pageIndex == 0 ? View.GONE : View.VISIBLE);
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);

        RequestParams params = new RequestParams();

        // An exception from any put is swallowed, and the call below still goes out with the keys
        // set up to that point.
        try {
            params.put("category", category);
            params.put("subcategory", subcategory);
            params.put("type", "all");
            params.put("page", pageIndex);
        } catch (Exception e) {

        }


        Call<StreamCatalog> call = apiService.fetchSubStreams(params);
        call.enqueue(new Callback<StreamCatalog>() {
            @Override
            public void onResponse(Call<StreamCatalog> call, Response<StreamCatalog> response) {
                if (response.body() == null) {
                    // A missing body is turned into a failure whose message holds the HTTP status
                    // code, so the no-data view appears.
                    onFailure(call, new Throwable("HTTP " + response.code()));
                    return;
                }
                List<StreamCatalog.StreamItem> results = response.body().getItems();
                // A page with no items leaves streams and the grid unchanged; only the progress
                // bar and loading layout are hidden.
                if (results.size() != 0) {
                    streams.addAll(results);
                    Log.e("SIZEEEEE", streams.size() + "");
                    displayStreams(streams);
                }
                progressBar.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);


            }

            @Override
            public void onFailure(Call<StreamCatalog> call, Throwable t) {
                Log.e("TAG", t.toString());
                progressBar.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);

                // The text is not set here, so the view shows whatever text it already holds.
                noDataView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void initViews() {
        progressBar = findViewById(R.id.progressBar);
        loadingLayout = findViewById(R.id.llLoading);
        // Visible from the start and hidden only by the fetch callbacks or displayStreams, so it
        // stays shown when no request is made.
        loadingLayout.setVisibility(View.VISIBLE);
        noDataView = findViewById(R.id.tvNoData);
        recyclerView = findViewById(R.id.rvMovies);


        layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * It receives the accumulated streams list. The first non-empty call builds a
     * StreamMovieAdapter from it with both category values. Later calls only refresh the existing
     * adapter after items were appended. An empty list shows the no-data message instead.
     */
    public final void displayStreams(List<StreamCatalog.StreamItem> results) {
        if (results.size() != 0) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                loadingLayout.setVisibility(View.GONE);

                adapter = new StreamMovieAdapter(this, results, category, subcategory, false);
                recyclerView.setAdapter(adapter);
            }
        } else {
            loadingLayout.setVisibility(View.GONE);

            noDataView.setVisibility(View.VISIBLE);
            noDataView.setText(getString(R.string.no_data_found));
        }
    }


    @Override
    public void onBackPressed() {
        // Back presses from the system and from ivBack both end here. super is not called, so
        // AdManager.handleBackPressed decides what happens next.
        AdManager.handleBackPressed(AllSubStreamActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_all_movie);
        TextView tvTitle = findViewById(R.id.tvTitle);
        // The title comes from the "subcategory" extra, the same value used in the request.
        tvTitle.setText(getIntent().getStringExtra("subcategory"));
        initViews();
        AdManager.loadInterstitialAd(AllSubStreamActivity.this);
        AdManager.loadInterstitialAd(AllSubStreamActivity.this);
        NativeAdHelper.showNativeBannerAd(AllSubStreamActivity.this, (ViewGroup) findViewById(R.id.nativeBannerContainer), (ViewGroup) findViewById(R.id.adsCard));


        Bundle args = getIntent().getExtras();
        if (args != null) {
            category = args.getString("category");
            subcategory = args.getString("subcategory");
            // Only the category is checked, so a missing subcategory still lets the request go out
            // with a null value.
            if (category != null) {
                if (AppUtils.isNetworkAvailable(this)) {
                    if (currentPage == 0) {
                        fetchData(currentPage);
                    }
                    scrollListener = new EndlessScrollListener(layoutManager) {

                        @Override
                        public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                            // The listener's page is recorded in currentPage and passed straight
                            // to fetchData as the page parameter.
                            currentPage = page;
                            fetchData(page);
                        }
                    };
                    recyclerView.addOnScrollListener(scrollListener);

                }
            }
        }
    }


}
