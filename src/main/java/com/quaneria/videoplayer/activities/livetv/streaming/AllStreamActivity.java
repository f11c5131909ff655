/*
 * Shows one category's streams in a two-column grid and loads them from the server one page at a
 * time. onCreate sets up the screen, reads the category extra and, when it is present and the
 * network is up, requests page 0 and attaches a scroll listener that requests later pages. Each
 * fetchData callback appends the returned items to the shared streams list and passes that list to
 * displayStreams, which builds the adapter once and afterwards only notifies it. The loading
 * layout covers the first load, and the progress bar marks each later page.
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
import unnamed.StreamMovieAdapter;
import unnamed.StreamCatalog;

public class AllStreamActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public EndlessScrollListener scrollListener;
    /**
     * Holds the last page index handed over by the scroll listener; it is 0 for the first request.
     */
    public int currentPage = 0;
    /**
     * Holds every page received so far, in arrival order, and the adapter is built from this same
     * list.
     */
    public List<StreamCatalog.StreamItem> streams = new ArrayList<>();
    public StreamMovieAdapter adapter;

    public String category;
    public ProgressBar progressBar;
    public TextView noDataView;
    public LinearLayout loadingLayout;


    public final void fetchData(int pageIndex) {
        Log.e("getData", pageIndex + "");
        // Page 0 keeps the progress bar hidden because the loading layout from initViews already
        // covers the screen; page 2, for example, makes it visible.
        progressBar.setVisibility(pageIndex == 0 ? View.GONE : View.VISIBLE);
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);

        RequestParams params = new RequestParams();

        // Any exception thrown while the parameters are filled in is caught and ignored, and the
        // request is sent anyway.
        try {
            params.put("category", category);
            params.put("type", "all");
            params.put("page", pageIndex);
        } catch (Exception e) {

        }


        Call<StreamCatalog> call = apiService.fetchStreams(params);
        call.enqueue(new Callback<StreamCatalog>() {
            @Override
            public void onResponse(Call<StreamCatalog> call, Response<StreamCatalog> response) {
                if (response.body() == null) {
                    // A response without a body goes down the failure path, and its message
                    // carries the HTTP status code.
                    onFailure(call, new Throwable("HTTP " + response.code()));
                    return;
                }
                List<StreamCatalog.StreamItem> results = response.body().getItems();
                // An empty page appends nothing and skips displayStreams, so the grid keeps its
                // items and only the indicators are hidden.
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

                // The no-data view is shown with whatever text it already holds, because this path
                // never sets its text.
                noDataView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void initViews() {
        progressBar = findViewById(R.id.progressBar);
        loadingLayout = findViewById(R.id.llLoading);
        // It starts visible, so if onCreate sends no request, the loading layout stays on screen.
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
     * The adapter is created once, from the list passed in, which is streams at every shown call.
     * Later calls, made after more items were appended, only call notifyDataSetChanged. An empty
     * list hides the loading layout and shows the no-data text instead.
     */
    public final void displayStreams(List<StreamCatalog.StreamItem> results) {
        if (results.size() != 0) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                loadingLayout.setVisibility(View.GONE);

                adapter = new StreamMovieAdapter(this, results, category, "", false);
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
        // super is not called, so leaving the screen, from the system back key or ivBack, depends
        // on AdManager.handleBackPressed.
        AdManager.handleBackPressed(AllStreamActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_all_movie);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(getIntent().getStringExtra("title"));
        // initViews must run first: fetchData uses progressBar and loadingLayout, and the scroll
        // listener needs layoutManager.
        initViews();
        AdManager.loadInterstitialAd(AllStreamActivity.this);
        AdManager.loadInterstitialAd(AllStreamActivity.this);
        NativeAdHelper.showNativeBannerAd(AllStreamActivity.this, (ViewGroup) findViewById(R.id.nativeBannerContainer), (ViewGroup) findViewById(R.id.adsCard));

        Bundle args = getIntent().getExtras();
        if (args != null) {
            category = args.getString("category");
            // With no category extra or no network, nothing is requested and no scroll listener is
            // attached.
            if (category != null) {
                if (AppUtils.isNetworkAvailable(this)) {
                    if (currentPage == 0) {
                        fetchData(currentPage);
                    }


                    scrollListener = new EndlessScrollListener(layoutManager) {
                        @Override
                        public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                            // The listener's page number is stored and sent unchanged as the
                            // request's page parameter.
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
