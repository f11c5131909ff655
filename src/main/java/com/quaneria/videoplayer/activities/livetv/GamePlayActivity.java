/*
 * Shows the details of one game, looked up by the "id" extra of the launching intent, and then a
 * two-column grid of games from the same category. onCreate binds the views and starts ad loading.
 * Only when a network is available and an id is present does it call loadDetails. That callback
 * fills the title, category, description and images, points the play button at the returned link,
 * and only then calls requestRelatedVideos, which needs the "category" extra. Without a network,
 * the loading view is replaced by the no-internet text.
 */
package com.quaneria.videoplayer.activities.livetv;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.quaneria.videoplayer.R;

import java.util.List;

import unnamed.RetrofitClient;
import unnamed.ApiService;
import retrofit2.Response;
import unnamed.GameAdapter;
import unnamed.GameDetailResponse;
import unnamed.RequestParams;
import unnamed.BaseActivity;
import unnamed.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.AdManager;
import unnamed.CategoryResponse;
import unnamed.NativeAdHelper;

public class GamePlayActivity extends BaseActivity {
    /**
     * Taken from the "id" extra; the detail request is sent only when it is non-null.
     */
    public String movieId;
    public ExpandableTextView description;
    public ImageView thumbnail, playButton;
    public TextView titleText, categoryText, noDataText;
    public LinearLayout loadingLayout, mainLayout, relatedLayout;
    /**
     * The fields from link through categoryName are written by the detail callback. category comes
     * from the "category" extra, is sent with the related-list request and is handed to
     * GameAdapter.
     */
    public String link, imageUrl, titleValue, descriptionValue, categoryName, category;
    // related videos
    public RecyclerView episodesList;
    // END-related videos
        
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        // Back handling is passed entirely to AdManager; super is not called here, so leaving the
        // screen is up to that helper.
        AdManager.handleBackPressed(GamePlayActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_game_play);

        // Must run before the branches below, which read loadingLayout and noDataText as looked up
        // here.
        bindViews();

        AdManager.loadInterstitialAd(this);
        AdManager.loadInterstitialAd(GamePlayActivity.this);
        NativeAdHelper.showNativeBannerAd(this,
                findViewById(R.id.nativeBannerContainer),
                findViewById(R.id.adsCard));

