/*
 * Builds the gaming home screen: a horizontal strip of category names, a top slider and one
 * horizontal row of games per category. When the network is available, onCreate calls
 * loadCategories. For each returned category it inflates a hidden row, appends it to
 * childContainer and starts fetchSubItems for it. Each fetchSubItems response finds its row by
 * index in childContainer and fills it through fillCategoryRow; for index 0 it also fills the
 * slider. Rows are filled in the order their responses arrive, and nativeAdIndex is shared across
 * all of them to rotate native ad units.
 */
package com.quaneria.videoplayer.activities.livetv.gaming;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.santalu.autoviewpager.AutoViewPager;
import com.sdk.ads.sdkData.AppPrefrence;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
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
import unnamed.CategoryAdapter;
import unnamed.CategoryListResponse;
import unnamed.CategoryResponse;
import unnamed.GameAdapter;
import unnamed.NativeAdHelper;
import unnamed.RequestParams;
import unnamed.RetrofitClient;
import unnamed.SliderAdapter;

public class GameActivity extends BaseActivity {

  public LinearLayout loadingLayout;
  public TextView noDataText;
  public LinearLayout sliderLayout;
  public AutoViewPager viewPager;
  public DotsIndicator dotsIndicator;
  public LinearLayout categoryLayout;
  public RecyclerView categoryRecyclerView;
  public LinearLayout childContainer;
  /**
   * Position in a cycle of four native ad units; it advances each time an ad row is filled and
   * wraps from 3 back to 0.
   */
  public int nativeAdIndex = 0;

  public final void loadCategories() {
    RetrofitClient.getInstance().create(ApiService.class)
      .getCategoryList()
      .enqueue(
        new Callback<CategoryListResponse>() {
          // A failed category-list request hides the loading view and shows the no-data text; no
          // rows or category strip are built.
          @Override
          public void onFailure(Call<CategoryListResponse> call, Throwable th) {
            Log.e("TAG", th.toString());
            loadingLayout.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText(getString(R.string.no_data_found));
          }

          @Override
          public void onResponse(
            Call<CategoryListResponse> call,
            Response<CategoryListResponse> response
          ) {
            if (response.body() != null) {
              // The raw list gathers every category for the horizontal strip while the loop
              // creates one row per category at the same index.
              List arrayList = new ArrayList();
              // Each pass appends row i before the next one, so the row for category i sits at
              // child position i of childContainer, the position fetchSubItems later looks up.
              for (int i = 0; i < response.body().getCategories().size(); i++) {
                arrayList.add(response.body().getCategories().get(i));
                addCategoryRow(
                    response.body().getCategories().get(i).toString(),
                    i
                  );
              }
              // The strip is shown and the loading view hidden only after every row has been
              // appended.
              setupCategories(arrayList);
              loadingLayout.setVisibility(View.GONE);
              return;
            }
            loadingLayout.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText(getString(R.string.no_data_found));
          }
        }
      );
  }

