/*
 * Shows the detail page for one streamed movie in a full-screen activity. It reads a movie id plus
 * category values from the launching intent and fetches the movie's details over Retrofit. It
 * fills the poster, title, rating, genres, offers, trailer, description and cast into views that
 * initViews looks up once. The details callback then starts a second catalog request; its items,
 * minus the current movie, feed a horizontal similar list with a view-all link. Fields hold both
 * the views and the fetched data, so initViews must run before any request, because the callbacks
 * write to those views.
 */
package com.quaneria.videoplayer.activities.livetv.streaming;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiService;
import unnamed.AdManager;
import unnamed.AppUtils;
import com.google.android.youtube.player.YouTubeBaseActivity;
import unnamed.CastAdapter;
import unnamed.MovieDetailsResponse;
import unnamed.NativeAdHelper;
import unnamed.PriceAdapter;
import unnamed.RequestParams;
import unnamed.RetrofitClient;
import unnamed.StreamMovieAdapter;
import unnamed.StreamCatalog;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubeInitializationResult;

/**
 * Extends YouTubeBaseActivity because the YouTube library's YouTubePlayerView can only be
 * initialized inside such an activity.
 */
public class StreamMoviePlayActivity extends YouTubeBaseActivity {


    /**
     * View fields are assigned once in initViews and then read by the network callbacks and helper
     * methods.
     */
    public ImageView ivClose;
    public NestedScrollView main_container;
    public LinearLayout ll_loading;
    public TextView tv_no_data;

    public ImageView ivposter;
    public TextView tv_title, tv_type, tv_imdb_rate, tv_rels_date, tv_genre;

    public YouTubePlayerView youTubePlayerView;
    public LinearLayout llPlayer;
    public TextView tvTrailerTitle;

    public LinearLayout llAvailable;
    public LinearLayout llOffers;

    public ExpandableTextView etDescription;
    public LinearLayout llDescription;


    public RecyclerView rvCredit;

    public LinearLayout llSimiler;
    public TextView tvSimiler, tvViewAll;
    public RecyclerView rvSimiler;


    /**
     * Filled from the first details entry in onResponse; title is also read later by
     * showSimilarSection for the similar heading.
     */
    public String posterUrl, title, description;
    public Double imdbRate;
    public int releaseYear;
    public String movieId;

    public String category, subcategory;

    /**
     * Each of these lists is replaced wholesale by the lists from the response, so the response's
     * values, including null, decide what is rendered.
     */
    public List<String> genres = new ArrayList<>();
    public List<MovieDetailsResponse.Movie.Details.Offer> offers = new ArrayList<>();
    public List<MovieDetailsResponse.Movie.Details.Trailer> trailers = new ArrayList<>();
    public List<MovieDetailsResponse.Movie.Details.Cast> castList = new ArrayList<>();
    /**
     * Receives every catalog item except the current movie; only one similar loader runs per
     * details response, so it is filled once.
     */
    public List<StreamCatalog.StreamItem> filterdItems = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // Back handling goes through AdManager; the close icon routes here as well.
        AdManager.handleBackPressed(StreamMoviePlayActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before setContentView, so the layout is laid out without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_stream_play);
        // Views must exist before the extras are read, because the offline branch below writes to
        // ll_loading and tv_no_data.
        initViews();

        AdManager.loadInterstitialAd(StreamMoviePlayActivity.this);
        AdManager.loadInterstitialAd(StreamMoviePlayActivity.this);
        NativeAdHelper.showNativeBannerAd(
                StreamMoviePlayActivity.this,
                findViewById(R.id.nativeBannerContainer),
                findViewById(R.id.adsCard)
        );

        // With no extras nothing is requested and the loading view stays up; category and
        // subcategory fall back to "" so the later isEmpty checks work on missing keys.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            movieId = bundle.getString("id");
            category = bundle.getString("category", "");
            subcategory = bundle.getString("subcategory", "");
            Log.e("iddddd", movieId);
            Log.e("iddddd", category);

