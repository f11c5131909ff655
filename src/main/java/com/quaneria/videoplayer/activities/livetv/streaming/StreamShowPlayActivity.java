/*
 * Shows the detail screen for one show whose id, category and subcategory arrive as intent extras.
 * onCreate binds the views in a loading state. With a network, it calls loadShowDetails, which
 * posts the id and fetches the show. That callback copies the first result into the activity
 * fields and renders the poster, the text, one offer row per group, the first trailer and the
 * credits. The same callback starts a second request by subcategory or by category, whose callback
 * appends every other item to similarItems and fills the similar strip. Callbacks share state
 * through the fields, chiefly title, contentId and similarItems.
 */
package com.quaneria.videoplayer.activities.livetv.streaming;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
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
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubePlayerView;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.quaneria.videoplayer.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.ApiService;
import unnamed.AppUtils;
import com.google.android.youtube.player.YouTubeBaseActivity;
import unnamed.CreditAdapter;
import unnamed.StreamCatalog;
import unnamed.NativeAdHelper;
import unnamed.OfferAdapter;
import unnamed.RetrofitClient;
import unnamed.ShowDetailsResponse;
import unnamed.StreamMovieAdapter;
import retrofit2.Response;
import com.google.gson.JsonObject;
import retrofit2.Call;
import retrofit2.Callback;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

/**
 * Hosts a YouTubePlayerView, which the YouTube player library requires to sit inside a
 * YouTubeBaseActivity.
 */
public class StreamShowPlayActivity extends YouTubeBaseActivity {

    public TextView genreText, typeText, similarTitleText, releaseDateText, imdbRateText, titleText, trailerTitleText, noDataText;
    public ImageView posterImage, closeButton;
    public LinearLayout availableListLayout, loadingLayout;
    public ExpandableTextView descriptionText;
    public NestedScrollView mainContainer;
    public RecyclerView similarList, creditList;
    /**
     * contentId, category and subcategory come from the extras; title, description and posterUrl
     * come from the first show entry, and setupSimilarList later reads title for its heading.
     */
    public String title, description, posterUrl, contentId, category, subcategory;
    public Double imdbRating;
    public int releaseYear;
    /**
     * These lists, like offers, trailers and credits, are replaced wholesale by the server's lists
     * when details arrive; the empty starting lists matter only if that never happens.
     */
    public List<String> genres = new ArrayList<>();
    public List<ShowDetailsResponse.Data.ShowInfo.OfferGroup> offers = new ArrayList<>();
    public List<ShowDetailsResponse.Data.ShowInfo.Trailer> trailers = new ArrayList<>();
    public LinearLayout offersLayout, descriptionLayout, playerViewLayout, similarLayout;
    public YouTubePlayerView youtubePlayerView;
    public List<ShowDetailsResponse.Data.ShowInfo.CreditItem> credits = new ArrayList<>();
    public TextView viewAllText;
    /**
     * Filled only by appending in the similar-items callbacks and never cleared; it holds every
     * catalog item whose id differs from contentId.
     */
    public List<StreamCatalog.StreamItem> similarItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be set before bindViews, since every findViewById there looks up views
        // in it.
        setContentView(R.layout.activity_stream_play);
        bindViews();
        AdManager.loadInterstitialAd(this);
        AdManager.loadInterstitialAd(this);
        NativeAdHelper.showNativeBannerAd(this, findViewById(R.id.nativeBannerContainer), findViewById(R.id.adsCard));

        // With no extras at all, nothing is requested and the screen stays on the loading view set
        // by bindViews.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing category or subcategory reads as "". The id may be null, which the log
            // call just below assumes it is not.
            contentId = extras.getString("id");
            category = extras.getString("category", "");
            subcategory = extras.getString("subcategory", "");
            Log.e("iddddd", contentId);
            Log.e("iddddd", category);

