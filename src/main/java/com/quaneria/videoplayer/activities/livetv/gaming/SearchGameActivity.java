/*
 * Searches games within the category passed in the intent, sending a request whenever the text
 * field changes and holds more than two characters. onCreate installs a TextWatcher only if the
 * intent carries a category. Each qualifying change calls clearResults and then performSearch.
 * performSearch's callback swaps searchResults for the response's list, and displayResults builds
 * a fresh two-column adapter on it. Each keystroke past the threshold sends a new request, so the
 * results on screen come from whichever response arrived last.
 */
package com.quaneria.videoplayer.activities.livetv.gaming;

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

public class SearchGameActivity extends BaseActivity {

  public EditText searchText;
  public ImageView closeButton;
  public RecyclerView recyclerView;
  public SearchAdapter adapter;
  /**
   * Starts as an empty list; after each successful search it is the response's own list, the same
   * one the current adapter displays, so clearing it empties the adapter too.
   */
  public List<SearchResponse.SearchItem> searchResults = new ArrayList<>();
  public TextView noDataText;
  public LinearLayout loadingLayout;
  /**
   * Set from the intent's "category" extra; the watcher sends it with every search and
   * SearchAdapter receives it.
   */
  public String category;

  /**
   * The device ID and package name are sent with every search.
   */
  public final void performSearch(String category, String searchWord) {
    // The no-data text is not reset here; the watcher calls clearResults first, which hides it.
    this.loadingLayout.setVisibility(View.VISIBLE);
    ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
    RequestParams requestParams = new RequestParams();
    // A failure while filling the parameters is swallowed and the request is sent with whatever
    // was set.
    try {
      requestParams.put("device_id", AppUtils.getAndroidId(this));
      requestParams.put("package", getPackageName());
      requestParams.put("search_word", searchWord);
      requestParams.put("category", category);
    } catch (Exception unused) {
    }
    apiService
      .searchGames(requestParams)
      .enqueue(
        new Callback<SearchResponse>() {
          // Any failure, including a connection lost mid-request, ends with the no-data text
          // rather than the no-internet message.
          @Override
          public void onFailure(Call<SearchResponse> call, Throwable th) {
            loadingLayout.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText(
                getString(R.string.no_data_found)
              );
          }

          @Override
          public void onResponse(
            Call<SearchResponse> call,
            Response<SearchResponse> response
          ) {
            if (response.body() != null) {
              // The old list is emptied before the field points to the new results. This also
              // empties the list the current adapter was built on, which is told so.
              if (searchResults != null) {
                searchResults.clear();
                if (adapter != null) {
                  adapter.notifyDataSetChanged();
                }
              }
              searchResults = response.body().getItems();
              // A null items list is handled the same as an empty one.
              if (searchResults == null || searchResults.size() == 0) {
                noDataText.setVisibility(View.VISIBLE);
                noDataText.setText(
                    getString(R.string.no_data_found)
                  );
              } else {
                displayResults(searchResults);
              }
              loadingLayout.setVisibility(View.GONE);
              return;
            }
            // A response without a body, such as an HTTP error, ends the same way as a failure.
            loadingLayout.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText(
                getString(R.string.no_data_found)
              );
          }
        }
      );
  }

  public final void initViews() {
    this.searchText = findViewById(R.id.etText);
    this.closeButton = findViewById(R.id.ivClose);
    this.noDataText = findViewById(R.id.tvNoData);
    this.noDataText.setVisibility(View.GONE);
    this.loadingLayout = findViewById(R.id.llLoading);
    // Both status views start hidden, so nothing is shown until the user types.
    this.loadingLayout.setVisibility(View.GONE);
    this.recyclerView = findViewById(R.id.rvSearchList);
  }

  public final void displayResults(List<SearchResponse.SearchItem> list) {
    // A new layout manager and adapter are made for every result set instead of reusing the old
    // ones.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
    this.recyclerView.setLayoutManager(gridLayoutManager);
    SearchAdapter searchAdapter = new SearchAdapter(this, list, this.category);
    this.adapter = searchAdapter;
    this.recyclerView.setAdapter(searchAdapter);
  }

  public void clearResults() {
    this.noDataText.setVisibility(View.GONE);
    SearchAdapter searchAdapter = this.adapter;
    // The size is read before clearing so the removal notice covers every old row; with 8 results,
    // positions 0 to 7 are reported removed. With no adapter yet, the list is left untouched.
    if (searchAdapter != null && this.searchResults != null) {
      int size = this.searchResults.size();
      this.searchResults.clear();
      this.adapter.notifyItemRangeRemoved(0, size);
    }
  }

  @Override
  public void onBackPressed() {
    // The close button and the back key both take this path through AdManager.
    AdManager.handleBackPressed(this);
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_search);
    initViews();
    AdManager.loadInterstitialAd(this);
    AdManager.loadBannerAds(this);
    NativeAdHelper.showNativeBannerAd(
      this,
      (ViewGroup) findViewById(R.id.nativeBannerContainer),
      (ViewGroup) findViewById(R.id.adsCard)
    );
    this.closeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });
    Bundle extras = getIntent().getExtras();
    // Without extras no watcher is added and the category stays null, so typing does nothing.
    if (extras != null) {
      String string = extras.getString("category");
      this.category = string;
      if (string != null) {
        this.searchText.addTextChangedListener(
          new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(
              CharSequence charSequence,
              int i,
              int i2,
              int i3
            ) {
            }

            @Override
            public void onTextChanged(
              CharSequence charSequence,
              int i,
              int i2,
              int i3
            ) {
              // A search starts once the field holds more than two characters; a shorter field
              // clears the results.
              if (charSequence.length() > 2) {
                // Typing "abc" and then "abcd" sends two requests, each preceded by clearResults.
                // The no-internet branch does not clear earlier results, so they stay under the
                // message.
                if (AppUtils.isNetworkAvailable(SearchGameActivity.this)) {
                  clearResults();
                  performSearch(
                    category,
                    searchText.getText().toString()
                  );
                } else {
                  loadingLayout.setVisibility(View.GONE);
                  noDataText.setVisibility(View.VISIBLE);
                  noDataText.setText(
                      getString(R.string.no_internet)
                    );
                }
              } else clearResults();
            }
          }
        );
      } else Toast.makeText(this, "Category not found.", Toast.LENGTH_SHORT).show();
    }
  }
}
