/*
 * Lists the subcategories of one category passed as an intent extra, each as a horizontal strip of
 * items. loadSubcategories fetches the names, and addSubRow appends a hidden row per name and
 * starts loadSubItems with that row's index. When the items arrive, bindSubRow fills the row found
 * at that index. Rows are filled in response order, and nativeAdCounter, shared by all rows, picks
 * which native ad id each ad-bearing row gets. The loading view stays up until the first items
 * response.
 */
package com.quaneria.videoplayer.activities.livetv.streaming;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.ads.sdkData.AppPrefrence;
import com.quaneria.videoplayer.R;

import java.util.List;

import unnamed.ApiService;
import unnamed.AdManager;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.NativeAdHelper;
import unnamed.RetrofitClient;
import unnamed.SubcategoryResponse;
import unnamed.StreamCatalog;
import unnamed.StreamMovieAdapter;
import retrofit2.Response;
import com.google.gson.JsonObject;
import retrofit2.Call;
import retrofit2.Callback;

public class StreamSubActivity extends BaseActivity {

    public LinearLayout childContainer, loadingLayout;
    public TextView titleText, noDataText;
    public String category;
    public ImageView iconImage;
    /**
     * Cycles from 0 to 3 in bindSubRow to pick one of four native ad ids, advancing once per
     * ad-bearing row bound.
     */
    public int nativeAdCounter = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_stream_sub);
        bindViews();
        AdManager.loadInterstitialAd(this);
        AdManager.loadInterstitialAd(this);
        NativeAdHelper.showNativeBannerAd(this, findViewById(R.id.nativeBannerContainer), findViewById(R.id.adsCard));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The default makes category non-null, so the null check below always passes and the
            // name comparisons further down cannot throw.
            category = extras.getString("category", "");
            titleText.setText(category);
            // A missing category is read as "", which has no subcategories.
            if (category != null) {
                if(AppUtils.isNetworkAvailable(this)) {
                    loadSubcategories();
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                    noDataText.setText(getString(R.string.no_internet));
                }
            }

            // Exact, case-sensitive match against a fixed set of names; any other name leaves the
            // icon from the layout.
            if(category.equals("Netflix")) {
                iconImage.setImageResource(R.drawable.netflix_icon);
            } else if(category.equals("Amazon Prime Video")) {
                iconImage.setImageResource(R.drawable.amazon_icon);
            } else if(category.equals("Hotstar")) {
                iconImage.setImageResource(R.drawable.hostar_icon);
            } else if(category.equals("Voot")) {
                iconImage.setImageResource(R.drawable.voot_icon);
            } else if(category.equals("Viu")) {
                iconImage.setImageResource(R.drawable.viu_icon);
            } else if(category.equals("Jio Cinema")) {
                iconImage.setImageResource(R.drawable.jio_icon);
            } else if(category.equals("Zee5")) {
                iconImage.setImageResource(R.drawable.zee5_icon);
            } else if(category.equals("Apple iTunes")) {
                iconImage.setImageResource(R.drawable.apple_itunes_icon);
            } else if(category.equals("Eros Now")) {
                iconImage.setImageResource(R.drawable.eros_now_icon);
            } else if(category.equals("Google Play Movies")) {
                iconImage.setImageResource(R.drawable.google_play_movie_icon);
            }
        }
    }

    /**
     * Only the loading view is set visible here; the no-data text and the row container keep their
     * layout visibility until a response changes them.
     */
    public void bindViews() {
        loadingLayout = findViewById(R.id.llLoading);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataText = findViewById(R.id.tvNoData);
        iconImage = findViewById(R.id.ivPIcon);
        titleText = findViewById(R.id.tvPTitle);
        childContainer = findViewById(R.id.llChaildView);
    }

    /**
     * Leaving the screen is left to AdManager.handleBackPressed; super is not called.
     */
    @Override
    public void onBackPressed() {
        AdManager.handleBackPressed(this);
    }

    /**
     * Fetches the subcategory names for category and adds one row per name in list order, so a
     * row's position equals its index in the response.
     */
    public final void loadSubcategories() {
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);

        JsonObject params = new JsonObject();
        try {
            params.addProperty("category", category);
        } catch (Exception e) { }

        apiService.getSubcategories(params).enqueue(new Callback<SubcategoryResponse>() {
            @Override
            public void onFailure(Call<SubcategoryResponse> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                noDataText.setText(getString(R.string.no_data_found));
            }

            @Override
            public void onResponse(Call<SubcategoryResponse> call, Response<SubcategoryResponse> response) {
                if (response.body() != null && !response.body().getSubcategories().isEmpty()) {
                    for (int i = 0; i < response.body().getSubcategories().size(); i++) {
                        // Each name comes from toString() on the list element. The loading view is
                        // not hidden here; the first items response hides it.
                        addSubRow(category, response.body().getSubcategories().get(i).toString(), i);
                    }
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                    noDataText.setText(getString(R.string.no_data_found));
                }
            }
        });
    }

    /**
     * Fetches the items of one subcategory and binds them into the row at position, which must be
     * that row's index in childContainer.
     */
    public final void loadSubItems(final String category, final String subCategory, final int position) {
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);

        JsonObject params = new JsonObject();
        try {
            params.addProperty("category", category);
            params.addProperty("subcategory", subCategory);
            params.addProperty("type", "HomeScreen");
        } catch (Exception e) {}

        apiService.getSubItems(params).enqueue(new Callback<StreamCatalog>() {
            @Override
            public void onFailure(Call<StreamCatalog> call, Throwable t) {
                // A failure for any single row shows the no-data text for the whole screen, and a
                // later row's success hides it again.
                loadingLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                noDataText.setText(getString(R.string.no_data_found));
            }

            @Override
            public void onResponse(Call<StreamCatalog> call, Response<StreamCatalog> response) {
                // A null body shows the no-data text.
                if (response.body() != null) {
                    List<StreamCatalog.StreamItem> subItems = response.body().getItems();
                    // position is used as a child index, which holds only while childContainer
                    // contains just these rows, added in order.
                    View childView = childContainer.getChildAt(position);
                    bindSubRow(childView, subItems, category, subCategory, position);

                    loadingLayout.setVisibility(View.GONE);
                    noDataText.setVisibility(View.GONE);
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                    noDataText.setText(getString(R.string.no_data_found));
                }
            }
        });
    }

    public final void addSubRow(String category, String subCategory, int position) {
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View newRow = inflater.inflate(R.layout.item_sub_layout, null);
            // Hidden until bindSubRow knows whether the subcategory has items.
            newRow.setVisibility(View.GONE);
            // The request starts before addView, yet its callback runs on the main thread only
            // after this method returns, so the row is in place by then.
            loadSubItems(category, subCategory, position);
            childContainer.addView(newRow);
        } catch (Exception e) { }
    }

    /**
     * Fills one inflated row with its heading, an optional native ad, the View All link and a
     * horizontal item list.
     */
    public final void bindSubRow(View view, List<StreamCatalog.StreamItem> subItemsResponse, String category, String subCategory, int position) {
        RecyclerView recyclerView = view.findViewById(R.id.rvSubItems);
        TextView subCategoryText = view.findViewById(R.id.tvCategory);
        TextView viewAllText = view.findViewById(R.id.tvViewAll);
        subCategoryText.setText(subCategory);
        // Rows at positions 1, 5, 9 and so on carry a native ad, and all other rows hide the ad
        // container. The counter gives those rows ad ids TWO, THREE, FOUR, FIVE, then TWO again,
        // in the order their responses arrive rather than by position.
        if (position % 4 == 1) {
            if (nativeAdCounter == 0) {
                NativeAdHelper.showNativeAdWithId(StreamSubActivity.this, view.findViewById(R.id.nativeContainer), new AppPrefrence(StreamSubActivity.this).getAM_NATIVE_TWO());
                nativeAdCounter += 1;
                Log.e("listADD","item 1: "+nativeAdCounter);
            } else if (nativeAdCounter == 1) {
                NativeAdHelper.showNativeAdWithId(StreamSubActivity.this, view.findViewById(R.id.nativeContainer), new AppPrefrence(StreamSubActivity.this).getAM_NATIVE_THREE());
                nativeAdCounter += 1;
                Log.e("listADD","item 2: "+nativeAdCounter);
            } else if (nativeAdCounter == 2) {
                NativeAdHelper.showNativeAdWithId(StreamSubActivity.this, view.findViewById(R.id.nativeContainer), new AppPrefrence(StreamSubActivity.this).getAM_NATIVE_FOUR());
                nativeAdCounter += 1;
                Log.e("listADD","item 3: "+nativeAdCounter);
            } else if (nativeAdCounter == 3) {
                NativeAdHelper.showNativeAdWithId(StreamSubActivity.this, view.findViewById(R.id.nativeContainer), new AppPrefrence(StreamSubActivity.this).getAM_NATIVE_FIVE());
                // Reset after the fourth id, so the log below prints 0.
                nativeAdCounter = 0;
                Log.e("listADD","item 4: "+nativeAdCounter);
            }
            view.findViewById(R.id.nativeContainer).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.nativeContainer).setVisibility(View.GONE);
        }

        viewAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StreamSubActivity.this, AllSubStreamActivity.class);
                intent.putExtra("subcategory", subCategory);
                intent.putExtra("category", category);
                // CLEAR_TOP reuses an AllSubStreamActivity already on the back stack and drops the
                // screens above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // An empty result hides only its own row.
        if(subItemsResponse.size() != 0) {
            view.setVisibility(View.VISIBLE);
            // The container becomes visible with the first non-empty row.
            childContainer.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is set even for an empty list, whose row stays hidden.
        StreamMovieAdapter adapter = new StreamMovieAdapter(this, subItemsResponse, category, subCategory, true);
        recyclerView.setAdapter(adapter);
    }
}
