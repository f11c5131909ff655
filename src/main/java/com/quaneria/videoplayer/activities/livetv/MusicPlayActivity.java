/*
 * Shows one music video's details for an id taken from the launching intent and plays it in an
 * embedded YouTube player once the user taps the play icon. onCreate binds the views through
 * find_id, starts ad loading, checks connectivity and reads the "id" and "category" extras. With
 * an id it calls LoadVideoDetails, whose successful response fills the title, description and
 * thumbnail and may start LoadRelated. LoadRelated drops the current video from the related
 * results and hands the rest to SetRelateData. The loading panel, main panel, related panel and
 * no-data text share visibility state: loading shows first and the request callbacks hide it.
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
import unnamed.MusicRelatedAdapter;
import unnamed.MusicRelatedResponse;
import unnamed.MusicResponse;
import unnamed.NativeAdHelper;
import unnamed.RequestParams;
import unnamed.RetrofitClient;
import unnamed.AdManager;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

public class MusicPlayActivity extends YouTubeBaseActivity {

    public ImageView ivThumbnail, ivPlay;
    public YouTubePlayerView youtubePlayerView;

    public ExpandableTextView etDescription;
    public TextView tvTitle, tvNoData;
    public LinearLayout llMain, llRelated, llLoading;
    public RecyclerView rvRelated;
    public String category;
    /**
     * LoadRelated appends to this list, and SetRelateData hands it to the related adapter.
     */
    public List<MusicRelatedResponse.MusicRelatedItem> items = new ArrayList<>();

    /**
     * id comes from the intent, and the other four are overwritten by each details response. url
     * is later split on "=" to get the YouTube video id.
     */
    public String id, title, description, thumbnail, url;

    /**
     * Must run after setContentView, because findViewById searches the content view. It leaves
     * only the loading panel visible: main content, related list and no-data text start hidden.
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
        // Initialization is asynchronous, so the video is cued and played inside the listener once
        // the player is handed back, not on return from this call.
        youtubePlayerView.initialize(
                "YOUR_YOUTUBE_API_KEY",
                new YouTubePlayer.OnInitializedListener() {
                    @Override
                    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                                        YouTubePlayer player,
                                                        boolean wasRestored) {

                        if (player == null) return;
                        // A restored player keeps the video it already had, so cueing happens only
                        // on a fresh start. play() then runs in both cases.
                        if (!wasRestored) player.cueVideo(videoId);

                        player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                        player.play();
                    }

                    @Override
                    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                                        YouTubeInitializationResult result) {
                        // By this point the click handler has already hidden the thumbnail and
                        // play icon, so only the toast reports the failure.
                        Toast.makeText(MusicPlayActivity.this,
                                "Failed to initialize.", Toast.LENGTH_LONG).show();
                    }
                }
        );
    }



    /**
     * Sends the video id, this device's Android id and the app package to the details endpoint.
     * The reply arrives in the callbacks below and decides which panel replaces the loading view.
     */
    public final void LoadVideoDetails() {

        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);

        RequestParams params = new RequestParams();
        // Any exception while filling the params is swallowed, and the request is still sent with
        // whatever was added.
        try {
            params.put("id", id);
            params.put("device_id", AppUtils.getAndroidId(MusicPlayActivity.this));
            params.put("package", getPackageName());
        } catch (Exception e) {
        }

        Call<MusicResponse> call = apiService.getMusicDetails(params);
        call.enqueue(new Callback<MusicResponse>() {

            @Override
            public void onResponse(Call<MusicResponse> call, Response<MusicResponse> response) {
                // A missing body or an empty item list both end on the no-data text, as a network
                // failure does.
                if (response.body() != null && !response.body().getItems().isEmpty()) {

                    // category comes straight from the intent extra and is null if the caller left
                    // it out. Related items are requested before the details are drawn, so both
                    // calls are in flight at once.
                    if (category != null && !category.isEmpty()) {
                        LoadRelated(category);
                    }

                    // Each pass overwrites the fields, so only the last item's values are shown.
                    // Each item needs at least one thumbnail.
                    for (int i = 0; i < response.body().getItems().size(); i++) {
                        thumbnail = response.body().getItems().get(i).getThumbnails().get(0).getUrl();
                        title = response.body().getItems().get(i).getTitle();
                        description = response.body().getItems().get(i).getDescription();
                        url = response.body().getItems().get(i).getLink();
                    }

                    // sizeMultiplier(0.05f) decodes the image at 5% of the target size, so a
                    // 1000-pixel-wide view loads a 50-pixel image. centerCrop then scales it to
                    // fill. The colour placeholder shows until it arrives.
                    Glide.with(MusicPlayActivity.this)
                            .load(thumbnail)
                            .sizeMultiplier(0.05f)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .placeholder(R.color.pastelBlueDark)
                            .into(ivThumbnail);


                    tvTitle.setText(title);
                    etDescription.setText(description);

                    // The text after the first "=" is used as the video id. For example,
                    // "watch?v=abc123" splits into "watch?v" and "abc123", and "abc123" is passed
                    // to playVideo.
                    String[] parts = url.split("=");

                    // The tap swaps the thumbnail and play icon for the player view. Because the
                    // icon is then hidden, playVideo runs once per loaded page.
                    ivPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            youtubePlayerView.setVisibility(View.VISIBLE);
                            ivThumbnail.setVisibility(View.GONE);
                            ivPlay.setVisibility(View.GONE);
                            playVideo(parts[1]);
                        }
                    });

                    // The main panel is revealed only after the title, description and click
                    // handler are in place.
                    llMain.setVisibility(View.VISIBLE);
                    llLoading.setVisibility(View.GONE);

                } else {
                    llLoading.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText(getString(R.string.no_data_found));
                }
            }

            @Override
            public void onFailure(Call<MusicResponse> call, Throwable t) {
                llLoading.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
                tvNoData.setText(getString(R.string.no_data_found));
            }
        });

    }



    /**
     * Asks for the first page (page 0) of "HomeScreen" items in the given category. Its callbacks
     * can run before or after the details callback has drawn the page.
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

        Call<MusicRelatedResponse> call = apiService.getMusicRelated(params);

        call.enqueue(new Callback<MusicRelatedResponse>() {

            @Override
            public void onResponse(Call<MusicRelatedResponse> call, Response<MusicRelatedResponse> response) {

                if (response.body() != null) {

                    // The item whose video id equals the one being shown is left out, so the
                    // current video does not list itself as related.
                    for (int k = 0; k < response.body().getItems().size(); k++) {
                        if (!response.body().getItems().get(k).getVideoId().equals(id)) {
                            items.add(response.body().getItems().get(k));
                        }
                    }
                    // Runs even when no items survive the filter, so the related panel can appear
                    // with no rows.
                    SetRelateData(name);

                } else {
                    llRelated.setVisibility(View.GONE);
                }
                // Hidden here as well, because the related call may finish after the details call.
                llLoading.setVisibility(View.GONE);

                // The native ad is requested after any response from the server, including one
                // with no body, but not after a network failure.
                NativeAdHelper.showNativeAd(
                        MusicPlayActivity.this,
                        findViewById(R.id.nativeContainer));

            }

            @Override
            public void onFailure(Call<MusicRelatedResponse> call, Throwable t) {
                llRelated.setVisibility(View.GONE);
                llLoading.setVisibility(View.GONE);
            }
        });

    }


    /**
     * Makes the related panel visible and attaches a new layout manager and adapter over the
     * shared items list each time it is called.
     */
    public final void SetRelateData(String name) {

        llRelated.setVisibility(View.VISIBLE);
        rvRelated.setLayoutManager(new LinearLayoutManager(MusicPlayActivity.this));

        MusicRelatedAdapter adapter = new MusicRelatedAdapter(MusicPlayActivity.this, items, name, false);
        rvRelated.setAdapter(adapter);

    }

    /**
     * super.onBackPressed is not called here, so whether the screen closes is left to
     * AdManager.handleBackPressed.
     */
    @Override
    public void onBackPressed() {
        AdManager.handleBackPressed(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the layout is drawn without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_music_play);

        find_id();

        AdManager.loadInterstitialAd(MusicPlayActivity.this);
        AdManager.loadBannerAds(MusicPlayActivity.this);


        NativeAdHelper.showNativeBannerAd(
                MusicPlayActivity.this,
                findViewById(R.id.nativeBannerContainer), findViewById(R.id.adsCard));


        // Without a network no request is made, and the loading panel gives way to the no-internet
        // text.
        if (AppUtils.isNetworkAvailable(this)) {

            Bundle bundle = getIntent().getExtras();

            if (bundle != null) {

                id = bundle.getString("id");
                category = bundle.getString("category");

                // When the id extra is absent, no request starts and the loading panel stays
                // visible.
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
