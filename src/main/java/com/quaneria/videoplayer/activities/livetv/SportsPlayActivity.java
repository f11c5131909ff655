/*
 * Shows one sports item's details from an id in the launching intent. When tapped, it either plays
 * the item in an embedded YouTube player or opens its external link in a Chrome tab, depending on
 * the player type in the response. onCreate sets up ads and views, then reads the extras; a
 * "notify" launch stops at an error text, while an id starts LoadVideoDetails. The details
 * callback fills the fields, draws the page and, when a category was passed, starts LoadRelated.
 * LoadRelated filters out the current item and fills the list through SetRelateData. Both
 * callbacks hide the shared loading panel, whichever finishes first.
 */
package com.quaneria.videoplayer.activities.livetv;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubePlayerView;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.quaneria.videoplayer.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiService;
import unnamed.AppUtils;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import unnamed.NativeAdHelper;
import unnamed.RequestParams;
import unnamed.RetrofitClient;
import unnamed.AdManager;
import unnamed.SportsRelatedAdapter;
import unnamed.SportsRelatedResponse;
import unnamed.SportsResponse;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

public class SportsPlayActivity extends YouTubeBaseActivity {

    public ImageView ivThumbnail, ivPlay;
    public YouTubePlayerView youtubePlayerView;

    public ExpandableTextView etDescription;
    public TextView tvTitle, tvNoData;
    public LinearLayout llMain, llRelated, llLoading;
    public RecyclerView rvRelated;
    public String id, category;
    /**
     * LoadRelated appends to this list, and SetRelateData hands it to the related adapter.
     */
    public List<SportsRelatedResponse.SportsRelatedItem> items = new ArrayList<>();
    /**
     * Read from the "notify" extra in onCreate, with false when the extra is absent. When true,
     * onCreate returns before any request is made.
     */
    public boolean notify = false;
    /**
     * Filled from the first item of the details response.
     */
    public String title, description, playerType, externalLink, thumbnail, youtubeId;
    /**
     * Must run after setContentView. It leaves only the loading panel visible, with main content,
     * related list and no-data text hidden until a callback decides what to show.
     */
    public final void find_id() {
        ivThumbnail = findViewById(R.id.ivThumbnail);
        ivPlay = findViewById(R.id.ivPlay);
        youtubePlayerView = findViewById(R.id.youtube_player_view);

        llMain = findViewById(R.id.llMain);
        llMain.setVisibility(View.GONE);

        llRelated = findViewById(R.id.llRelated);
        llRelated.setVisibility(View.GONE);

        llLoading = findViewById(R.id.llLoading);
        llLoading.setVisibility(View.VISIBLE);

        tvNoData = findViewById(R.id.tvNoData);
        tvNoData.setVisibility(View.GONE);

        tvTitle = findViewById(R.id.tvTitle);
        etDescription = findViewById(R.id.etDescription);
        rvRelated = findViewById(R.id.rvRelated);
    }

