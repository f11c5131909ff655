package com.quaneria.videoplayer.activities.livetv.gaming;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Search screen for one category, given in the "category" extra. Results show in a two-column grid
 * as the user types.
 */
public class SearchGameActivity extends BaseActivity {

  public EditText searchText;
  public ImageView closeButton;
  public RecyclerView recyclerView;
  public SearchAdapter adapter;
  public List<SearchResponse.SearchItem> searchResults = new ArrayList<>();
  public TextView noDataText;
  public LinearLayout loadingLayout;
  public String category;

  /**
   * str is the category and str2 the search word. The device ID and package name are sent with
   * every search.
   */
  public final void performSearch(String str, String str2) {
    this.loadingLayout.setVisibility(View.VISIBLE);
    ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
    RequestParams requestParams = new RequestParams();
    try {
      requestParams.put("device_id", AppUtils.getAndroidId(this));
      requestParams.put("package", getPackageName());
      requestParams.put("search_word", str2);
      requestParams.put("category", str);
    } catch (Exception unused) {
    }
    apiService
      .searchGames(requestParams)
      .enqueue(
        new Callback<SearchResponse>() {
          @Override
          public void onFailure(Call<SearchResponse> call, Throwable th) {
            SearchGameActivity.this.loadingLayout.setVisibility(View.GONE);
            SearchGameActivity.this.noDataText.setVisibility(View.VISIBLE);
            SearchGameActivity.this.noDataText.setText(
                SearchGameActivity.this.getString(R.string.no_data_found)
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
              List<SearchResponse.SearchItem> list = SearchGameActivity.this.searchResults;
              if (list != null) {
                list.clear();
                if (SearchGameActivity.this.adapter != null) {
                  SearchGameActivity.this.adapter.notifyDataSetChanged();
                }
              }
              SearchGameActivity.this.searchResults = response.body().getItems();
              List<SearchResponse.SearchItem> list2 = SearchGameActivity.this.searchResults;
              // A null or empty result list both count as no results, and the grid is left as it
              // was cleared.
              if (list2 == null || list2.size() == 0) {
                SearchGameActivity.this.noDataText.setVisibility(View.VISIBLE);
                SearchGameActivity.this.noDataText.setText(
                    SearchGameActivity.this.getString(R.string.no_data_found)
                  );
              } else {
                SearchGameActivity searchActivity = SearchGameActivity.this;
                searchActivity.displayResults(searchActivity.searchResults);
              }
              SearchGameActivity.this.loadingLayout.setVisibility(View.GONE);
              return;
            }
            SearchGameActivity.this.loadingLayout.setVisibility(View.GONE);
            SearchGameActivity.this.noDataText.setVisibility(View.VISIBLE);
            SearchGameActivity.this.noDataText.setText(
                SearchGameActivity.this.getString(R.string.no_data_found)
              );
          }
        }
      );
  }

  public final void initViews() {
    this.searchText = (EditText) findViewById(R.id.etText);
    this.closeButton = (ImageView) findViewById(R.id.ivClose);
    this.noDataText = (TextView) findViewById(R.id.tvNoData);
    this.noDataText.setVisibility(View.GONE);
    this.loadingLayout = (LinearLayout) findViewById(R.id.llLoading);
    this.loadingLayout.setVisibility(View.GONE);
    this.recyclerView = (RecyclerView) findViewById(R.id.rvSearchList);
  }

  /**
   * A new layout manager and adapter are built for each result set.
   */
  public final void displayResults(List<SearchResponse.SearchItem> list) {
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
    this.recyclerView.setLayoutManager(gridLayoutManager);
    SearchAdapter searchAdapter = new SearchAdapter(this, list, this.category);
    this.adapter = searchAdapter;
    this.recyclerView.setAdapter(searchAdapter);
  }

  public void clearResults() {
    this.noDataText.setVisibility(View.GONE);
    SearchAdapter searchAdapter = this.adapter;
    // With no adapter yet, nothing is on screen and the list is left untouched.
    if (searchAdapter != null && this.searchResults != null) {
      // The size is read before clear() so that notifyItemRangeRemoved gets the count that was
      // shown.
      int size = this.searchResults.size();
      this.searchResults.clear();
      this.adapter.notifyItemRangeRemoved(0, size);
    }
  }

  @Override
  public void onBackPressed() {
    AdManager.handleBackPressed(this);
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // 1024 is FLAG_FULLSCREEN.
    getWindow().setFlags(1024, 1024);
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
        SearchGameActivity.this.onBackPressed();
      }
    });
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      String string = extras.getString("category");
      this.category = string;
      // Without a category no listener is attached, so typing does nothing. The 0 in the Toast is
      // LENGTH_SHORT.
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
                if (AppUtils.isNetworkAvailable(SearchGameActivity.this)) {
                  SearchGameActivity.this.clearResults();
                  // The whole field text is searched, not just the inserted part.
                  SearchGameActivity.this.performSearch(
                    SearchGameActivity.this.category,
                    SearchGameActivity.this.searchText.getText().toString()
                  );
                } else {
                  SearchGameActivity.this.loadingLayout.setVisibility(View.GONE);
                  SearchGameActivity.this.noDataText.setVisibility(View.VISIBLE);
                  SearchGameActivity.this.noDataText.setText(
                      SearchGameActivity.this.getString(R.string.no_internet)
                    );
                }
              } else SearchGameActivity.this.clearResults();
            }
          }
        );
      } else Toast.makeText(this, "Category not found.", 0).show();
    }
  }
}
