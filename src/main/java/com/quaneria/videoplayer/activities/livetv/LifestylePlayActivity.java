/*
 * Shows one lifestyle item, looked up by the "id" extra, with a vertical list of other items from
 * the same category. onCreate binds views and loads ads, then calls loadDetails only when a
 * network and an id are present. The detail callback starts requestRelatedVideos at once when a
 * category was passed, then fills the title, description and thumbnail. The play button either
 * swaps the thumbnail for an embedded YouTube player or opens the item's link in a Chrome tab,
 * depending on the video type. Both callbacks hide the loading view, so whichever finishes first
 * does so.
 */
package com.quaneria.videoplayer.activities.livetv;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;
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

import unnamed.RetrofitClient;
import unnamed.ApiService;
import retrofit2.Response;
import unnamed.CategoryResponse;
import unnamed.LifestyleAdapter;
import unnamed.LifestyleDetailResponse;
import unnamed.RequestParams;
import unnamed.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.AdManager;
import com.google.android.youtube.player.YouTubeBaseActivity;
import unnamed.NativeAdHelper;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

/**
 * YouTubePlayerView can only be initialised inside a YouTubeBaseActivity, so this screen extends
 * that class instead of the app's usual base activity.
 */
public class LifestylePlayActivity extends YouTubeBaseActivity {
    public String movieId;
    public TextView titleText, noDataText;
    public ExpandableTextView descriptionText;
    public ImageView thumbnail, playButton;
    public YouTubePlayerView youTubePlayerView;

    /**
     * videoType picks the play path: videoId is used for "youtube", and link for anything else.
     * All of these fields are filled from the first item of the detail response.
     */
    public String link, videoType, videoId, imageUrl, titleValue, descriptionValue, category;
    public LinearLayout relatedLayout, mainLayout, loadingLayout;