        if (AppUtils.isNetworkAvailable(this)) {
            Bundle extras = getIntent().getExtras();
            // With no extras or no "id" extra, no request is made and the loading view that
            // bindViews made visible stays on screen.
            if (extras != null) {
                movieId = extras.getString("id");
                category = extras.getString("category");

                // String.valueOf turns a missing id into the text "null", so the log call still
                // works.
                Log.e("movie_id", String.valueOf(movieId));

                if (movieId != null) {
                    loadDetails();
                }
            }
        } else {
            loadingLayout.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText(getString(R.string.no_internet));
        }
    }

    public final void loadDetails() {
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
        RequestParams params = new RequestParams();
        try {
            // The request carries the item id, this device's Android id and the app's package
            // name.
            params.put("id", movieId);
            params.put("device_id", AppUtils.getAndroidId(this));
            params.put("package",getPackageName());
        } catch (Exception e) {}

        apiService.getGameDetails(params).enqueue(new Callback<GameDetailResponse>(){
            @Override
            public void onFailure(Call<GameDetailResponse> call, Throwable t) {
                // Shows noDataText with whatever text it already holds. onResponse also ends up
                // here for an empty or failed response, with a null Throwable.
                noDataText.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                mainLayout.setVisibility(View.GONE);
            }
            @Override
            public void onResponse(Call<GameDetailResponse> call, Response<GameDetailResponse> response) {
                // An error status (no body) or an unknown id (no item) shows the no-data text.
                if (response.body() == null || response.body().getData().isEmpty()) {
                    onFailure(call, null);
                    return;
                }
                List<GameDetailResponse.Item> gameData = response.body().getData();

                // Only the first item of the list is read; any further items are ignored.
                if (gameData.size() > 0) {
                    imageUrl = gameData.get(0).getImage();
                    // The platform icon goes into ivPlatfromIcon, looked up here because it is not
                    // kept as a field.
                    Glide.with(GamePlayActivity.this).load(gameData.get(0).getPlatform().getIcon()).into((ImageView) findViewById(R.id.ivPlatfromIcon));
                    link = gameData.get(0).getLink();
                    titleValue = gameData.get(0).getTitle();
                    descriptionValue = gameData.get(0).getDescription();
                    categoryName = gameData.get(0).getCategory();
                }

                // thumbnail(0.05F) first loads the same image at 5% of its size, so a
                // 1000-pixel-wide image previews at 50 pixels before the full one cross-fades in.
                RequestBuilder<Drawable> requestBuilder = Glide.with(GamePlayActivity.this)
                        .load(imageUrl)
                        .thumbnail(0.05F) // load a low-resolution thumbnail first
                        .transition(DrawableTransitionOptions.withCrossFade());
                // centerCrop fills the view and trims whatever overflows. The placeholder colour
                // shows until the image arrives.
                requestBuilder.centerCrop()
                        .placeholder(R.color.pastelBlueDark)
                        .into(thumbnail);

                // The listener reads the link field at click time, so it opens the link from the
                // most recent detail response.
                playButton.setOnClickListener(arg0 -> {
                    AppUtils.openInChromeTab(GamePlayActivity.this, link);
                });

                categoryText.setText(categoryName);
                description.setText(descriptionValue);
                titleText.setText(titleValue);

                loadingLayout.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);

                // Related games are fetched only after the details succeed and only when a
                // category was passed. Otherwise relatedLayout stays hidden as bindViews left it.
                if (category != null && !category.isEmpty()) {
                    requestRelatedVideos();
                }
            }
        });
    }

    /**
     * Asks for page 0 of the "HomeScreen" game list for the current category. A failed call is
     * ignored, so the related section stays hidden.
     */
    public final void requestRelatedVideos() {
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
        RequestParams params = new RequestParams();
        try {
            params.put("category", category);
            params.put("type", "HomeScreen");
            params.put("page", 0);
        } catch (Exception e) {}
        apiService.getGameList(params).enqueue(new Callback<CategoryResponse>(){
            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {}
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                // A null body, as on an error status, leaves the section hidden. The list is
                // passed on unfiltered.
                if (response.body() != null) {
                    bindRelatedList(response.body().getCategories());
                }
            }
        });
    }

    /**
     * Looks up the views and sets the starting state: loading shown and related hidden.
     * mainLayout's visibility is not set here, so it starts as the layout defines it.
     */
    public final void bindViews() {
        thumbnail = findViewById(R.id.ivThumbnail);
        playButton = findViewById(R.id.ivPlay);
        ImageView thumbnailImage = findViewById(R.id.ivPlatfromIcon);
        loadingLayout = findViewById(R.id.llLoading);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataText = findViewById(R.id.tvNoData);
        mainLayout = findViewById(R.id.llMain);
        relatedLayout = findViewById(R.id.llRelated);
        relatedLayout.setVisibility(View.GONE);
        titleText = findViewById(R.id.tvTitle);
        episodesList = findViewById(R.id.rvEpisodes);
        categoryText = findViewById(R.id.tvCategory);
        description = findViewById(R.id.etDescription);
    }

    /**
     * Makes the related section visible and shows the items in a two-column grid. A new layout
     * manager and adapter are made on each call.
     */
    public final void bindRelatedList(List<CategoryResponse.CategoryItem> items) {
        relatedLayout.setVisibility(View.VISIBLE);
        episodesList.setLayoutManager(new GridLayoutManager(GamePlayActivity.this, 2));

        GameAdapter adapter = new GameAdapter(
                GamePlayActivity.this,
                items,
                category,
                1
        );
        episodesList.setAdapter(adapter);
    }
}
