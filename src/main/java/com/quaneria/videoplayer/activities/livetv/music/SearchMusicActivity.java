/*
 * Searches music within a category given by the intent as the user types. Once the text holds more
 * than two characters, each change clears the shown results and sends a search request with the
 * device id, package name, search word and category. A response with items replaces the results
 * field and gets a new SearchAdapter; an empty or failed response shows the no-data text. The
 * results list and adapter are shared between clearResults and the response callback, which both
 * empty the old list before new items are shown.
 */
package com.quaneria.videoplayer.activities.livetv.music;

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
import unnamed.SearchResponse;
import unnamed.SearchAdapter;

public class SearchMusicActivity extends BaseActivity {

    public ImageView closeButton;

    public TextView noDataText;

    public LinearLayout loadingLayout;

    public EditText searchText;

    /**
     * Starts as an empty list and is replaced by the list of each successful response.
     */
    public List<SearchResponse.SearchItem> results = new ArrayList<>();

    public RecyclerView resultsList;

    /**
     * Created anew by showResults for every non-empty response; null until the first one.
     */
    public SearchAdapter adapter;

    public String category;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_search);

        initViews();

        AdManager.loadInterstitialAd(this);
        AdManager.loadBannerAds(this);

        NativeAdHelper.showNativeBannerAd(this,findViewById(R.id.nativeBannerContainer),findViewById(R.id.adsCard));

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        Bundle bundle = getIntent().getExtras();
        // Without extras, or without a category, no text listener is attached, so typing never
        // triggers a search.
        if (bundle != null) {
            category = bundle.getString("category");
            if (category != null) {
                searchText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // A search starts from three characters: "ro" only clears the list, "roc"
                        // clears it and sends a request.
                        if (charSequence.length() > 2) {
                            if (AppUtils.isNetworkAvailable(SearchMusicActivity.this)) {
                                // Clearing first removes the previous results and hides any
                                // earlier no-data message before the new request runs.
                                clearResults();
                                // The search word is read from the field itself, so it matches the
                                // text that raised this event.
                                search(category, searchText.getText().toString());
                            } else {
                                loadingLayout.setVisibility(View.GONE);
                                noDataText.setVisibility(View.VISIBLE);
                                noDataText.setText(getString(R.string.no_internet));
                            }
                        } else {
                            clearResults();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
            } else {
                Toast.makeText(this, "Category not found.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void search(String category, String key) {
        // Shown for the duration of the request and hidden in every callback branch.
        loadingLayout.setVisibility(View.VISIBLE);
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);

        RequestParams searchReq = new RequestParams();
        try {
            searchReq.put("device_id", AppUtils.getAndroidId(this));
            searchReq.put("package", getPackageName());
            searchReq.put("search_word", key);
            searchReq.put("category", category);
        } catch (Exception e) {
        }

        Call<SearchResponse> fetchCategory = apiService.searchMusic(searchReq);

        fetchCategory.enqueue(new Callback<SearchResponse>() {
            @Override
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {

                if (response.body() != null) {
                    // The old list is emptied before the field is pointed at the response's list,
                    // and the previous adapter is told that it has no items left.
                    if (results != null) {
                        results.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // After this the field points at the response's list, which may be null; the
                    // next check covers that.
                    results = response.body().getItems();

                    if (results != null && results.size() != 0) {
                        showResults(results);
                    } else {
                        // An empty or missing item list shows the no-data message, and the loading
                        // indicator is hidden in either case.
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

            @Override
            public void onFailure(Call<SearchResponse> call, Throwable t) {
                // Failures show the same no-data message as an empty result; the error itself is
                // not shown.
                loadingLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                noDataText.setText(getString(R.string.no_data_found));
            }
        });
    }

    public final void initViews() {

        searchText = findViewById(R.id.etText);
        closeButton = findViewById(R.id.ivClose);

        noDataText = findViewById(R.id.tvNoData);
        noDataText.setVisibility(View.GONE);

        loadingLayout = findViewById(R.id.llLoading);
        loadingLayout.setVisibility(View.GONE);

        resultsList = findViewById(R.id.rvSearchList);
    }

    /**
     * A single-column grid lays the results out as a vertical list; a new adapter is built on
     * every call.
     */
    public final void showResults(List<SearchResponse.SearchItem> results) {

        resultsList.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new SearchAdapter(this, results, category);
        resultsList.setAdapter(adapter);
    }


    /**
     * The size is read before clearing because notifyItemRangeRemoved needs the count removed: 12
     * results remove positions 0 to 11. Before the first adapter exists, only the no-data text is
     * hidden.
     */
    public void clearResults() {
        noDataText.setVisibility(View.GONE);
        if (adapter != null && results != null) {
            int size = results.size();
            this.results.clear();
            adapter.notifyItemRangeRemoved(0, size);
        }
    }

    @Override
    public void onBackPressed() {

        // Back navigation is delegated to AdManager, both from the system button and from the
        // close icon.
        AdManager.handleBackPressed(this);
    }
}