            // The connectivity check happens once; when offline, the message replaces the loading
            // view and no retry is scheduled.
            if (AppUtils.isNetworkAvailable(this)) {
                loadMovieDetails(movieId, category, subcategory);
            } else {
                ll_loading.setVisibility(View.GONE);
                tv_no_data.setVisibility(View.VISIBLE);
                tv_no_data.setText("No Intenet Connection");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sets the starting state: loading shown, content and no-data hidden, and the player, offers
     * and similar sections hidden until data arrives.
     */
    public final void initViews() {
        ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        main_container = findViewById(R.id.nsMainContainer);
        main_container.setVisibility(View.GONE);
        ll_loading = findViewById(R.id.llLoading);
        ll_loading.setVisibility(View.VISIBLE);
        tv_no_data = findViewById(R.id.tvNoData);
        tv_no_data.setVisibility(View.GONE);

        ivposter = findViewById(R.id.ivPoster);
        tv_title = findViewById(R.id.tvTitle);
        tv_type = findViewById(R.id.tvType);
        tv_imdb_rate = findViewById(R.id.tvImdbRate);
        tv_rels_date = findViewById(R.id.tvRelesDate);
        tv_genre = findViewById(R.id.tvGenre);
        tvTrailerTitle = findViewById(R.id.tvTrailerTitle);
        tvSimiler = findViewById(R.id.tvSimilar);
        youTubePlayerView = findViewById(R.id.youtube_player_view);
        llPlayer = findViewById(R.id.llPLayerView);
        llPlayer.setVisibility(View.GONE);

        llAvailable = findViewById(R.id.llAvailableList);
        llOffers = findViewById(R.id.llOffers);
        llOffers.setVisibility(View.GONE);
        etDescription = findViewById(R.id.etDescription);
        llDescription = findViewById(R.id.llDescription);
        llDescription.setVisibility(View.VISIBLE);


        rvCredit = findViewById(R.id.rvCreditList);
        llSimiler = findViewById(R.id.llSimiler);
        llSimiler.setVisibility(View.GONE);
        tvViewAll = findViewById(R.id.tvViewAll);
        rvSimiler = findViewById(R.id.rvSimiler);

    }


    /**
     * Sends the movie id, the device's Android id and the package name; any exception from
     * building the params is swallowed, so the request still goes out with whatever was added.
     */
    public final void loadMovieDetails(String id, String category, String subcategory) {
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
        RequestParams map = new RequestParams();
        try {
            map.put("id", id);
            map.put("device_id", AppUtils.getAndroidId(StreamMoviePlayActivity.this));
            map.put("package", getPackageName());
        } catch (Exception e) {
        }
        // Retrofit runs the call in the background and delivers both callbacks on the main thread,
        // which is why they can touch views directly.
        apiService.getMovieDetails(map).enqueue(new Callback<MovieDetailsResponse>() {
            @Override
            public void onFailure(Call<MovieDetailsResponse> call, Throwable t) {

                // On a network failure tv_no_data is shown with whatever text it already holds;
                // nothing is retried.
                ll_loading.setVisibility(View.GONE);
                tv_no_data.setVisibility(View.VISIBLE);

            }

            @Override
            public void onResponse(Call<MovieDetailsResponse> call, Response<MovieDetailsResponse> response) {
                // A null body or an unknown id (no entry) is handled like a failure: loading is
                // hidden and the no-data view is shown.
                if (response.body() != null && !response.body().getData().isEmpty()) {

                    if (response.body().getData().size() > 0) {

                        // Only the first entry of the data list is used; any further entries are
                        // ignored.
                        MovieDetailsResponse.Movie.Details detailsPainize = response.body().getData().get(0).getDetails();
                        title = detailsPainize.getTitle();
                        description = detailsPainize.getDescription();
                        posterUrl = detailsPainize.getPoster();
                        imdbRate = detailsPainize.getImdbRate();
                        releaseYear = detailsPainize.getReleaseYear();
                        genres = detailsPainize.getGenres();
                        offers = detailsPainize.getOffers();
                        trailers = detailsPainize.getTrailers();
                        castList = detailsPainize.getCast();
                    }
                    {
                        // Chooses the similar-items query: both values non-empty uses subcategory,
                        // category alone uses category, and an empty category loads nothing.
                        if (!category.isEmpty() && !subcategory.isEmpty()) {
                            // The similar request is sent before the details are rendered; its
                            // result arrives later, by which time title has already been set for
                            // the heading.
                            loadSimilarBySubcategory(category, subcategory);
                        } else if (!category.isEmpty() && subcategory.isEmpty()) {
                            loadSimilarByCategory(category);
                        }


                        // The thumbnail(0.05f) call first shows a copy at 5% of full size, and the
                        // placeholder color fills the image until either copy loads.
                        RequestBuilder<Drawable> gl = Glide
                                .with(StreamMoviePlayActivity.this)
                                .load(posterUrl)
                                .thumbnail(0.05f)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .centerCrop()
                                .placeholder(R.color.pastelBlueDark);
                        gl.into(ivposter);

                        tv_title.setText(title);
                        tv_type.setText("Movie");
                        // The Double is turned into text by concatenation, so a rate of 7.5 is
                        // shown as "7.5/10".
                        tv_imdb_rate.setText(imdbRate + "/10");
                        // Concatenating with "" passes a String; setText(int) would instead treat
                        // the year as a string resource id.
                        tv_rels_date.setText("" + releaseYear);


                        // Joins the genres with "/", adding the separator before every entry after
                        // the first, so [Drama, Crime] becomes "Drama/Crime" and an empty list
                        // leaves the text empty.
                        StringBuilder genreStr = new StringBuilder();
                        boolean isFirst = false;
                        for (String gen : genres) {
                            if (isFirst) {
                                genreStr.append("/");
                            }
                            genreStr.append(gen);
                            isFirst = true;
                        }
                        tv_genre.setText(genreStr);



                        // Each offer adds one row to llAvailable. The row heading is the type of
                        // that offer's last price. Given prices typed [rent, buy], the heading is
                        // "buy". An offer with no prices keeps the previous offer's type, or "Buy"
                        // if it comes first.
                        if (offers != null) {
                            if (offers.size() != 0) {
                                llOffers.setVisibility(View.VISIBLE);
                                String type = "Buy";
                                for (int i = 0; i < offers.size(); i++) {
                                    List<MovieDetailsResponse.Movie.Details.Offer.Price> pricesList = new ArrayList<>();
                                    for (int j = 0; j < offers.get(i).getPrices().size(); j++) {
                                        pricesList.add(offers.get(i).getPrices().get(j));
                                        type = pricesList.get(j).getType();
                                    }
                                    addOfferView(type, pricesList);
                                }
                            }
                        }

                        // Only the first trailer is played; its name becomes the trailer heading.
                        if (trailers != null) {
                            if (trailers.size() != 0) {
                                playTrailer(trailers.get(0).getKey(), trailers.get(0).getName());
                            }

                        }

                        etDescription.setText(description);

                        if (castList != null) {
                            if (castList.size() != 0) {
                                setupCastList();
                            }
                        }

                        // The content is revealed only after every section has been filled, so a
                        // partially rendered page is never visible.
                        ll_loading.setVisibility(View.GONE);
                        tv_no_data.setVisibility(View.GONE);
                        main_container.setVisibility(View.VISIBLE);
                    }
                } else {
                    ll_loading.setVisibility(View.GONE);
                    tv_no_data.setVisibility(View.VISIBLE);
                }
            }
        });
    }



    /**
     * Shows the player area and initializes the YouTube view; the video is chosen and started only
     * in the success callback.
     */
    public final void playTrailer(String key, String title) {
        llPlayer.setVisibility(View.VISIBLE);
        tvTrailerTitle.setText(title);
        youTubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
                // The second flag reports whether the player was restored, so the trailer is cued
                // only on a fresh player; after that, play() starts playback in both cases.
                if (youTubePlayer == null) return;
                if (!b) {
                    youTubePlayer.cueVideo(key);
                }
                youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                youTubePlayer.play();
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
                // On failure the player area stays visible with its heading, and only a toast
                // reports the problem.
                Toast.makeText(StreamMoviePlayActivity.this, "Failed to initialize.", Toast.LENGTH_LONG).show();
            }
        });


    }



    /**
     * Called only when castList is non-empty; the adapter receives the list as it came from the
     * response.
     */
    public final void setupCastList() {
        rvCredit.setLayoutManager(new LinearLayoutManager(StreamMoviePlayActivity.this, RecyclerView.HORIZONTAL, false));
        CastAdapter adapter = new CastAdapter(StreamMoviePlayActivity.this, castList);
        rvCredit.setAdapter(adapter);
    }


    /**
     * Fetches the category's catalog with type "HomeScreen". A failure or a null body is ignored,
     * so the similar section simply stays hidden.
     */
    public final void loadSimilarByCategory(String category) {
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
        RequestParams map = new RequestParams();
        try {
            map.put("category", category);
            map.put("type", "HomeScreen");
        } catch (Exception e) {
        }
        apiService.getStreams(map).enqueue(new Callback<StreamCatalog>() {
            @Override
            public void onFailure(Call<StreamCatalog> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<StreamCatalog> call, Response<StreamCatalog> response) {
                if (response.body() == null) {
                    return;
                }
                for (int i = 0; i < response.body().getItems().size(); i++) {
                    // The item whose id equals movieId is skipped so the page does not suggest the
                    // movie already open.
                    if (response.body().getItems().get(i).getId().equals(movieId)) {

                    } else {
                        filterdItems.add(response.body().getItems().get(i));
                    }
                }
                // The section is shown only when at least one other item remains after filtering.
                if (filterdItems != null) {
                    if (filterdItems.size() != 0) {
                        showSimilarSection(category, "");
                    }
                }

            }
        });
    }

    /**
     * Same flow as loadSimilarByCategory but also filters by subcategory. It additionally shows a
     * native ad in nativeContainer once items are found.
     */
    public final void loadSimilarBySubcategory(String category, String subcategory) {
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
        RequestParams map = new RequestParams();
        try {
            map.put("category", category);
            map.put("subcategory", subcategory);
            map.put("type", "HomeScreen");
        } catch (Exception e) {
        }
        apiService.getStreams(map).enqueue(new Callback<StreamCatalog>() {
            @Override
            public void onFailure(Call<StreamCatalog> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<StreamCatalog> call, Response<StreamCatalog> response) {
                if (response.body() == null) {
                    return;
                }
                for (int i = 0; i < response.body().getItems().size(); i++) {
                    if (response.body().getItems().get(i).getId().equals(movieId)) {

                    } else {
                        filterdItems.add(response.body().getItems().get(i));
                    }
                }
                if (filterdItems != null) {
                    if (filterdItems.size() != 0) {
                        showSimilarSection(category, subcategory);
                        NativeAdHelper.showNativeAd(
                                StreamMoviePlayActivity.this,
                                findViewById(R.id.nativeContainer)
                        );
                    }
                }

            }
        });
    }

    /**
     * Inflates one offer row with a null parent, so the row takes default layout params from
     * llAvailable when it is added. The caller ignores the returned view.
     */
    public View addOfferView(String type, List<MovieDetailsResponse.Movie.Details.Offer.Price> priceslist) {
        List<MovieDetailsResponse.Movie.Details.Offer.Price> shownPrices = new ArrayList<>();
        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_monetizetion, null);
        Log.e("offers", priceslist.size() + "");
        Log.e("offers1", offers.size() + "");
        RecyclerView rvOffers = view.findViewById(R.id.rvPList);
        TextView textview = view.findViewById(R.id.tvType);
        textview.setText(type);
        // An offer without prices hides only its own view.
        if (priceslist.size() != 0) {
            // llAvailable becomes visible as soon as any offer with prices is added; rows without
            // prices are still added but stay hidden.
            view.setVisibility(View.VISIBLE);
            llAvailable.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }


        // Every price of the offer reaches the adapter, in order.
        for (int i = 0; i < priceslist.size(); i++) {
            shownPrices.add(priceslist.get(i));
        }

        // Each offer row gets its own horizontal list and PriceAdapter over the copied prices.
        rvOffers.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        PriceAdapter adapter = new PriceAdapter(StreamMoviePlayActivity.this, shownPrices);
        rvOffers.setAdapter(adapter);

        llAvailable.addView(view);
        return view;
    }


    /**
     * Shows the similar list with the heading "Similar Like: " followed by the title. It also
     * wires the view-all link to a screen chosen by the same category and subcategory rule used
     * for the request.
     */
    public final void showSimilarSection(String category, String subcategory) {
        llSimiler.setVisibility(View.VISIBLE);
        tvSimiler.setText("Similar Like: " + title);
        rvSimiler.setLayoutManager(new LinearLayoutManager(StreamMoviePlayActivity.this, RecyclerView.HORIZONTAL, false));
        StreamMovieAdapter adapter = new StreamMovieAdapter(StreamMoviePlayActivity.this, filterdItems, category, subcategory, true);
        rvSimiler.setAdapter(adapter);

        tvViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                // When both values are set, the full list opens in AllSubStreamActivity and reuses
                // the heading text as its title. With category only, AllStreamActivity opens with
                // the title "Similar". With no category the tap does nothing.
                if (!category.isEmpty() && !subcategory.isEmpty()) {
                    intent = new Intent(StreamMoviePlayActivity.this, AllSubStreamActivity.class);
                    intent.putExtra("title", tvSimiler.getText().toString());
                    intent.putExtra("category", category);
                    intent.putExtra("subcategory", subcategory);
                } else if (!category.isEmpty() && subcategory.isEmpty()) {
                    intent = new Intent(StreamMoviePlayActivity.this, AllStreamActivity.class);
                    intent.putExtra("title", "Similar");
                    intent.putExtra("category", category);
                } else {
                    return;
                }
                // FLAG_ACTIVITY_CLEAR_TOP means that if the target activity is already in the
                // task, the activities above it are removed instead of a second copy being
                // stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }



}
