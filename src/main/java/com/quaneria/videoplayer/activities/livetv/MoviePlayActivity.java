/*
 * Shows one movie's detail screen. On create it binds the views and requests ads. If the network
 * is up and the launching intent carries an "id" extra, it fetches the movie detail by id, device
 * id and package name. The first movie in the response fills the fields behind the thumbnail,
 * title, duration, cast, director and reaction views, then starts a second request for items in
 * the intent's "category", which are shown in a two-column grid without the current id. Reaction
 * taps change the local state and counts at once and send each tap to the server without waiting
 * for a reply.
 */
package com.quaneria.videoplayer.activities.livetv;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubePlayerView;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.quaneria.videoplayer.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.LikeResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiService;
import unnamed.AppUtils;
import com.google.android.youtube.player.YouTubeBaseActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import unnamed.PopularResponse;
import unnamed.MovieAdapter;
import unnamed.MovieDetailResponse;
import unnamed.NativeAdHelper;
import unnamed.RequestParams;
import unnamed.RetrofitClient;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubeInitializationResult;

/**
 * Extends YouTubeBaseActivity because the YouTubePlayerView in this layout needs that activity
 * type as its host.
 */
public class MoviePlayActivity extends YouTubeBaseActivity {
    public ImageView thumbnailView, playButton, favoriteButton, shareButton, likeButton, dislikeButton, platformIcon;
    public YouTubePlayerView youTubePlayerView;
    /**
     * Filled from the first movie of the detail response; platform picks between playing the
     * YouTube id in the embedded player and opening streamUrl in a browser tab.
     */
    public String youtubeVideoId, streamUrl, platform, imageUrl, title, category;
    /**
     * This device's reaction state, seeded by updateReactionUi and flipped by the button handlers,
     * which read the old value before sending a reaction.
     */
    public boolean liked, disliked, favorite;
    /**
     * Start empty and are replaced by the response's cast and director lists before the join loops
     * run.
     */
    public List<String> castList = new ArrayList<>(), directorList = new ArrayList<>();
    public Integer duration;
    public TextView titleView, durationView, likeCountView, dislikeCountView;
    public ExpandableTextView descriptionView, castView, directorView;
    public LinearLayout loadingLayout, mainLayout, relatedLayout;
    public RecyclerView relatedRecycler;
    /**
     * Only ever appended to here and handed to the adapter as the same list object, so the grid
     * shows whatever this list holds.
     */
    public List<PopularResponse.SliderItem> relatedMovies = new ArrayList<>(); // To store fetched related movies
    /**
     * movieId comes from the intent's "id" extra and categoryId from its "category" extra;
     * categoryId feeds the related request and the adapter.
     */
    public String categoryId, movieId;
    /**
     * Sent as the related request's page; nothing here changes it from 0.
     */
    public int page = 0;
    /**
     * Counts on screen, moved by one on each like or dislike tap without asking the server.
     */
    public int likeCount, dislikeCount;
    public TextView noDataView;

    public List<MovieDetailResponse.Movie> movieList=new ArrayList<>();

