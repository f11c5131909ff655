/*
 * Searches movies within the category given by the launching intent while the user types, and
 * shows the matches in a two-column grid. onCreate attaches a text watcher only when that category
 * is present; each edit of more than two characters clears the shown results and calls
 * searchMovies. searchMovies posts the device id, package name, search word and category, and its
 * response replaces the movies field and hands the new list to showResults, which builds a fresh
 * adapter over it. clearResults, the search callback and showResults all work on the shared movies
 * field and movieAdapter.
 */
package com.quaneria.videoplayer.activities.livetv.movies;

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
import unnamed.MovieAdapter2;
import unnamed.NativeAdHelper;
import unnamed.RequestParams;
import unnamed.RetrofitClient;
import unnamed.SearchResponse;

public class SearchMovieActivity extends BaseActivity {

    public EditText etText;
    public ImageView ivClose;
    public RecyclerView rvSearchList;
    public MovieAdapter2 movieAdapter;
    public String category;
    /**
     * Holds the list from the latest response, which is also the list the current adapter shows; a
     * response can set it to null when it carries no items.
     */
    public List<SearchResponse.SearchItem> movies = new ArrayList<>();
    public LinearLayout llLoading;
    public TextView tvNoData;
    /**
     * Shows the loading view until the response or failure hides it; a failure or an empty body
     * both end in the no-data message.
     */
    public final void searchMovies(String category, String searchWord) {
        llLoading.setVisibility(View.VISIBLE);
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
        RequestParams params = new RequestParams();
        try {
            // The request identifies the device and the app package next to the search word and
            // category.
            params.put("device_id", AppUtils.getAndroidId(this));
            params.put("package", getPackageName());
            params.put("search_word", searchWord);
            params.put("category", category);
        } catch (Exception e) {
        }

        apiService.searchMovies(params).enqueue(new Callback<SearchResponse>() {
            @Override
            public void onFailure(Call<SearchResponse> call, Throwable t) {
                llLoading.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
                tvNoData.setText(getString(R.string.no_data_found));
            }

            @Override
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                if (response.body() != null) {
                    if (movies != null) {
                        // The old list is emptied before the field points at the new one, so
                        // anything still holding the old list sees it empty, and the adapter is told.
                        movies.clear();
                        if (movieAdapter != null) {
                            movieAdapter.notifyDataSetChanged();
                        }
                    }
                    // The field now points at the response's own list, and the adapter built next
                    // in showResults uses it, so a later clearResults empties the list on screen.
                    movies = response.body().getItems();
                    if (movies != null && movies.size() != 0) {
                        showResults(movies);
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                        tvNoData.setText(getString(R.string.no_data_found));
                    }
                    llLoading.setVisibility(View.GONE);
                } else {
                    llLoading.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText(getString(R.string.no_data_found));
                }
            }
        });
    }

    /**
     * The loading view and no-data message both start hidden; nothing is shown until the user
     * types.
     */
    public final void initViews() {
        etText = findViewById(R.id.etText);
        ivClose = findViewById(R.id.ivClose);
        tvNoData = findViewById(R.id.tvNoData);
        tvNoData.setVisibility(View.GONE);
        llLoading = findViewById(R.id.llLoading);
        llLoading.setVisibility(View.GONE);
        rvSearchList = findViewById(R.id.rvSearchList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_search);
        initViews();

        AdManager.loadInterstitialAd(this);
        AdManager.loadInterstitialAd(this);
        NativeAdHelper.showNativeBannerAd(this, findViewById(R.id.nativeBannerContainer), findViewById(R.id.adsCard));

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // With no extras at all no watcher is attached and no message is shown; with extras but no
        // category a toast appears and typing does nothing.
        Bundle mIntent = getIntent().getExtras();
        if (mIntent != null) {
            category = mIntent.getString("category");
            if (category != null) {
                etText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                        // A search runs once the field holds more than two characters; a shorter
                        // field clears the results.
                        if (s.length() > 2) {
                            if (AppUtils.isNetworkAvailable(SearchMovieActivity.this)) {
                                clearResults();
                                // The text is read from the field rather than from s; both hold
                                // the same current text here.
                                searchMovies(category, etText.getText().toString());
                            } else {
                                // Offline, the current results are left as they are and only the
                                // no-internet message is shown.
                                llLoading.setVisibility(View.GONE);
                                tvNoData.setVisibility(View.VISIBLE);
                                tvNoData.setText(getString(R.string.no_internet));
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

    /**
     * Each call sets a new layout manager and a new adapter, replacing the previous ones instead
     * of updating them.
     */
    public final void showResults(List<SearchResponse.SearchItem> tvShows) {
        rvSearchList.setLayoutManager(new GridLayoutManager(this, 2));
        movieAdapter = new MovieAdapter2(this, tvShows, this.category);
        rvSearchList.setAdapter(movieAdapter);
    }

    public void clearResults() {
        tvNoData.setVisibility(View.GONE);

        if (movieAdapter != null && movies != null) {
            // The size is read before the clear, so m receives the count of items that were there.
            // Nothing is cleared until an adapter exists, or while the last answer had no list.
            int size = movies.size();
            movies.clear();
            // For example, with 12 items shown, the adapter is told positions 0 to 11 were
            // removed.
            movieAdapter.notifyItemRangeRemoved(0, size);
        }
    }

    @Override
    public void onBackPressed() {
        // Back, whether from the system or from ivClose, is handed to AdManager instead of the
        // default finish.
        AdManager.handleBackPressed(this);

    }
}
