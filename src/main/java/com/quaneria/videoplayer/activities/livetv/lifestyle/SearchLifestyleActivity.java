/*
 * Runs a live search inside one category taken from the "category" extra. Each text change leaves
 * the field either long enough to search or short enough to clear. A search empties the shown
 * results, then sends a request with the device id, package name, search word and category. A
 * non-empty response becomes the new results list and gets a fresh single-column adapter. results
 * and resultsAdapter are shared between clearResults, which empties them in place, and the
 * response callback, which replaces them.
 */
package com.quaneria.videoplayer.activities.livetv.lifestyle;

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
import unnamed.SearchResponse;
import unnamed.NativeAdHelper;
import unnamed.RequestParams;
import unnamed.RetrofitClient;
import unnamed.SearchAdapter;

public class SearchLifestyleActivity extends BaseActivity {
    public EditText searchInput;
    public RecyclerView resultsList;
    /**
     * Null until the first non-empty response; clearResults does nothing while it is null.
     */
    public SearchAdapter resultsAdapter;
    public ImageView closeButton;
    public String category;
    public TextView noDataText;
    public LinearLayout loadingLayout;
    /**
     * Replaced by each response's list, which may be null; before that, the previous list is
     * emptied in place so the adapter still holding it shows no rows.
     */
    public List<SearchResponse.SearchItem> results = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_search);

        initViews();

        AdManager.loadInterstitialAd(SearchLifestyleActivity.this);

        AdManager.loadInterstitialAd(SearchLifestyleActivity.this);

        // Fills this screen's banner container and ad card with a native banner ad.
        NativeAdHelper.showNativeBannerAd(SearchLifestyleActivity.this,
                (ViewGroup) findViewById(R.id.nativeBannerContainer),
                (ViewGroup) findViewById(R.id.adsCard));

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // With no extras at all, no text watcher is added and no message appears; with extras but
        // no category, only the toast appears and typing does nothing.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            category = extras.getString("category");
            if (category != null) {
                searchInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // A search runs once the field holds more than two characters, and sends
                        // the whole field text; a shorter field clears the results.
                        if (charSequence.length() > 2) {
                            if (AppUtils.isNetworkAvailable(SearchLifestyleActivity.this)) {
                                // Old rows are removed before the request, so only the loading
                                // layout shows while the search runs; every further character
                                // sends one more request.
                                clearResults();
                                runSearch(category, searchInput.getText().toString());
                            } else {
                                // Without a network the previous results are left in place under
                                // the no-internet message.
                                loadingLayout.setVisibility(View.GONE);
                                noDataText.setVisibility(View.VISIBLE);
                                noDataText.setText(getString(R.string.no_internet));
                            }
                        } else {
                            clearResults();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable charSequence) {
                    }
                });
            } else {
                Toast.makeText(this, "Category not found.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows the loading layout until the response or failure hides it.
     */
    private void runSearch(String category, String key) {
        loadingLayout.setVisibility(View.VISIBLE);
        ApiService serviceCall = RetrofitClient.getInstance().create(ApiService.class);
        RequestParams params = new RequestParams();
        try {
            // The device id comes from AppUtils.getAndroidId and the package from the running app,
            // so the request also carries which device and app asked.
            params.put("device_id", AppUtils.getAndroidId(SearchLifestyleActivity.this));
            params.put("package", getPackageName());
            params.put("search_word", key);
            params.put("category", category);
        } catch (Exception e) {
        }
        serviceCall.search(params).enqueue(new Callback<SearchResponse>() {
            @Override
            public void onFailure(Call<SearchResponse> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                noDataText.setText(getString(R.string.no_data_found));
            }

            @Override
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                if (response.body() != null) {
                    if (results != null) {
                        // Empties the list object the current adapter holds, and tells it, before
                        // the field is replaced by the response's list.
                        results.clear();
                        if (resultsAdapter != null) {
                            resultsAdapter.notifyDataSetChanged();
                        }
                    }
                    // The check below covers both a null and an empty item list from the server.
                    results = response.body().getItems();

                    if (results != null && results.size() != 0) {
                        // Each non-empty response gets a new adapter over its own list instead of
                        // refilling the old one.
                        showResults(results);
                    } else {
                        // For an empty result the old adapter stays attached but holds the list
                        // that was just cleared, so no rows show under the message.
                        noDataText.setVisibility(View.VISIBLE);
                        noDataText.setText(getString(R.string.no_data_found));
                    }

                    loadingLayout.setVisibility(View.GONE);
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                    noDataText.setText(getString(R.string.no_data_found));
                }
            }
        });
    }

    public void initViews() {
        searchInput = findViewById(R.id.etText);
        closeButton = findViewById(R.id.ivClose);
        noDataText = findViewById(R.id.tvNoData);
        // Both the no-data text and the loading layout stay hidden until the first search.
        noDataText.setVisibility(View.GONE);
        loadingLayout = findViewById(R.id.llLoading);
        loadingLayout.setVisibility(View.GONE);

        resultsList = findViewById(R.id.rvSearchList);
    }

    private void showResults(List<SearchResponse.SearchItem> results) {
        int SPAN = 1;
        // A grid with span 1 lays the results out in a single column.
        resultsList.setLayoutManager(new GridLayoutManager(this, SPAN));

        resultsAdapter = new SearchAdapter(SearchLifestyleActivity.this, results, category);

        resultsList.setAdapter(resultsAdapter);
    }

    /**
     * Hides the no-data text and empties the list the adapter is showing, announcing the removed
     * range; with 8 rows shown, for example, this reports removal of positions 0 to 7. Before the
     * first adapter exists, only the text is hidden.
     */
    public void clearResults() {
        noDataText.setVisibility(View.GONE);
        int oldSize;
        if (resultsAdapter != null && results != null) {
            oldSize = results.size();
            results.clear();
            resultsAdapter.notifyItemRangeRemoved(0, oldSize);
        }
    }

    @Override
    public void onBackPressed() {
        // Back, both from the system and from the close icon, is passed to AdManager.
        AdManager.handleBackPressed(SearchLifestyleActivity.this);
    }
}