    @Override
    public void onBackPressed() {
        // Back handling goes to AdManager, and super.onBackPressed is not called here, so whether
        // the screen closes depends on that call.
        AdManager.handleBackPressed(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout is laid out without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_movie_play);

        // Must run first, because every later step reads the view fields; it also makes the
        // loading layout visible.
        bindViews();
        AdManager.loadInterstitialAd(this);
        AdManager.loadBannerAds(this);
        NativeAdHelper.showNativeBannerAd(this, findViewById(R.id.nativeBannerContainer),  findViewById(R.id.adsCard));
        // With no network no request is made, and the no-internet text replaces the loading view.
        if (AppUtils.isNetworkAvailable(this)) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                movieId = extras.getString("id");
                categoryId=extras.getString("category");
                Log.e("movie_id",String.valueOf(movieId));
                // With no extras or no "id" extra nothing is requested, and the loading layout
                // stays on screen.
                if (movieId != null) {
                    loadMovie();
                }
            }
        }
        else {
            loadingLayout.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            noDataView.setText(getString(R.string.no_internet));
        }
        // Wired in both branches, so sharing works even when the movie failed to load.
        shareButton.setOnClickListener(view -> AppUtils.shareApp(MoviePlayActivity.this));
    }

    /**
     * Starts asynchronous player setup; the listener runs once setup ends. The play button calls
     * this with the id after its "youtube_" prefix is removed.
     */
    public final void initYouTubePlayer(String videoId) {
        youTubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {

            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider providerInfo, YouTubePlayer youTubePlayer, boolean wasRestored) {
                if (youTubePlayer == null) return;

                // If not restored from previous instance, cue the video
                if (!wasRestored) {
                    youTubePlayer.cueVideo(videoId);
                }

                youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);

                // cueVideo only loads the video, so play is what starts playback.
                youTubePlayer.play();
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
                // By now the play handler has already hidden the thumbnail and play button, so
                // this toast is the only sign of the failure.
                Toast.makeText(MoviePlayActivity.this, "Failed to initialize.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Treats duration as seconds and drops leftover seconds: for 5400, 5400/3600 gives 1,
     * 5400%3600 gives 1800 and 1800/60 gives 30, so "1 hr 30 min"; 3599 gives "0 hr 59 min".
     */
    public final String formatDuration(Integer duration) {
        int hours;
        hours = duration / 3600;
        return hours + " hr " + duration % 3600 / 60 + " min";
    }

    /**
     * Sends movieId with this device's id and package name. Only a response carrying at least one
     * movie fills the screen and then starts the related request, so related items never load
     * after a failed detail call.
     */
    public final void loadMovie() {
        ApiService api = RetrofitClient.getInstance().create(ApiService.class);
        RequestParams params = new RequestParams();
        try {
            params.put("id", movieId);
            params.put("device_id", AppUtils.getAndroidId(this));
            params.put("package", getPackageName());
        } catch (Exception e) {
        }
        // Call the API
        api.getMovieDetail(params).enqueue(new Callback<MovieDetailResponse>() {
            @Override
            public void onResponse(Call<MovieDetailResponse> call, Response<MovieDetailResponse> response) {

                // Retrofit gives a null body for non-2xx responses.
                MovieDetailResponse movieResponse = response.body();

                // An error status (no body) or an unknown id (no movie) shows the no-data view.
                if (movieResponse == null || movieResponse.getMovies().isEmpty()) {
                    // onFailure never reads its Throwable, so passing null just switches to the
                    // no-data view.
                    onFailure(call, null);
                    return;
                }
                movieList = movieResponse.getMovies();
                    if (movieList.size() > 0) {
                        platform = movieList.get(0).getPlatform();
                        youtubeVideoId = movieList.get(0).getYoutubeId();
                        streamUrl = movieList.get(0).getStreamUrl();
                        imageUrl = movieList.get(0).getImageUrl();
                        title = movieList.get(0).getTitle();
                        duration = movieList.get(0).getDuration();
                        category = movieList.get(0).getCategory();
                        castList = movieList.get(0).getCast();
                        directorList = movieList.get(0).getDirectors();
                        // These reaction values are the server's record for this device and seed
                        // the buttons through updateReactions below.
                        favorite = movieList.get(0).getReactions().getFavourite();
                        liked = movieList.get(0).getReactions().getLike();
                        disliked = movieList.get(0).getReactions().getDislike();
                        likeCount = movieList.get(0).getReactions().getLikes();
                        dislikeCount = movieList.get(0).getReactions().getDislikes();
                    }

                    // Loads a 5% size version first for a quick preview, cross-fades to the full
                    // image, and shows a solid color until either arrives.
                    Glide.with( MoviePlayActivity.this)
                            .load(imageUrl)
                            .thumbnail(0.05f)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .centerCrop()
                            .placeholder(R.color.pastelBlueDark)
                            .into(thumbnailView);



                    // "youtube" swaps the thumbnail for the player and plays the id; "popcornflix"
                    // opens streamUrl in a Custom Tab; any other platform makes the tap do
                    // nothing.
                    playButton.setOnClickListener(v -> {
                        if (platform.equals("youtube")) {
                            youTubePlayerView.setVisibility(View.VISIBLE);
                            thumbnailView.setVisibility(View.GONE);
                            playButton.setVisibility(View.GONE);

                           // Removes the prefix before passing the id on, for example "youtube_x1"
                           // becomes "x1".
                           playYoutube(MoviePlayActivity.this,stripPlatformPrefix(youtubeVideoId, true) );
                        } else if (platform.equals("popcornflix")) {
                            openExternal(MoviePlayActivity.this,streamUrl);
                        }
                    });

                    // An unknown platform leaves whatever icon the layout sets.
                    if (platform.equals("youtube")) {
                        platformIcon.setImageResource(R.drawable.youtube_icon);
                    } else if (platform.equals("popcornflix")) {
                        platformIcon.setImageResource(R.drawable.popcorn);
                    }
                        // Shows the reactions and counts just read from the response.
                        updateReactions(MoviePlayActivity.this, favorite, liked, disliked, likeCount, dislikeCount);
                        // The category string is what fills the description view.
                        descriptionView.setText(category);
                        StringBuilder castString = new StringBuilder();
                        // Joins names with ", ": ["A", "B"] gives "A, B", and an empty list gives
                        // "".
                        for (int i = 0; i < castList.size(); i++) {
                            if (i > 0) castString.append(", ");
                            castString.append(castList.get(i));
                        }

                        castView.setText("Cast\n" + castString.toString());
                        titleView.setText(title);
                        // Uses the same hours-and-minutes format as formatDuration, for example "2
                        // hr 5 min".
                        durationView.setText(formatDurationOf(MoviePlayActivity.this,duration));

                        StringBuilder directorString = new StringBuilder();
                        for (int i = 0; i < directorList.size(); i++) {
                            if (i > 0) directorString.append(", ");
                            directorString.append(directorList.get(i));
                        }

                        directorView.setText("Directore\n" + directorString.toString());
                        // Swaps the loading view for the content only after every field above has
                        // been set.
                        loadingLayout.setVisibility(View.GONE);
                        mainLayout.setVisibility(View.VISIBLE);
                        // The related request starts only from here, once the movie detail has
                        // loaded.
                        loadRelated(MoviePlayActivity.this);
            }
            @Override
            public void onFailure(Call<MovieDetailResponse> call, Throwable t) {
                    // Reached on a network error or from onResponse when there is no body or no
                    // movie; both end on the no-data view.
                    noDataView.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    mainLayout.setVisibility(View.GONE);
                }
        });
    }

    /**
     * Each call replaces all three click listeners, so the handlers always work on the fields this
     * call has just set.
     */
    public final void updateReactionUi(boolean favorite, boolean liked, boolean disliked, int likeCount, int dislikeCount) {
        this.favorite = favorite;
        this.liked = liked;
        this.disliked = disliked;
        this.likeCount = likeCount;
        this.dislikeCount = dislikeCount;

        // The icons show the arguments, which also seed the fields the click handlers toggle.
        if (favorite) {
            favoriteButton.setImageResource(R.drawable.ic_favorite_a);
        } else {
            favoriteButton.setImageResource(R.drawable.ic_favorite);
        }
        if (liked) {
            likeButton.setImageResource(R.drawable.ic_thumb_like_a);
        } else {
            likeButton.setImageResource(R.drawable.ic_thumb_like);
        }
        if (disliked) {
            dislikeButton.setImageResource(R.drawable.ic_thumb_dislike_a);
        } else {
            dislikeButton.setImageResource(R.drawable.ic_thumb_dislike);
        }

        // The old state is read before sendReaction, and the icon and field flip right away
        // without waiting for the server.
        favoriteButton.setOnClickListener(v -> {
            boolean isFavorite = this.favorite;
            sendReaction("favourite");
            if (isFavorite) {
                favoriteButton.setImageResource(R.drawable.ic_favorite);
                this.favorite = false;
            } else {
                favoriteButton.setImageResource(R.drawable.ic_favorite_a);
                this.favorite = true;
            }
        });

        // Set initial values
        likeCountView.setText(likeCount + "");
        dislikeCountView.setText(dislikeCount + "");

        // Like and dislike exclude each other. With 10 likes, 4 dislikes and disliked set, a like
        // tap clears the dislike (3), adds a like (11) and sets liked; tapping again goes back to
        // 10 with neither set. Only a "like" request is sent, even when a dislike is cleared.
        likeButton.setOnClickListener(v -> {
            boolean isLiked = this.liked;
            sendReaction("like");
            if (isLiked) {
                likeButton.setImageResource(R.drawable.ic_thumb_like);
                this.likeCount--;
                likeCountView.setText(String.valueOf(this.likeCount));
                this.liked = false;
            } else {
                if (this.disliked) {
                    dislikeButton.setImageResource(R.drawable.ic_thumb_dislike);
                    this.dislikeCount--;
                    dislikeCountView.setText(String.valueOf(this.dislikeCount));
                    this.disliked = false;
                }
                likeButton.setImageResource(R.drawable.ic_thumb_like_a);
                this.likeCount++;
                likeCountView.setText(String.valueOf(this.likeCount));
                this.liked = true;
            }
        });
        // Mirrors the like handler with the roles swapped: a dislike tap clears an active like and
        // lowers its count, and only "dislike" is sent.
        dislikeButton.setOnClickListener(v -> {
            boolean isDisliked = this.disliked;
            sendReaction("dislike");
            if (isDisliked) {
                dislikeButton.setImageResource(R.drawable.ic_thumb_dislike);
                this.dislikeCount--;
                dislikeCountView.setText(String.valueOf(this.dislikeCount));
                this.disliked = false;
            } else {
                if (this.liked) {
                    likeButton.setImageResource(R.drawable.ic_thumb_like);
                    this.likeCount--;
                    likeCountView.setText(String.valueOf(this.likeCount));
                    this.liked = false;
                }
                dislikeButton.setImageResource(R.drawable.ic_thumb_dislike_a);
                this.dislikeCount++;
                dislikeCountView.setText(String.valueOf(this.dislikeCount));
                this.disliked = true;
            }
        });
    }

    /**
     * Each field is looked up by its id in activity_movie_play, so renaming a layout id needs the
     * matching change here.
     */
    public final void bindViews() {
        youTubePlayerView = findViewById(R.id.youtube_player_view);
        thumbnailView = findViewById(R.id.ivThumbnail);
        playButton = findViewById(R.id.ivPlay);
        platformIcon = findViewById(R.id.ivPlatfromIcon);
        loadingLayout = findViewById(R.id.llLoading);
        // Shown first so the screen shows progress until loadMovie or the no-network branch hides
        // it.
        loadingLayout.setVisibility(View.VISIBLE);
        noDataView = findViewById(R.id.tvNoData);
        mainLayout = findViewById(R.id.llMain);
        relatedLayout = findViewById(R.id.llRelated);
        durationView = findViewById(R.id.tvDuration);
        titleView = findViewById(R.id.tvTitle);
        relatedRecycler = findViewById(R.id.rvRelatedMovies);
        favoriteButton = findViewById(R.id.ivFavorite);
        shareButton = findViewById(R.id.ivShare);
        likeButton = findViewById(R.id.ivLike);
        dislikeButton = findViewById(R.id.ivDisLike);
        likeCountView = findViewById(R.id.tvLike);
        dislikeCountView = findViewById(R.id.tvDisLike);
        descriptionView = findViewById(R.id.etDescription);
        castView = findViewById(R.id.etCast);
        directorView = findViewById(R.id.etDirectore);
    }

    /**
     * Shows the related section before the request and hides it again when the response has no
     * body or the call fails.
     */
    public final void loadRelatedMovies() {
        relatedLayout.setVisibility(View.VISIBLE);
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
        RequestParams params = new RequestParams();
        try {
            params.put("category", categoryId);
            params.put("type", "HomeScreen");
            params.put("page", page);
        } catch (Exception e) {
        }
        apiService.getHomeScreen(params).enqueue(new Callback<PopularResponse>() {
            @Override
            public void onResponse(Call<PopularResponse> call, Response<PopularResponse> response) {
                if (response.body() == null) {
                    relatedLayout.setVisibility(View.GONE);
                    return;
                }

                // Skips the movie on screen: with item ids 7, 12 and 9 and movieId "12", only 7
                // and 9 are added.
                for(int i=0;i<response.body().getItems().size();i++){
                    if(!response.body().getItems().get(i).getId().equals(movieId)){
                        relatedMovies.add(response.body().getItems().get(i));
                    }                }

                for(int i=0;i<relatedMovies.size();i++){
                    Log.e("Response",relatedMovies.get(i).getId()+"\n");
                }
                // The grid is built only after the list is filled, so the adapter starts with the
                // filtered items.
                showRelated(MoviePlayActivity.this);
                // The native ad is placed once the related items arrive.
                NativeAdHelper.showNativeAd(MoviePlayActivity.this,  findViewById(R.id.nativeContainer));
            }

            @Override
            public void onFailure(Call<PopularResponse> call, Throwable t) {
                Log.e("TAG",t.toString());
                relatedLayout.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Hides the loading view again and binds a new adapter over the shared relatedMovies list each
     * time it runs.
     */
    public final void setupRelatedGrid() {
        loadingLayout.setVisibility(View.GONE);
        relatedRecycler.setLayoutManager(new GridLayoutManager(this, 2)); // 2 columns
        MovieAdapter adapter = new MovieAdapter(this, relatedMovies,categoryId,false);
        relatedRecycler.setAdapter(adapter);
    }
    /**
     * Opens the URL in a Custom Tab that shows the page title on a white toolbar.
     */
    public final void openInBrowser(String url) {
        CustomTabsIntent.Builder tabBuilder = new CustomTabsIntent.Builder();
        tabBuilder.setShowTitle(true);
        tabBuilder.setToolbarColor(getResources().getColor(R.color.white));
        tabBuilder.build().launchUrl(MoviePlayActivity.this, Uri.parse(url));
    }
    /**
     * Sends the reaction type with this movie and device. The response is ignored and failures are
     * only logged, so the toggled icons and counts stay even when the request fails.
     */
    public final void sendReaction(String type) {
        ApiService api = RetrofitClient.getInstance().create(ApiService.class);

        RequestParams params = new RequestParams();
        try {
            params.put("id", movieId);
            params.put("device_id", AppUtils.getAndroidId(this));
            params.put("package", getPackageName());
            params.put("type", type);
        } catch (Exception e) {
        }
        // Call the API
        api.sendReaction(params).enqueue(new Callback<LikeResponse>() {
            @Override
            public void onResponse(Call<LikeResponse> call, Response<LikeResponse> response) {
            }

            @Override
            public void onFailure(Call<LikeResponse> call, Throwable t) {
                Log.e("TAG", t.toString());
            }
        });
    }

    /**
     * The static helpers only forward to the instance method of the same purpose on the given
     * activity.
     */
    public static void showRelated(MoviePlayActivity activity) {
        activity.setupRelatedGrid();
    }

    public static void loadRelated(MoviePlayActivity activity) {
        activity.loadRelatedMovies();
    }

    public static void sendReactionFor(MoviePlayActivity activity, String type) {
        activity.sendReaction(type);
    }

    public static void openExternal(MoviePlayActivity activity,String streamurl) {
        activity.openInBrowser(streamurl);
    }

    public static String formatDurationOf(MoviePlayActivity activity,Integer duration) {
        return activity.formatDuration(duration);
    }

    public static void playYoutube(MoviePlayActivity activity,String youtubeVideoId) {
        activity.initYouTubePlayer(youtubeVideoId);
    }

    public static void updateReactions(MoviePlayActivity activity, boolean favorite, boolean liked, boolean disliked, int likeCount, int dislikeCount) {
        activity.updateReactionUi(favorite, liked, disliked, likeCount, dislikeCount);
    }

    /**
     * String.replace removes every occurrence of the prefix, not just a leading one; only the
     * YouTube branch is used by the play button.
     */
    public String stripPlatformPrefix(String videoId, boolean isYoutube) {
        if (isYoutube) {
            return videoId.replace("youtube_", "");
        } else {
            return videoId.replace("popcornflix_", "");
        }
    }

}