  public void initViews() {
    this.loadingLayout = findViewById(R.id.llLoading);
    // The loading view shows until the category list answers; the slider and category strip stay
    // hidden until data arrives for them.
    this.loadingLayout.setVisibility(View.VISIBLE);
    this.noDataText = findViewById(R.id.tvNoData);
    this.sliderLayout = findViewById(R.id.llHomeSilder);
    this.sliderLayout.setVisibility(View.GONE);
    this.viewPager = findViewById(R.id.viewPager);
    this.dotsIndicator = findViewById(R.id.dots_indicator);
    LinearLayout linearLayout = findViewById(R.id.llCategory);
    this.categoryLayout = linearLayout;
    linearLayout.setVisibility(View.GONE);
    this.categoryRecyclerView = findViewById(R.id.rvCategory);
    this.childContainer = findViewById(R.id.llChaildView);
    findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });
    findViewById(R.id.ivSearch).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Search from this screen is always scoped to the "games" category, with CLEAR_TOP set on
        // the intent.
        startActivity(
            new Intent(GameActivity.this, SearchGameActivity.class)
              .putExtra("category", "games")
              .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
          );
      }
    });
  }

  public final void fetchSubItems(String category, int index) {
    ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
    RequestParams requestParams = new RequestParams();
    // A failure while filling the parameters is swallowed and the request is sent anyway.
    try {
      requestParams.put("category", category);
      requestParams.put("type", "HomeScreen");
    } catch (Exception unused) {
    }
    apiService
      .getCategoryItems(requestParams)
      .enqueue(
        new Callback<CategoryResponse>() {
          // A failed row request is only logged, so that row keeps the GONE visibility it was
          // inflated with.
          @Override
          public void onFailure(Call<CategoryResponse> call, Throwable th) {
            Log.e("TAG", th.toString());
          }

          @Override
          public void onResponse(
            Call<CategoryResponse> call,
            Response<CategoryResponse> response
          ) {
            if (response.body() == null) {
              // An empty body is treated like a network failure and only logged.
              onFailure(call, new Throwable("HTTP " + response.code()));
              return;
            }
            // The first category also fills the top slider
            if (index == 0) {
              setupSlider(response.body().getCategories(), category);
            }
            // Relies on this category's row already being child index of childContainer.
            fillCategoryRow(
                childContainer.getChildAt(index),
                response.body().getCategories(),
                category,
                index
              );
          }
        }
      );
  }

  public void addCategoryRow(String category, int index) {
    try {
      // The row starts hidden and is shown only once its games arrive and the list is not empty.
      View inflate = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
        .inflate(R.layout.item_sub_layout, null);
      inflate.setVisibility(View.GONE);
      // If inflation throws, neither this category's row nor its request is made.
      fetchSubItems(category, index);
      this.childContainer.addView(inflate);
    } catch (Exception unused) {
    }
  }

  public final void setupCategories(List<String> list) {
    this.categoryLayout.setVisibility(View.VISIBLE);
    this.categoryRecyclerView.setLayoutManager(
      new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    );
    // The "game" tag is passed to CategoryAdapter as given.
    CategoryAdapter categoryAdapter = new CategoryAdapter(this, list, "game");
    this.categoryRecyclerView.setAdapter(categoryAdapter);
  }

  public final void setupSlider(
    List<CategoryResponse.CategoryItem> list,
    String category
  ) {
    this.sliderLayout.setVisibility(View.VISIBLE);
    // The slider shows the first category's items and is made visible even if that list is empty.
    SliderAdapter sliderAdapter = new SliderAdapter(this, list, category);
    this.viewPager.setAdapter(sliderAdapter);
    this.dotsIndicator.setViewPager(this.viewPager);
  }

  /**
   * Fills one inflated row with its title, an optional native ad slot, the View all click and a
   * horizontal GameAdapter list.
   */
  public final void fillCategoryRow(View view, List<CategoryResponse.CategoryItem> list, String category, int index) {
    RecyclerView recyclerView = view.findViewById(
      R.id.rvSubItems
    );
    ((TextView) view.findViewById(R.id.tvCategory)).setText(category);
    TextView textView = view.findViewById(R.id.tvViewAll);
    // Every fourth row gets a native ad, cycling through four ad units
    if (index % 4 == 1) {
      // Rows 1, 5, 9 and 13 take the ad slot; if their responses arrive in that order they get
      // units TWO, THREE, FOUR and FIVE, and row 17 wraps to TWO. The counter follows response
      // order, not row order.
      if (this.nativeAdIndex == 0) {
        NativeAdHelper.showNativeAdWithId(
          this,
          (ViewGroup) view.findViewById(R.id.nativeContainer),
          new AppPrefrence(this).getAM_NATIVE_TWO()
        );
        this.nativeAdIndex++;
        Log.e("listADD", "item 1: " + this.nativeAdIndex);
      } else if (this.nativeAdIndex == 1) {
        NativeAdHelper.showNativeAdWithId(
          this,
          (ViewGroup) view.findViewById(R.id.nativeContainer),
          new AppPrefrence(this).getAM_NATIVE_THREE()
        );
        this.nativeAdIndex++;
        Log.e("listADD", "item 2: " + this.nativeAdIndex);
      } else if (this.nativeAdIndex == 2) {
        NativeAdHelper.showNativeAdWithId(
          this,
          (ViewGroup) view.findViewById(R.id.nativeContainer),
          new AppPrefrence(this).getAM_NATIVE_FOUR()
        );
        this.nativeAdIndex++;
        Log.e("listADD", "item 3: " + this.nativeAdIndex);
      } else if (this.nativeAdIndex == 3) {
        NativeAdHelper.showNativeAdWithId(
          this,
          (ViewGroup) view.findViewById(R.id.nativeContainer),
          new AppPrefrence(this).getAM_NATIVE_FIVE()
        );
        // Resetting rather than incrementing closes the cycle after the fourth unit.
        this.nativeAdIndex = 0;
        Log.e("listADD", "item 4: " + this.nativeAdIndex);
      }
      view.findViewById(R.id.nativeContainer).setVisibility(View.VISIBLE);
    } else {
      // The other rows, such as 0, 2, 3 and 4, hide the ad container.
      view.findViewById(R.id.nativeContainer).setVisibility(View.GONE);
    }
    textView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The category name serves as both the header title and the request category of the full
        // list.
        openAllGames(category, category);
      }
    });
    // An empty row hides only itself; a non-empty one shows itself and the container.
    if (list.size() != 0) {
      view.setVisibility(View.VISIBLE);
      this.childContainer.setVisibility(View.VISIBLE);
    } else {
      view.setVisibility(View.GONE);
    }
    recyclerView.setLayoutManager(
      new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    );
    // The row's adapter is set even when the list is empty and the row is hidden.
    recyclerView.setAdapter(new GameAdapter(this, list, category, 2));
  }

  public final void openAllGames(String title, String category) {
    // AllGameActivity reads "title" for its header and "category" for its paged requests.
    Intent intent = new Intent(this, AllGameActivity.class)
      .putExtra("title", title)
      .putExtra("category", category)
      .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }

  @Override
  public void onBackPressed() {
    // Back navigation is handed to AdManager here too.
    AdManager.handleBackPressed(this);
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_sports);
    ((TextView) findViewById(R.id.tvTitle)).setText(getString(R.string.gaming));
    initViews();
    AdManager.loadInterstitialAd(this);
    AdManager.loadBannerAds(this);
    NativeAdHelper.showNativeBannerAd(
      this,
      (ViewGroup) findViewById(R.id.nativeBannerContainer),
      (ViewGroup) findViewById(R.id.adsCard)
    );
    // Without a network connection no request is made and the loading view gives way to the
    // no-internet text.
    if (AppUtils.isNetworkAvailable(this)) {
      loadCategories();
      return;
    }
    this.loadingLayout.setVisibility(View.GONE);
    this.noDataText.setVisibility(View.VISIBLE);
    this.noDataText.setText(getString(R.string.no_internet));
  }
}
