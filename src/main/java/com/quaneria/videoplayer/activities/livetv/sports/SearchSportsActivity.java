/*
 * Searches items within a category given by the intent extra, sending a request as the user types.
 * The text watcher clears old results and calls searchFor whenever the field holds at least three
 * characters and the network is up. The response replaces the shared items list, and
 * displayResults builds a fresh adapter over it. clearResults and the response handler both work
 * on items and searchAdapter, emptying the old list and notifying the adapter before new results
 * are shown. Without a category a toast appears and no watcher is attached, so typing does
 * nothing.
 */
package com.quaneria.videoplayer.activities.livetv.sports;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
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
import unnamed.NativeAdHelper;
import unnamed.RequestParams;
import unnamed.RetrofitClient;
import unnamed.SearchAdapter;
import unnamed.SearchResponse;

public class SearchSportsActivity extends BaseActivity {

    public EditText searchInput;
    public ImageView closeButton;
    public TextView noDataView;
    public RecyclerView resultsRecycler;
    public SearchAdapter searchAdapter;
    public LinearLayout loadingLayout;

    public String category;
    /**
     * Holds the current results; each response swaps this reference for the list in its body,
     * which may be null, hence the null checks here and in clearResults.
     */
    public List<SearchResponse.SearchItem> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_search);
        initViews();
        AdManager.loadInterstitialAd(SearchSportsActivity.this);
        AdManager.loadBannerAds(SearchSportsActivity.this);
        NativeAdHelper.showNativeBannerAd(this, findViewById(R.id.nativeBannerContainer), findViewById(R.id.adsCard));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Bundle bundle = getIntent().getExtras();
        // With no extras at all, neither the watcher nor the toast is set up.
        if (bundle != null) {
            category = bundle.getString("category");
            if (category != null) {
                searchInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // A search starts once the field holds more than two characters; a shorter
                        // field only clears the results.
                        if (s.length() > 2) {
                            // Every keystroke past two characters sends its own request, e.g.
                            // typing "golf" sends one for "gol" and one for "golf", and each
                            // response that arrives redraws the list.
                            if (AppUtils.isNetworkAvailable(SearchSportsActivity.this)) {
                                clearResults();
                                // Reads the field again rather than using s; both hold the same
                                // text inside this callback.
                                searchFor(category, searchInput.getText().toString());
                            } else {
                                loadingLayout.setVisibility(View.GONE);
                                noDataView.setVisibility(View.VISIBLE);
                                noDataView.setText(getString(R.string.no_internet));
                            }
                        } else {
                            clearResults();
                        }
                    }
                });
            } else {
                Toast.makeText(this, "Category not found.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows the loading layout, then sends the device id, package name, search word and category
     * as request parameters; put exceptions are ignored.
     */
    public final void searchFor(String category, String search_word) {
        loadingLayout.setVisibility(View.VISIBLE);
        ApiService service = RetrofitClient.getInstance().create(ApiService.class);
        RequestParams params = new RequestParams();
        try {
            params.put("device_id", AppUtils.getAndroidId(this));
            params.put("package", this.getPackageName());
            params.put("search_word", search_word);
            params.put("category", category);
        } catch (Exception e) {
        }
        Call<SearchResponse> responseCall = service.searchSports(params);
        responseCall.enqueue(new Callback<SearchResponse>() {
            @Override
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                if (response.body() != null) {
                    // Empties the previous list and notifies the current adapter so the old rows
                    // drop out before the reference is replaced.
                    if (items != null) items.clear();
                    if (searchAdapter != null) searchAdapter.notifyDataSetChanged();
                    items = response.body().getItems();
                    // A null or empty result keeps the old adapter, whose rows were just cleared,
                    // and shows the no-data text instead.
                    if (items != null && items.size() != 0) {
                        displayResults(items);
                    } else {
                        noDataView.setVisibility(View.VISIBLE);
                        noDataView.setText(getString(R.string.no_data_found));
                    }
                    // The loading layout is hidden on every path, including the failure handler
                    // below.
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                    noDataView.setText(getString(R.string.no_data_found));
                }
            }

            @Override
            public void onFailure(Call<SearchResponse> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
                noDataView.setText(getString(R.string.no_data_found));
            }
        });
    }

    /**
     * The no-data text and loading layout both start hidden; they appear only once a search runs
     * or the network check fails.
     */
    public final void initViews() {
        searchInput = findViewById(R.id.etText);
        closeButton = findViewById(R.id.ivClose);
        noDataView = findViewById(R.id.tvNoData);
        noDataView.setVisibility(View.GONE);
        loadingLayout = findViewById(R.id.llLoading);
        loadingLayout.setVisibility(View.GONE);
        resultsRecycler = findViewById(R.id.rvSearchList);
    }

    /**
     * Each successful response gets a new single-column grid manager and a new adapter bound to
     * that response's list.
     */
    public final void displayResults(List<SearchResponse.SearchItem> items) {
        resultsRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        searchAdapter = new SearchAdapter(this, items, category);
        resultsRecycler.setAdapter(searchAdapter);
    }

    /**
     * Always hides the no-data text; before the first results exist there is no adapter, so
     * nothing else happens.
     */
    public void clearResults() {
        noDataView.setVisibility(View.GONE);
        if (searchAdapter == null || items == null) return;
        // The count is taken before clearing so the removal notice covers the old rows, e.g. 12
        // items removes positions 0 through 11.
        int size = items.size();
        items.clear();
        searchAdapter.notifyItemRangeRemoved(0, size);
    }

    /**
     * Back navigation is handed to AdManager instead of the default behaviour.
     */
    @Override
    public void onBackPressed() {
        AdManager.handleBackPressed(SearchSportsActivity.this);
    }
}