            // Without a network the request is skipped, and the no-data text carries the
            // no-internet message instead.
            if(AppUtils.isNetworkAvailable(this)) {
                loadShowDetails(contentId, category, subcategory);
            } else {
                loadingLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                noDataText.setText(getString(R.string.no_internet));
            }
        }
    }

    /**
     * Looks up every view and sets the starting state: loading shown, while the main content,
     * no-data text, trailer player, offers and similar sections stay hidden until a response
     * reveals them.
     */
    public final void bindViews() {
        closeButton = findViewById(R.id.ivClose);
        // The close icon goes through onBackPressed, so it takes the same ad-handling exit as the
        // system back button.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mainContainer = findViewById(R.id.nsMainContainer);
        mainContainer.setVisibility(View.GONE);

        loadingLayout = findViewById(R.id.llLoading);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataText = findViewById(R.id.tvNoData);
        noDataText.setVisibility(View.GONE);

        posterImage = findViewById(R.id.ivPoster);
        titleText = findViewById(R.id.tvTitle);
        typeText = findViewById(R.id.tvType);
        imdbRateText = findViewById(R.id.tvImdbRate);
        releaseDateText = findViewById(R.id.tvRelesDate);
        genreText = findViewById(R.id.tvGenre);
        trailerTitleText = findViewById(R.id.tvTrailerTitle);
        similarTitleText = findViewById(R.id.tvSimilar);
        youtubePlayerView = findViewById(R.id.youtube_player_view);
        playerViewLayout = findViewById(R.id.llPLayerView);
        playerViewLayout.setVisibility(View.GONE);
        availableListLayout = findViewById(R.id.llAvailableList);
        offersLayout = findViewById(R.id.llOffers);
        offersLayout.setVisibility(View.GONE);
        descriptionText = findViewById(R.id.etDescription);
        descriptionLayout = findViewById(R.id.llDescription);
        descriptionLayout.setVisibility(View.VISIBLE);
        creditList = findViewById(R.id.rvCreditList);
        similarLayout = findViewById(R.id.llSimiler);
        similarLayout.setVisibility(View.GONE);
        viewAllText = findViewById(R.id.tvViewAll);
        similarList = findViewById(R.id.rvSimiler);
    }

    /**
     * Requests the show by id, sending the device id and package name with it; Retrofit delivers
     * both callbacks on the main thread, so they may touch views directly.
     */
    public final void loadShowDetails(String id, String category, String subcategory) {
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);

        JsonObject params = new JsonObject();
        try {
            params.addProperty("id", id);
            params.addProperty("device_id", AppUtils.getAndroidId(this));
            params.addProperty("package", getPackageName());
        } catch (Exception e) { }

        apiService.getShowDetails(params).enqueue(new Callback<ShowDetailsResponse>() {

            @Override
            public void onFailure(Call<ShowDetailsResponse> call, Throwable t) {
                // Unlike the offline path, no text is set here, so the no-data view shows whatever
                // text it already holds.
                loadingLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<ShowDetailsResponse> call, Response<ShowDetailsResponse> response) {
                if (response.body() != null && !response.body().getData().isEmpty()) {
                    // With both category and subcategory set, similar items come from the
                    // subcategory query. With only a category, they come from the category query.
                    // With an empty category, no similar list is loaded.
                    if(!category.isEmpty() && !subcategory.isEmpty()) {
                        // This request starts before the fields below are filled, but its callback
                        // cannot run on the main thread until this one returns, so
                        // setupSimilarList still sees the new title.
                        loadSubcategoryShows(category, subcategory);
                    } else if(!category.isEmpty() && subcategory.isEmpty()) {
                        loadCategoryShows(category);
                    }

                    // Always true after the isEmpty check above, so the fields are always taken
                    // from entry 0; any later entries are ignored.
                    if(response.body().getData().size() > 0) {
                        ShowDetailsResponse.Data.ShowInfo showInfo = response.body().getData().get(0).getShowInfo();
                        title = showInfo.getTitle();
                        description = showInfo.getDescription();
                        posterUrl = showInfo.getPoster();
                        imdbRating = showInfo.getImdbRate();
                        releaseYear = showInfo.getReleaseYear();
                        genres = showInfo.getGenres();
                        offers = showInfo.getOffers();
                        trailers = showInfo.getTrailers();
                        credits = showInfo.getCredits();
                    }

                    // The title, poster, rating, year, genres, offers, trailers, description and
                    // credits used from here on are activity fields, filled above from the first
                    // entry.
                    Glide.with(StreamShowPlayActivity.this)
                            .load(posterUrl)
                            .thumbnail(0.05f)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .centerCrop()
                            .placeholder(R.color.pastelBlueDark)
                            .into(posterImage);

                    titleText.setText(title);
                    // The type label is fixed for this screen rather than taken from the response.
                    typeText.setText("Web Series");
                    // Concatenates the Double as text, e.g. a rating of 7.5 gives "7.5/10".
                    imdbRateText.setText(imdbRating + "/10");
                    // Prefixing an empty string turns the int into text, e.g. 2019 becomes "2019";
                    // setText with a bare int would be taken as a string resource id.
                    releaseDateText.setText("" + releaseYear);

                    // Joins the genres with a slash, none before the first, e.g. [Drama, Crime]
                    // gives "Drama/Crime"; an empty list gives an empty label.
                    StringBuilder genreNames = new StringBuilder();
                    for (int i = 0; i < genres.size(); i++) {
                        if (i > 0) {
                            genreNames.append("/");
                        }
                        genreNames.append(genres.get(i));
                    }
                    genreText.setText(genreNames);

                    if(offers != null && offers.size() != 0) {
                        offersLayout.setVisibility(View.VISIBLE);
                        // This local title hides the activity field of the same name inside this
                        // block.
                        String title;
                        title = "Buy";
                        // One row per offer group, with the type of the group's last offer as the
                        // row heading. The heading starts as "Buy" and carries over from the
                        // previous group when a group has no offers, e.g. groups [rent, rent] and
                        // [] both get "rent", and the second row is then hidden.
                        for(int i = 0; i < offers.size(); i++) {
                            List<ShowDetailsResponse.Data.ShowInfo.OfferGroup.Offer> offerList = new ArrayList<>();
                            for(int j = 0; j < offers.get(i).getOffers().size(); j++) {
                                offerList.add(offers.get(i).getOffers().get(j));
                                title = offerList.get(j).getType();
                            }
                            // Each call appends a new row to availableListLayout, so rows appear
                            // in group order.
                            addOfferRow(title, offerList);
                        }
                    }

                    if(trailers != null && trailers.size() != 0) {
                        // Only the first trailer is played; the others in the list are not shown.
                        playTrailer(trailers.get(0).getVideoId(), trailers.get(0).getTitle());
                    }

                    descriptionText.setText(description);

                    if(credits != null && credits.size() != 0) {
                        setupCreditList();
                    }

                    // Content is revealed only at the end, after every section has been filled.
                    loadingLayout.setVisibility(View.GONE);
                    noDataText.setVisibility(View.GONE);
                    mainContainer.setVisibility(View.VISIBLE);
                } else {
                    // A null body or an empty data list is handled like a failure.
                    loadingLayout.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Inflates one offer row, sets its heading, and appends it to availableListLayout with a
     * horizontal list of the group's offers; the row is also returned.
     */
    public View addOfferRow(String title, List<ShowDetailsResponse.Data.ShowInfo.OfferGroup.Offer> offerList) {
        List<ShowDetailsResponse.Data.ShowInfo.OfferGroup.Offer> shownOffers = new ArrayList<>();
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, the layout attributes of the row's root are ignored, and addView
        // below gives it the container's default layout parameters.
        View newRow = inflater.inflate(R.layout.item_monetizetion, null);

        RecyclerView recyclerView = newRow.findViewById(R.id.rvPList);
        TextView titleLayout = newRow.findViewById(R.id.tvType);
        titleLayout.setText(title);

        // An empty list hides only its own row.
        if(offerList.size() != 0) {
            newRow.setVisibility(View.VISIBLE);
            // The shared container becomes visible with the first non-empty row; empty rows alone
            // leave it as the layout set it.
            availableListLayout.setVisibility(View.VISIBLE);
        } else {
            newRow.setVisibility(View.GONE);
        }

        // Every offer of the group is shown, in order.
        for(int i = 0; i < offerList.size(); i++) {
            shownOffers.add(offerList.get(i));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets shownOffers, a separate list built above, so later changes to the
        // offerList object do not reach it.
        OfferAdapter offerAdapter = new OfferAdapter(this, shownOffers);
        recyclerView.setAdapter(offerAdapter);
        availableListLayout.addView(newRow);
        return newRow;
    }

    /**
     * Fetches home-screen items for the category alone and keeps those other than the current show
     * as similar items.
     */
    public final void loadCategoryShows(String category) {
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);

        JsonObject params = new JsonObject();
        try {
            params.addProperty("category", category);
            params.addProperty("type", "HomeScreen");
        } catch (Exception e) { }

        apiService.getHomeScreenItems(params).enqueue(new Callback<StreamCatalog>() {
            // A failed request is ignored and leaves the similar section hidden.
            @Override
            public void onFailure(Call<StreamCatalog> call, Throwable t) { }

            @Override
            public void onResponse(Call<StreamCatalog> call, Response<StreamCatalog> response) {
                // A null body leaves the similar strip hidden, as a failure does.
                if (response.body() == null) {
                    return;
                }
                for (int i = 0; i < response.body().getItems().size(); i++) {
                    // Items are compared with contentId by id, so the current show is left out of
                    // its own similar list; each item needs a non-null id.
                    if(!response.body().getItems().get(i).getId().equals(contentId)) {
                        similarItems.add(response.body().getItems().get(i));
                    }
                }

                if(similarItems != null && similarItems.size() != 0) {
                    // Passing an empty subcategory here is what lets the View All link in
                    // setupSimilarList open the full list.
                    setupSimilarList(category, "");
                }
            }
        });
    }

    /**
     * Shows the player section with the given heading and initializes the YouTube player for one
     * video.
     */
    public final void playTrailer(String videoId, String trailerTitle) {
        playerViewLayout.setVisibility(View.VISIBLE);
        trailerTitleText.setText(trailerTitle);

        // Initialization is asynchronous; the listener captures the video id and uses it only on
        // success.
        youtubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                if (player != null) {
                    // A restored player already holds its video, so the id is cued only on a fresh
                    // start; cueVideo loads without playing, and play() then starts it.
                    if (!wasRestored) {
                        player.cueVideo(videoId);
                    }

                    player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                    player.play();
                }
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                // On failure the player section stays visible with its heading but no video.
                Toast.makeText(StreamShowPlayActivity.this, "Failed to initialize.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Follows the same flow as loadCategoryShows with the subcategory added to the query, and also
     * shows a native ad once similar items exist.
     */
    public final void loadSubcategoryShows(String category, String subcategory) {
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);

        JsonObject params = new JsonObject();
        try {
            params.addProperty("category", category);
            params.addProperty("subcategory", subcategory);
            params.addProperty("type", "HomeScreen");
        } catch (Exception e) { }

        apiService.getHomeScreenItems(params).enqueue(new Callback<StreamCatalog>() {
            @Override
            public void onFailure(Call<StreamCatalog> call, Throwable t) { }

            @Override
            public void onResponse(Call<StreamCatalog> call, Response<StreamCatalog> response) {
                if (response.body() == null) {
                    return;
                }
                for (int i = 0; i < response.body().getItems().size(); i++) {
                    if(!response.body().getItems().get(i).getId().equals(contentId)) {
                        similarItems.add(response.body().getItems().get(i));
                    }
                }

                if(similarItems != null && similarItems.size() != 0) {
                    setupSimilarList(category, subcategory);
                    // The native ad appears only on this subcategory path, and only when the list
                    // is non-empty.
                    NativeAdHelper.showNativeAd(StreamShowPlayActivity.this, findViewById(R.id.nativeContainer));
                }
            }
        });
    }

    /**
     * Shows the credits from the credits field in a horizontal list; it is called only when that
     * list is non-empty.
     */
    public final void setupCreditList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(StreamShowPlayActivity.this, LinearLayoutManager.HORIZONTAL, false);
        creditList.setLayoutManager(linearLayoutManager);

        CreditAdapter adapter = new CreditAdapter(StreamShowPlayActivity.this, credits);
        creditList.setAdapter(adapter);
    }

    /**
     * Shows the similar section, headed with the current title, and binds similarItems to a
     * horizontal list; both parameters go to the adapter and to the View All link.
     */
    public final void setupSimilarList(final String category, final String subcategory) {
        similarLayout.setVisibility(View.VISIBLE);
        similarTitleText.setText("Similar Like: " + title);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(StreamShowPlayActivity.this, LinearLayoutManager.HORIZONTAL, false);
        similarList.setLayoutManager(linearLayoutManager);

        StreamMovieAdapter adapter = new StreamMovieAdapter(StreamShowPlayActivity.this, similarItems, category, subcategory, true);
        similarList.setAdapter(adapter);

        viewAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // View All acts only for a category without a subcategory; on the subcategory path
                // the link does nothing.
                if(!category.isEmpty() && subcategory.isEmpty()) {
                    Intent intent = new Intent(StreamShowPlayActivity.this, AllStreamActivity.class);
                    intent.putExtra("title", "Similar");
                    intent.putExtra("category", category);
                    // CLEAR_TOP reuses an AllStreamActivity already on the back stack and drops
                    // the screens above it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Does not call super, so whether the screen closes depends on AdManager.handleBackPressed.
     */
    @Override
    public void onBackPressed() {
        AdManager.handleBackPressed(this);
    }
}
