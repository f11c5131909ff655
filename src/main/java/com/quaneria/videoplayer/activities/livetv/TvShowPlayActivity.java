/*
 * Shows one TV show's details, seasons and episodes, fetched by an id passed in the intent extras.
 * onCreate binds the views, starts ads and, when a network is available, calls loadDetails.
 * loadDetails fills the show fields and season lists from the first data entry, then sets up the
 * season spinner, thumbnail, play button, platform icon and reaction icons. Picking a season
 * replaces the episodes list and builds a new EpisodeAdapter around it. Like, dislike and
 * favourite clicks send a request through postReaction and update the icons and counts at once,
 * without waiting for the server's answer.
 */
package com.quaneria.videoplayer.activities.livetv;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.quaneria.videoplayer.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiService;
import unnamed.AdManager;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.EpisodeAdapter;
import unnamed.LikeResponse;
import unnamed.NativeAdHelper;
import unnamed.RequestParams;
import unnamed.RetrofitClient;
import unnamed.SeasonsResponse;

public class TvShowPlayActivity extends BaseActivity {

    /**
     * Read from the "id" extra in onCreate and sent as "id" in both requests.
     */
    public String movieId;
    public String title;
    public String platform;
    public String description;
    public String thumbnailUrl;
    public ImageView thumbnail;
    public ImageView playButton;
    public ImageView platformIcon;
    public LinearLayout loadingLayout;
    public TextView noDataText;
    public LinearLayout mainLayout;
    public TextView titleView;
    public Spinner seasonSpinner;
    public RecyclerView episodesRecycler;
    public ImageView favoriteIcon;
    public ImageView shareIcon;
    public ImageView likeIcon;
    public ImageView dislikeIcon;
    public TextView likeCountView;
    public TextView dislikeCountView;
    /**
     * State at click time: updateReactions sets these, and the click handlers read and flip them.
     */
    public boolean isFavorite;
    public boolean isLiked;
    public boolean isDisliked;
    public int likes;
    public int dislikes;
    public String shareUrl;
    public TextView seasonsText;
    public TextView episodesText;
    public LinearLayout relatedLayout;
    public ExpandableTextView descriptionView;

    /**
     * Kept parallel to seasonList, so index i in both refers to the same season.
     */
    public List<String> seasonNames = new ArrayList<>();
    public List<SeasonsResponse.Data.Season> seasonList = new ArrayList<>();
    public List<SeasonsResponse.Data.Season.Episode> episodes = new ArrayList<>();
    /**
     * Start values passed to updateReactions; only these defaults appear here, so icons start
     * inactive and counts start at 0.
     */
    public boolean favorite = false;
    public boolean liked = false;
    public boolean disliked = false;
    public int likeTotal;
    public int dislikeTotal;
    public EpisodeAdapter episodesAdapter;

    /**
     * Sends one reaction of the given type ("like", "dislike" or "favourite") for this show and
     * device; the reply is only logged and never changes the UI.
     */
    public final void postReaction(String type) {
        Log.e("movie_id", "like: " + movieId);
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);

        RequestParams params = new RequestParams();
        // If a put throws, the exception is ignored and the request still goes out with the
        // entries added so far.
        try {
            params.put("id", movieId);
            params.put("device_id", AppUtils.getAndroidId(this));
            params.put("package", getPackageName());
            params.put("type", type);
        } catch (Exception ignored) {
        }

