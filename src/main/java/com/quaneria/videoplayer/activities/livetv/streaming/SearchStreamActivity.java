/*
 * Searches streams within one category as the user types and shows the hits in a two-column grid.
 * onCreate reads the category extra and, only when it is present, attaches a text watcher. Each
 * change to text longer than two characters clears the grid and calls fetchSearchResults, while
 * shorter text only clears it. The asynchronous callback replaces the results list with the
 * response's list and, when that list has items, showResults builds a new adapter for it. Each
 * search sends its own request and none is cancelled, so the response that arrives last decides
 * what is shown.
 */
package com.quaneria.videoplayer.activities.livetv.streaming;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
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

import unnamed.AdManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.NativeAdHelper;
import unnamed.RequestParams;
import unnamed.RetrofitClient;
import unnamed.SearchAdapter;
import unnamed.SearchResponse;

public class SearchStreamActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public SearchAdapter adapter;
    /**
     * After the first response this points at the list that response returned, and clearResults
     * and the next response both empty whichever list it holds.
     */
    public List<SearchResponse.SearchItem> results = new ArrayList<>();
    public ImageView closeButton;
    public EditText searchInput;

    public String category;
    public LinearLayout loadingLayout;

    public final void fetchSearchResults(String category, String keyword) {
        // The loading layout is hidden again in the callback on all three paths: a body, no body,
        // or failure.
        loadingLayout.setVisibility(View.VISIBLE);
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);

        RequestParams params = new RequestParams();

        try {
            // The request carries the device's Android ID, the app's package name, the typed word
            // and the category; any exception while these are added is caught and ignored.
            params.put("device_id", AppUtils.getAndroidId(this));
            params.put("package", getPackageName());
            params.put("search_word", keyword);
            params.put("category", category);
        } catch (Exception e) {

        }


        Call<SearchResponse> call = apiService.searchStreams(params);
        call.enqueue(new Callback<SearchResponse>() {
            @Override
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                if (response.body() != null) {
                    // Empties the previous list, and tells its adapter, before results is pointed
                    // at the list from the response. The next clearResults then works on that new
                    // list.
                    if (results != null) {
                        results.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    results = response.body().getItems();
                    // A null or empty item list shows the no-data text instead of building an
                    // adapter.
                    if (results != null && results.size() != 0) {
                        showResults(results);
                    } else {
                        noDataView.setVisibility(View.VISIBLE);
                        noDataView.setText(getString(R.string.no_data_found));
                    }
                    loadingLayout.setVisibility(View.GONE);

                } else {
                    // A response without a body is shown the same way as one with no hits.
                    loadingLayout.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                    noDataView.setText(getString(R.string.no_data_found));
                }

            }

            @Override
            public void onFailure(Call<SearchResponse> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);

                noDataView.setVisibility(View.VISIBLE);
                // A network failure shows the no-data text, not the no-internet text, which only
                // the watcher's offline check sets.
                noDataView.setText(getString(R.string.no_data_found));
            }
        });
    }

    public TextView noDataView;

    /**
     * Both status views start hidden. The grid gets its layout manager only when showResults first
     * runs.
     */
    public final void initViews() {
        searchInput = findViewById(R.id.etText);
        closeButton = findViewById(R.id.ivClose);
        noDataView = findViewById(R.id.tvNoData);
        noDataView.setVisibility(View.GONE);
        loadingLayout = findViewById(R.id.llLoading);
        loadingLayout.setVisibility(View.GONE);

        recyclerView = findViewById(R.id.rvSearchList);
    }

    /**
     * Each call sets a new layout manager and a new SearchAdapter, so every search with hits
     * replaces the previous adapter rather than updating it; the category field is passed to the
     * adapter.
     */
    public final void showResults(List<SearchResponse.SearchItem> names) {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new SearchAdapter(this, names, category);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Hides the no-data text and removes every shown item. For example, 8 results give
     * notifyItemRangeRemoved(0, 8). The list is left untouched until an adapter exists, and while
     * the last answer had none.
     */
    public void clearResults() {
        noDataView.setVisibility(View.GONE);
        if (adapter != null && results != null) {
            int size = results.size();
            results.clear();
            adapter.notifyItemRangeRemoved(0, size);
        }
    }

    @Override
    public void onBackPressed() {
        AdManager.handleBackPressed(SearchStreamActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_search);
        initViews();
        AdManager.loadInterstitialAd(SearchStreamActivity.this);
        AdManager.loadInterstitialAd(SearchStreamActivity.this);
        NativeAdHelper.showNativeBannerAd(SearchStreamActivity.this, (ViewGroup) findViewById(R.id.nativeBannerContainer), (ViewGroup) findViewById(R.id.adsCard));

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        Bundle args = getIntent().getExtras();
        if (args != null) {
            category = args.getString("category");
            if (category != null) {
                // The watcher is attached only when a category extra exists. Otherwise a toast is
                // shown and typing starts no search.
                searchInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // search once the query is longer than two characters
                        if (charSequence.length() > 2) {
                            if (AppUtils.isNetworkAvailable(SearchStreamActivity.this)) {
                                // For example, typing "n" then "ne" only clears, "new" clears and
                                // searches for "new", and "news" starts a second request. The
                                // no-data text from the last search is hidden first.
                                clearResults();
                                fetchSearchResults(category, searchInput.getText().toString());
                            } else {
                                // Offline, the previous results stay in the grid under the
                                // no-internet text, because this path does not call clearResults.
                                loadingLayout.setVisibility(View.GONE);
                                noDataView.setVisibility(View.VISIBLE);
                                noDataView.setText(getString(R.string.no_internet));
                            }
                        } else {
                            // Shortening the text below three characters empties the grid and
                            // hides any no-data or no-internet message.
                            clearResults();
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });


            } else {
                Toast.makeText(SearchStreamActivity.this, "Category not found.", Toast.LENGTH_SHORT).show();
            }
        }
    }


}
