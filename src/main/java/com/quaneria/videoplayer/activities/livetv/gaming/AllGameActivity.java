/*
 * Shows one game category as a two-column grid that grows page by page from a remote endpoint.
 * onCreate reads the category from the intent, sets up the views through initViews, requests page
 * 0 and attaches a scroll listener whose onLoadMore requests further pages. Each successful page
 * with items is appended to gameList. showGames then either builds the adapter on that same list
 * or tells the existing adapter it changed. The request callbacks switch the loading, progress and
 * no-data views, so initViews must run before any request.
 */
package com.quaneria.videoplayer.activities.livetv.gaming;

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
import unnamed.CategoryResponse;
import unnamed.EndlessScrollListener;
import unnamed.GameAdapter;
import unnamed.NativeAdHelper;
import unnamed.RequestParams;
import unnamed.RetrofitClient;

public class AllGameActivity extends BaseActivity {

  public LinearLayout loadingLayout;
  public TextView noDataText;
  public RecyclerView recyclerView;
  public String category;
  /**
   * Holds the last page number reported by the scroll listener; it stays 0 until the first
   * onLoadMore call.
   */
  public int currentPage = 0;
  public EndlessScrollListener scrollListener;
  public ProgressBar progressBar;
  public GridLayoutManager layoutManager;
  public GameAdapter adapter;
  /**
   * Grows with each loaded page and is the very list the adapter was built on, so appending here
   * and then notifying the adapter is how new pages appear.
   */
  public List<CategoryResponse.CategoryItem> gameList = new ArrayList<>();

  public final void loadGames(int i) {
    Log.e("getData", "" + i);
    ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
    // The bottom progress bar is only shown for pages after the first
    this.progressBar.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
    RequestParams requestParams = new RequestParams();
    // A failure while filling the parameters is swallowed, and the request is still sent with
    // whatever was set before it.
    try {
      requestParams.put("category", this.category);
      requestParams.put("type", "all");
      requestParams.put("page", i);
    } catch (Exception unused) {
    }
    apiService
      .getCategoryItems(requestParams)
      .enqueue(
        new Callback<CategoryResponse>() {
          // Runs for network errors and, through onResponse, for empty bodies; whichever page
          // failed, both loading views are hidden and the no-data text is shown.
          @Override
          public void onFailure(Call<CategoryResponse> call, Throwable th) {
            Log.e("TAG", th.toString());
            progressBar.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
          }

          @Override
          public void onResponse(
            Call<CategoryResponse> call,
            Response<CategoryResponse> response
          ) {
            if (response.body() == null) {
              // An empty body is handed to onFailure, with the HTTP status in the message, for
              // example "HTTP 500".
              onFailure(call, new Throwable("HTTP " + response.code()));
              return;
            }
            List<CategoryResponse.CategoryItem> categories = response
              .body()
              .getCategories();
            // A page with no items leaves the grid unchanged and only hides the loading views.
            // Example: page 0 brings 20 items and page 1 brings 20 more, so gameList holds 40 and
            // the second showGames call only notifies the adapter.
            if (categories.size() != 0) {
              gameList.addAll(categories);
              Log.e("SIZEEEEE", "" + gameList.size());
              showGames(gameList);
            }
            progressBar.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
          }
        }
      );
  }

  public void initViews() {
    this.progressBar = findViewById(R.id.progressBar);
    this.loadingLayout = findViewById(R.id.llLoading);
    this.loadingLayout.setVisibility(View.VISIBLE);
    this.noDataText = findViewById(R.id.tvNoData);
    this.recyclerView = findViewById(R.id.rvMovies);
    // The scroll listener added in onCreate is built on this layout manager, so it must exist
    // before that listener is created.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
    this.layoutManager = gridLayoutManager;
    this.recyclerView.setLayoutManager(gridLayoutManager);
    findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });
  }

  public final void showGames(List<CategoryResponse.CategoryItem> list) {
    // The adapter is created once, on the first non-empty list; later calls pass the same
    // gameList, so a change notice is enough to show appended items.
    if (list.size() != 0) {
      if (this.adapter != null) {
        this.adapter.notifyDataSetChanged();
      } else {
        this.loadingLayout.setVisibility(View.GONE);
        // The trailing 1 is passed to GameAdapter as given; GameActivity passes 2 for its rows.
        this.adapter = new GameAdapter(this, list, this.category, 1);
        this.recyclerView.setAdapter(this.adapter);
      }
    } else {
      this.loadingLayout.setVisibility(View.GONE);
      this.noDataText.setVisibility(View.VISIBLE);
      this.noDataText.setText(getString(R.string.no_data_found));
    }
  }

  @Override
  public void onBackPressed() {
    // Back navigation is handed to AdManager instead of the default behaviour.
    AdManager.handleBackPressed(this);
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Full screen hides the status bar.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_all_movie);
    ((TextView) findViewById(R.id.tvTitle)).setText(
        getIntent().getStringExtra("title")
      );
    initViews();
    AdManager.loadInterstitialAd(this);
    AdManager.loadBannerAds(this);
    NativeAdHelper.showNativeBannerAd(
      this,
      (ViewGroup) findViewById(R.id.nativeBannerContainer),
      (ViewGroup) findViewById(R.id.adsCard)
    );
    // With no extras at all, neither branch below runs and the loading view set in initViews stays
    // on screen.
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      String string = extras.getString("category");
      this.category = string;
      // Without a category or a network connection, no request is made and no scroll listener is
      // added; the loading view gives way to the no-data or no-internet text.
      if (string != null && AppUtils.isNetworkAvailable(this)) {
        if (this.currentPage == 0) {
          loadGames(0);
        }
        EndlessScrollListener endlessScrollListener = new EndlessScrollListener(
          this.layoutManager
        ) {
          // The page number from the listener is stored in currentPage and sent as the request's
          // page value.
          @Override
          public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
            currentPage = page;
            loadGames(page);
          }
        };
        this.scrollListener = endlessScrollListener;
        this.recyclerView.addOnScrollListener(endlessScrollListener);
      } else {
        this.loadingLayout.setVisibility(View.GONE);
        this.noDataText.setVisibility(View.VISIBLE);
        this.noDataText.setText(getString(string == null ? R.string.no_data_found : R.string.no_internet));
      }
    }
  }
}