        // enqueue is asynchronous, so the caller updates its icons before this reply arrives.
        apiService.sendReaction(params).enqueue(new Callback<LikeResponse>() {
            @Override
            public void onFailure(Call<LikeResponse> call, Throwable t) {
                Log.e("like_response", t.toString());
            }

            @Override
            public void onResponse(Call<LikeResponse> call, Response<LikeResponse> response) {
                if (response.body() != null) {
                    Log.e("like_response", type + ": " + response.body().getMessage());
                }
            }
        });
    }

    /**
     * Requests the show details; on success the response becomes the source of title, platform,
     * description, image, share URL and seasons.
     */
    public final void loadDetails() {
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);

        RequestParams params = new RequestParams();
        try {
            params.put("id", movieId);
            params.put("device_id", AppUtils.getAndroidId(this));
            params.put("package", getPackageName());
        } catch (Exception ignored) {
        }

        // On Android, Retrofit runs these callbacks on the main thread, so they can change views
        // directly.
        apiService.getTvShowDetails(params).enqueue(new Callback<SeasonsResponse>() {
            @Override
            public void onFailure(Call<SeasonsResponse> call, Throwable t) {
                noDataText.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                mainLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<SeasonsResponse> call, Response<SeasonsResponse> response) {
                // An error status (no body) or an unknown id (no show) shows the no-data text.
                if (response.body() == null || response.body().getData().isEmpty()) {
                    // Reuses the failure path only for its visibility changes; onFailure never
                    // reads the Throwable, so null is accepted.
                    onFailure(call, null);
                    return;
                }
                NativeAdHelper.showNativeAd(TvShowPlayActivity.this, findViewById(R.id.nativeContainer));
                List<SeasonsResponse.Data> dataList = response.body().getData();
                if (dataList.size() > 0) {
                    // Only the first data entry is used, even when several come back.
                    SeasonsResponse.Data.Info info = dataList.get(0).getInfo();
                    title = info.getName();
                    platform = info.getPlatform();
                    description = info.getDescription();
                    thumbnailUrl = info.getImageUrl();
                    shareUrl = info.getShareUrl();
                    seasonList = dataList.get(0).getSeasons();
                }
                if (seasonList.size() > 0) {
                    List<String> names = seasonNames;
                    for (SeasonsResponse.Data.Season season : seasonList) {
                        // names is the same list object as seasonNames, so this fills the
                        // spinner's data in seasonList order.
                        names.add(season.getInfo().getName());
                    }
                }

                // Must run after the season lists are filled, because it selects season 0 at once.
                setupSeasonSpinner();

                // Loads a 5% size thumbnail first, shows the placeholder colour until an image
                // arrives, and keeps both original and resized images in the disk cache.
                Glide.with(TvShowPlayActivity.this)
                        .load(thumbnailUrl)
                        .thumbnail(0.05f)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.color.pastelBlueDark)
                        .into(thumbnail);

                // Opens the show's share URL in a Chrome custom tab; shareUrl is read when the
                // button is clicked.
                playButton.setOnClickListener(v -> AppUtils.openInChromeTab(TvShowPlayActivity.this, shareUrl));

                // A platform not listed leaves the icon as the layout set it.
                switch (platform) {
                    case "youtube":
                        platformIcon.setImageResource(R.drawable.youtube_icon);
                        break;
                    case "popcornflix":
                        platformIcon.setImageResource(R.drawable.popcorn);
                        break;
                    case "discoveryplus":
                        platformIcon.setImageResource(R.drawable.plat_discovery_plus);
                        break;
                }

                // Icons and counts start from the default reaction fields, not from anything in
                // the response.
                updateReactions(favorite, liked, disliked, likeTotal, dislikeTotal);

                descriptionView.setText(description);
                titleView.setText(title);

                // The main content appears only after every field above is set, hiding the loading
                // layout.
                loadingLayout.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Copies the starting reaction state into the is-prefixed fields and wires the three click
     * handlers that toggle them.
     */
    public final void updateReactions(boolean isFavorite, boolean isLiked, boolean isDisliked, int likes, int dislikes) {
        this.isFavorite = isFavorite;
        this.isLiked = isLiked;
        this.isDisliked = isDisliked;
        this.likes = likes;
        this.dislikes = dislikes;

        // initial reaction icons
        favoriteIcon.setImageResource(favorite ? R.drawable.ic_favorite_a : R.drawable.ic_favorite);
        // The starting icons come from the favorite, liked and disliked fields, while the handlers
        // below read and flip isFavorite, isLiked and isDisliked.
        likeIcon.setImageResource(liked ? R.drawable.ic_thumb_like_a : R.drawable.ic_thumb_like);
        dislikeIcon.setImageResource(disliked ? R.drawable.ic_thumb_dislike_a : R.drawable.ic_thumb_dislike);

        // The old state is captured before the request is sent; for example, with isFavorite false
        // a click sends "favourite", shows the filled icon and sets the flag to true.
        favoriteIcon.setOnClickListener(v -> {
            boolean wasFavorite = this.isFavorite;
            postReaction("favourite");
            favoriteIcon.setImageResource(wasFavorite ? R.drawable.ic_favorite : R.drawable.ic_favorite_a);
            this.isFavorite = !wasFavorite;
        });

        likeCountView.setText(likes + "");
        dislikeCountView.setText(dislikes + "");

        Log.e("likeDislikeCount", "like: " + likes);
        Log.e("likeDislikeCount", "dislike: " + dislikes);

        // Like and dislike cannot both be active: with likes 5, dislikes 2 and isDisliked true,
        // one click sets dislikes to 1 and likes to 6 and leaves only like active; a second click
        // sets likes back to 5.
        likeIcon.setOnClickListener(v -> {
            boolean wasLiked = this.isLiked;
            // "like" is sent both when turning a like on and when turning it off.
            postReaction("like");
            if (wasLiked) {
                likeIcon.setImageResource(R.drawable.ic_thumb_like);
                likeCountView.setText(String.valueOf(--this.likes));
                this.isLiked = false;
                Log.e("likeDislikeCount", "like: " + this.likes);
            } else {
                if (this.isDisliked) {
                    dislikeIcon.setImageResource(R.drawable.ic_thumb_dislike);
                    dislikeCountView.setText(String.valueOf(--this.dislikes));
                    this.isDisliked = false;
                    Log.e("likeDislikeCount", "dislike: " + this.dislikes);
                }
                likeIcon.setImageResource(R.drawable.ic_thumb_like_a);
                likeCountView.setText(String.valueOf(++this.likes));
                this.isLiked = true;
                Log.e("likeDislikeCount", "like: " + this.likes);
            }
        });

        // Mirror of the like handler: with likes 6 and isLiked true, a click sets likes to 5 and
        // dislikes from 2 to 3.
        dislikeIcon.setOnClickListener(v -> {
            boolean wasDisliked = this.isDisliked;
            postReaction("dislike");
            if (wasDisliked) {
                dislikeIcon.setImageResource(R.drawable.ic_thumb_dislike);
                dislikeCountView.setText(String.valueOf(--this.dislikes));
                this.isDisliked = false;
                Log.e("likeDislikeCount", "dislike: " + this.dislikes);
            } else {
                if (this.isLiked) {
                    likeIcon.setImageResource(R.drawable.ic_thumb_like);
                    likeCountView.setText(String.valueOf(--this.likes));
                    this.isLiked = false;
                    Log.e("likeDislikeCount", "like: " + this.likes);
                }
                dislikeIcon.setImageResource(R.drawable.ic_thumb_dislike_a);
                dislikeCountView.setText(String.valueOf(++this.dislikes));
                this.isDisliked = true;
                Log.e("likeDislikeCount", "dislike: " + this.dislikes);
            }
        });
    }

    /**
     * Must run after setContentView; the loading layout is shown here and stays visible until a
     * request path hides it.
     */
    public final void bindViews() {
        thumbnail = findViewById(R.id.ivThumbnail);
        playButton = findViewById(R.id.ivPlay);
        platformIcon = findViewById(R.id.ivPlatfromIcon);
        loadingLayout = findViewById(R.id.llLoading);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataText = findViewById(R.id.tvNoData);
        mainLayout = findViewById(R.id.llMain);
        relatedLayout = findViewById(R.id.llRelated);
        titleView = findViewById(R.id.tvTitle);
        seasonSpinner = findViewById(R.id.spSeason);
        episodesRecycler = findViewById(R.id.rvEpisodes);
        favoriteIcon = findViewById(R.id.ivFavorite);
        shareIcon = findViewById(R.id.ivShare);
        likeIcon = findViewById(R.id.ivLike);
        dislikeIcon = findViewById(R.id.ivDisLike);
        likeCountView = findViewById(R.id.tvLike);
        dislikeCountView = findViewById(R.id.tvDisLike);
        seasonsText = findViewById(R.id.tvSeasons);
        episodesText = findViewById(R.id.tvEpisodes);
        descriptionView = findViewById(R.id.etDescription);
    }


    /**
     * Builds a new adapter each time, wrapping the current episodes list, and replaces any earlier
     * adapter.
     */
    public final void showEpisodes() {
        relatedLayout.setVisibility(View.VISIBLE);
        episodesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        episodesAdapter = new EpisodeAdapter(this, episodes);
        episodesRecycler.setAdapter(episodesAdapter);
    }

    /**
     * The position indexes seasonList and seasonNames together; a season with 8 episodes shows "8
     * Episodes".
     */
    public final void selectSeason(int position) {
        episodes = seasonList.get(position).getEpisodes();
        seasonsText.setText(seasonNames.get(position));
        episodesText.setText(episodes.size() + " Episodes");
        // A season with no episodes keeps whatever the recycler showed before.
        if (episodes.size() != 0) {
            showEpisodes();
        }
    }

    /**
     * The spinner shows seasonNames in the same order as seasonList, so its positions can be
     * passed straight to selectSeason.
     */
    public final void setupSeasonSpinner() {
        ArrayAdapter<String> seasonAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item,
                seasonNames);
        seasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        seasonSpinner.setAdapter(seasonAdapter);

        seasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // selectSeason replaces episodesAdapter when the season has episodes, so the
                // notify below goes to the adapter it created.
                selectSeason(position);
                if (episodesAdapter != null) {
                    episodesAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Fills the episode views for the first season without waiting for a spinner callback.
        selectSeason(0);
    }

    /**
     * super is not called, so what back does is left wholly to AdManager.handleBackPressed.
     */
    @Override
    public void onBackPressed() {
        AdManager.handleBackPressed(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before the layout is inflated, hiding the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tvshow_play);
        bindViews();

        AdManager.loadInterstitialAd(TvShowPlayActivity.this);
        AdManager.loadInterstitialAd(TvShowPlayActivity.this);
        NativeAdHelper.showNativeBannerAd(TvShowPlayActivity.this, findViewById(R.id.nativeBannerContainer), findViewById(R.id.adsCard));

        // With no network, no request is made and only the no-internet message is shown.
        if (!AppUtils.isNetworkAvailable(this)) {
            loadingLayout.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText(getString(R.string.no_internet));
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                movieId = bundle.getString("id");
                bundle.getString("category");
                Log.e("movie_id", String.valueOf(movieId));
                // With no extras or no id, nothing is requested and the loading layout stays on
                // screen.
                if (movieId != null) {
                    loadDetails();
                }
            }
        }

        // Wired in every case, including when no network is available or no id was passed.
        shareIcon.setOnClickListener(v -> AppUtils.shareApp(this));
    }

}