    // related videos
    public RecyclerView relatedList;
    /**
     * Holds the related items with the current id removed. The related callback adds to this list
     * and then passes this same list to bindRelatedList.
     */
    public List<CategoryResponse.CategoryItem> dataItemList = new ArrayList<>();
    // END-related videos

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_lifestyel_play);

        bindViews();

        AdManager.loadInterstitialAd(this);
        AdManager.loadInterstitialAd(LifestylePlayActivity.this);
        NativeAdHelper.showNativeBannerAd(this,
                findViewById(R.id.nativeBannerContainer),
                findViewById(R.id.adsCard));

        if (AppUtils.isNetworkAvailable(LifestylePlayActivity.this)) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                movieId = bundle.getString("id");
                category = bundle.getString("category");

                if (movieId != null) {
                    loadDetails();
                }
            } else {
                // Having no extras at all shows the generic error text. Extras without an "id"
                // send no request and leave the loading view showing.
                loadingLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                noDataText.setText(getString(R.string.somthing_want_wrong));
            }
        } else {
            loadingLayout.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText(getString(R.string.no_internet));
        }
    }

    @Override
    public void onBackPressed() {
        // Back handling is passed to AdManager without calling super, so closing the screen is
        // left to that helper.
        AdManager.handleBackPressed(this);
    }

    /**
     * Requests the item details; a null body or an empty item list is treated the same as a failed
     * call and shows the no-data message.
     */
    public final void loadDetails() {
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
        RequestParams params = new RequestParams();
        try {
            // Same parameters as the game screen: item id, Android device id and package name.
            params.put("id", movieId);
            params.put("device_id", AppUtils.getAndroidId(this));
            params.put("package", getPackageName());
        } catch (Exception e) {
        }

        apiService.getLifestyleDetails(params).enqueue(new Callback<LifestyleDetailResponse>() {
            @Override
            public void onFailure(Call<LifestyleDetailResponse> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                // Unlike the game screen, the no-data text is set here, so it reads the same
                // whether the call failed or came back empty.
                noDataText.setText(getString(R.string.no_data_found));
            }

            @Override
            public void onResponse(Call<LifestyleDetailResponse> call, Response<LifestyleDetailResponse> response) {
                if (response.body() != null && !response.body().getData().isEmpty()) {
                    // The related request starts before the details are shown, so the two requests
                    // run at the same time. Either callback may be the one that hides
                    // loadingLayout.
                    if (category != null && !category.isEmpty()) {
                        requestRelatedVideos(category);
                    }

                    if (response.body().getData().size() > 0) {
                        imageUrl = response.body().getData().get(0).getImage();

                        // Title, description, video type, video id and link all come from the
                        // nested details object of the first item; the image comes from the item
                        // itself.
                        LifestyleDetailResponse.Item.Details details = response.body().getData().get(0).getDetails();
                        titleValue = details.getTitle();
                        descriptionValue = details.getDescription();
                        videoType = details.getVideoType();
                        videoId = details.getVideoId();
                        link = details.getLink();
                    }

                    // The 0.05 thumbnail factor loads a 5% copy first, for example 40 pixels for
                    // an 800-pixel image, before the cross-fade to the full image.
                    RequestBuilder<Drawable> requestBuilder = Glide.with(LifestylePlayActivity.this)
                            .load(imageUrl)
                            .thumbnail(0.05F) // load a low-resolution thumbnail first
                            .transition(DrawableTransitionOptions.withCrossFade());
                    requestBuilder.centerCrop()
                            .placeholder(R.color.pastelBlueDark)
                            .into(thumbnail);

                    titleText.setText(titleValue);

                    descriptionText.setText(descriptionValue);

                    playButton.setOnClickListener(arg0 -> {
                        // The check is an exact, case-sensitive match against "youtube". Any other
                        // value, for example "YouTube", goes to the Chrome tab branch.
                        if (videoType.equals("youtube")) {
                            // The player view is shown, and the thumbnail and button are hidden,
                            // before initialisation starts. The player therefore takes their place
                            // on the first tap.
                            youTubePlayerView.setVisibility(View.VISIBLE);
                            thumbnail.setVisibility(View.GONE);
                            playButton.setVisibility(View.GONE);

                            playYoutube(videoId);
                        } else {
                            AppUtils.openInChromeTab(LifestylePlayActivity.this, link);
                        }
                    });

                    mainLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                    noDataText.setText(getString(R.string.no_data_found));
                }
            }
        });
    }

    /**
     * Initialises the player view. The player object arrives later in onInitializationSuccess, and
     * that callback is where playback actually starts.
     */
    public final void playYoutube(String videoId) {
        youTubePlayerView.initialize(
                "YOUR_YOUTUBE_API_KEY",
                new YouTubePlayer.OnInitializedListener() {
                    @Override
                    public void onInitializationSuccess(YouTubePlayer.Provider providerInfo, YouTubePlayer youTubePlayer, boolean wasRestored) {
                        if (youTubePlayer == null) return;

                        // A restored player already has its video, so loadVideo is skipped to
                        // avoid restarting it. play() is still called in both cases.
                        if (!wasRestored) {
                            youTubePlayer.loadVideo(videoId);
                        }

                        youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                        youTubePlayer.play();
                    }

                    @Override
                    public void onInitializationFailure(YouTubePlayer.Provider providerInfo, YouTubeInitializationResult youTubeInitializationResult) {
                        // On failure, only a long toast is shown. The thumbnail and play button
                        // stay hidden, as the click handler left them.
                        Toast.makeText(LifestylePlayActivity.this, "Failed to initialize.", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Looks up views and sets the starting state: only the loading view is visible. Main, related
     * and no-data views are hidden until a callback shows one.
     */
    public final void bindViews() {
        thumbnail = findViewById(R.id.ivThumbnail);
        playButton = findViewById(R.id.ivPlay);
        youTubePlayerView = findViewById(R.id.youtube_player_view);
        mainLayout = findViewById(R.id.llMain);
        mainLayout.setVisibility(View.GONE);
        relatedLayout = findViewById(R.id.llRelated);
        relatedLayout.setVisibility(View.GONE);
        loadingLayout = findViewById(R.id.llLoading);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataText = findViewById(R.id.tvNoData);
        noDataText.setVisibility(View.GONE);

        titleText = findViewById(R.id.tvTitle);
        descriptionText = findViewById(R.id.etDescription);

        relatedList = findViewById(R.id.rvRelated);
    }

    /**
     * The category parameter shadows the field of the same name. The request asks for page 0 of
     * the "HomeScreen" lifestyle list.
     */
    public final void requestRelatedVideos(String category) {
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
        RequestParams params = new RequestParams();
        try {
            params.put("category", category);
            params.put("type", "HomeScreen");
            params.put("page", 0);
        } catch (Exception e) {}

        apiService.getLifestyleList(params).enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                // A failed related request hides the section and also clears the loading view, in
                // case the detail callback has not done so yet.
                relatedLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                if (response.body() != null) {
                    for (int i=0; i<response.body().getCategories().size(); i++) {
                        // Drops the current item by id. For example, with movieId "12" and
                        // returned ids "12", "15" and "20", only 15 and 20 are added.
                        if (!response.body().getCategories().get(i).getId().equals(movieId)) {
                            dataItemList.add(response.body().getCategories().get(i));
                        }
                    }

                    // The section is shown even when filtering leaves the list empty, in which
                    // case it appears with no rows.
                    bindRelatedList(dataItemList, category);
                } else {
                    relatedLayout.setVisibility(View.GONE);
                }
                // Runs after either branch, so the loading view goes away whether or not a body
                // arrived.
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the related section as a single-column vertical list. A new layout manager and
     * LifestyleAdapter are created on each call.
     */
    public final void bindRelatedList(List<CategoryResponse.CategoryItem> dataItems, String category) {
        relatedLayout.setVisibility(View.VISIBLE);
        relatedList.setLayoutManager(new LinearLayoutManager(LifestylePlayActivity.this));

        LifestyleAdapter adapter = new LifestyleAdapter(
                LifestylePlayActivity.this,
                dataItems,
                category,
                false
        );
        relatedList.setAdapter(adapter);
    }
}