    // ---------------- PLAY YOUTUBE ----------------
    public final void playVideo(String videoId) {
        // Initialization is asynchronous, so cueing and playback happen in the listener once the
        // player is handed back.
        youtubePlayerView.initialize(
                "YOUR_YOUTUBE_API_KEY",
                new YouTubePlayer.OnInitializedListener() {
                    @Override
                    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                                        YouTubePlayer player,
                                                        boolean wasRestored) {

                        if (player == null) return;
                        // A restored player keeps its earlier video, so cueVideo runs only on a
                        // fresh start, and play() follows either way.
                        if (!wasRestored) player.cueVideo(videoId);

                        player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                        player.play();
                    }

                    @Override
                    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                                        YouTubeInitializationResult result) {
                        // The click handler has already hidden the thumbnail and play icon before
                        // this runs, so the toast is the only sign of failure.
                        Toast.makeText(SportsPlayActivity.this,
                                "Failed to initialize.", Toast.LENGTH_LONG).show();
                    }
                }
        );
    }



    /**
     * Sends the item id, this device's Android id and the app package to the sports details
     * endpoint. The callbacks below switch the screen from loading to either the details or the
     * no-data text.
     */
    public final void LoadVideoDetails() {

        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);

        RequestParams params = new RequestParams();
        // Any exception while filling the params is ignored, and the request goes out with
        // whatever was added.
        try {
            params.put("id", id);
            params.put("device_id", AppUtils.getAndroidId(SportsPlayActivity.this));
            params.put("package", getPackageName());
        } catch (Exception e) {
        }

        Call<SportsResponse> call = apiService.getSportsDetails(params);
        call.enqueue(new Callback<SportsResponse>() {

            @Override
            public void onResponse(Call<SportsResponse> call, Response<SportsResponse> response) {
                // A null body or an empty item list leads to the same no-data text as a network
                // failure.
                if (response.body() != null && !response.body().getItems().isEmpty()) {


                    // A missing "category" extra leaves category null, and no related items load.
                    if (category != null && !category.isEmpty()) {
                        LoadRelated(category);
                    }

                    // Only the first item is read. The second assignment always replaces the
                    // first, so getThumbnailUrl is called but its value is discarded.
                    if (response.body().getItems().size() > 0) {

                        thumbnail = response.body().getItems().get(0).getThumbnailUrl();
                        thumbnail = response.body().getItems().get(0).getThumbnails().getDefault().getUrl();
                        title = response.body().getItems().get(0).getTitle();
                        description = response.body().getItems().get(0).getDescription();
                        playerType = response.body().getItems().get(0).getPlayerType();
                        externalLink = response.body().getItems().get(0).getExternalLink();
                        youtubeId = response.body().getItems().get(0).getYoutubeId();

                    }

                    // sizeMultiplier(0.05f) loads the image at 5% of the view's size. A
                    // 1000-pixel-wide view gets a 50-pixel image, which centerCrop scales to fill,
                    // with the colour placeholder shown meanwhile.
                    Glide.with(SportsPlayActivity.this)
                            .load(thumbnail)
                            .sizeMultiplier(0.05f)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .placeholder(R.color.pastelBlueDark)
                            .into(ivThumbnail);


                    tvTitle.setText(title);
                    etDescription.setText(description);

                    // The handler reads playerType, youtubeId and externalLink when tapped, which
                    // is the values stored by the latest details response.
                    ivPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The comparison is exact and case-sensitive. Only "youtube" plays in
                            // place; any other value, such as "YouTube", opens externalLink in a
                            // Chrome tab instead.
                            if (playerType.equals("youtube")) {

                                // The player view replaces the thumbnail and play icon. Because
                                // the icon is hidden afterwards, the embedded player is started at
                                // most once per loaded page.
                                youtubePlayerView.setVisibility(View.VISIBLE);
                                ivThumbnail.setVisibility(View.GONE);
                                ivPlay.setVisibility(View.GONE);
                                playVideo(youtubeId);

                            } else {
                                AppUtils.openInChromeTab(SportsPlayActivity.this, externalLink);
                            }
                        }
                    });

                    // The main panel appears only after its text, image request and click handler
                    // are set.
                    llMain.setVisibility(View.VISIBLE);
                    llLoading.setVisibility(View.GONE);

                } else {
                    llLoading.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText(getString(R.string.no_data_found));
                }
            }

            @Override
            public void onFailure(Call<SportsResponse> call, Throwable t) {
                llLoading.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
                tvNoData.setText(getString(R.string.no_data_found));
            }
        });

    }


    /**
     * Requests page 0 of "HomeScreen" items for the category. The callbacks may run before or
     * after the details callback has drawn the page.
     */
    public final void LoadRelated(String name) {

        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
        RequestParams params = new RequestParams();
        try {
            params.put("category", name);
            params.put("type", "HomeScreen");
            params.put("page", 0);

        } catch (Exception e) {
        }

        Call<SportsRelatedResponse> call = apiService.getSportsRelated(params);

        call.enqueue(new Callback<SportsRelatedResponse>() {

            @Override
            public void onResponse(Call<SportsRelatedResponse> call, Response<SportsRelatedResponse> response) {

                if (response.body() != null) {

                    for (int k = 0; k < response.body().getItems().size(); k++) {
                        // The entry whose video id equals the current id is skipped, so the item
                        // being shown is not listed as related.
                        if (!response.body().getItems().get(k).getVideoId().equals(id)) {
                            items.add(response.body().getItems().get(k));
                        }
                    }
                    // Called even when every entry was filtered out, so the related panel may show
                    // no rows.
                    SetRelateData(name);

                } else {
                    llRelated.setVisibility(View.GONE);
                }
                // Hidden here too, because this call can complete after the details call.
                llLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<SportsRelatedResponse> call, Throwable t) {
                llRelated.setVisibility(View.GONE);
                llLoading.setVisibility(View.GONE);
            }
        });

    }


    /**
     * Shows the related panel and attaches a fresh layout manager and adapter over the shared
     * items list on each call.
     */
    public final void SetRelateData(String name) {

        llRelated.setVisibility(View.VISIBLE);
        rvRelated.setLayoutManager(new LinearLayoutManager(SportsPlayActivity.this));

        SportsRelatedAdapter adapter = new SportsRelatedAdapter(SportsPlayActivity.this, items, name, false);
        rvRelated.setAdapter(adapter);

    }



    /**
     * super.onBackPressed is not called, so leaving the screen depends on
     * AdManager.handleBackPressed.
     */
    @Override
    public void onBackPressed() {
        AdManager.handleBackPressed(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before setContentView so the layout is laid out without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_lifestyel_play);

        AdManager.loadInterstitialAd(SportsPlayActivity.this);
        AdManager.loadBannerAds(SportsPlayActivity.this);


        // The ad containers are looked up with findViewById before find_id runs, which works
        // because setContentView has already inflated the layout.
        NativeAdHelper.showNativeBannerAd(
                SportsPlayActivity.this,
                findViewById(R.id.nativeBannerContainer), findViewById(R.id.adsCard));


        find_id();


        // Without a network no extras are read and no request is made, and the no-internet text
        // replaces the loading panel.
        if (AppUtils.isNetworkAvailable(this)) {

            Bundle bundle = getIntent().getExtras();

            if (bundle != null) {

                notify = bundle.getBoolean("notify", false);
                bundle.getBoolean("isAppLiveMatch", false);

                // A notification launch makes no request; it ends on the something-went-wrong text.
                if (notify) {
                    llLoading.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText(getString(R.string.somthing_want_wrong));
                    return;
                }

                id = bundle.getString("id");
                category = bundle.getString("category");

                // With no id extra no request starts, so the loading panel stays visible.
                if (id != null) {
                    LoadVideoDetails();
                }


            } else {
                llLoading.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
                tvNoData.setText(getString(R.string.somthing_want_wrong));
            }
        } else {
            llLoading.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(getString(R.string.no_internet));
        }

    }
}
