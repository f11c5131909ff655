/*
 * Builds the live-TV home screen. bindViews shows the loading row and hides every content section.
 * loadCategories then sends six separate Retrofit requests, and each successful reply reveals its
 * own section with a matching adapter. Any reply or failure hides the loading row, so the first
 * request to finish clears it. When the view is created, the fragment also preloads an
 * interstitial and shows it while the shared AppUtils.initialized flag is set. Native ad
 * containers are filled after that. A horizontal strip of category labels opens the full screen
 * for each category.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.santalu.autoviewpager.AutoViewPager;
import com.sdk.ads.sdkData.AppPrefrence;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.quaneria.videoplayer.R;
import com.quaneria.videoplayer.activities.livetv.gaming.GameActivity;
import com.quaneria.videoplayer.activities.livetv.lifestyle.LifestyleActivity;
import com.quaneria.videoplayer.activities.livetv.movies.MoviesActivity;
import com.quaneria.videoplayer.activities.livetv.music.MusicActivity;
import com.quaneria.videoplayer.activities.livetv.sports.SportsActivity;
import com.quaneria.videoplayer.activities.livetv.streaming.StreamActivity;
import com.quaneria.videoplayer.activities.livetv.tvshow.TvShowsActivity;

import java.util.List;

public class LiveTvFragment extends Fragment {

    /**
     * Image slider, filled from the popular-items reply by showSliderList.
     */
    public AutoViewPager viewPager;
    public DotsIndicator dotsIndicator;
    /**
     * Loading row. It is visible from bindViews until the first network callback.
     */
    public LinearLayout loadingLayout;
    public LinearLayout homeSliderLayout;
    public RecyclerView gamingList;
    public LinearLayout gamingLayout;
    public TextView gamingTitle;
    public RecyclerView moviesList;
    public LinearLayout moviesLayout;
    public TextView moviesTitle;
    public RecyclerView tvSeriesList;
    public LinearLayout tvSeriesLayout;
    public TextView tvSeriesTitle;
    public RecyclerView musicList;
    public LinearLayout musicLayout;
    public TextView musicTitle;

    /**
     * Category strip. It stays hidden until the gaming reply arrives.
     */
    public LinearLayout tvcateLayout;
    public RecyclerView tvcateList;
    /**
     * Labels from the tv_items string array. Their indexes decide which screen each click opens.
     */
    public String[] categoryNames;

    public RecyclerView lifestyleList;
    public LinearLayout lifestyleLayout;
    public TextView lifestyleTitle;

    public RecyclerView sportsList;
    public LinearLayout sportsLayout;
    public TextView sportsTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fragment adds no items to the options menu.
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment machinery adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_live_tv, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the requests start, because every callback and show method
        // writes to these fields.
        bindViews(view);
        loadCategories();

        // Preloads an interstitial for later use. Showing it is handled by the block below.
        AdManager.loadInterstitialAd(getActivity());

        // The interstitial is only attempted while the flag is set; every path clears it.
        if (AppUtils.initialized) {
            // Any exception while showing is caught and logged, and the flag is cleared, so a
            // failure here does not stop the view setup.
            try {
                // When the saved preference reads "off" (case ignored), no ad is shown and the
                // flag is cleared straight away.
                if (new AppPrefrence(getActivity()).getAds_On_Off().equalsIgnoreCase("off")) {
                    AppUtils.initialized = false;
                } else {
                    // The choice depends on InterstitialManager.isLoading. When it is false, the
                    // manager shows the ad. Otherwise a new InterstitialAdLoader shows it with its
                    // own listener.
                    if (!InterstitialManager.isLoading) {
                        Log.e("interstial", "FBCreateRequestFlag: " + false);
                        // The flag is passed as the string "false". The flag is cleared only when
                        // the ad is closed.
                        InterstitialManager.showInterstitial(getActivity(), String.valueOf(false), new AdCloseCallback() {
                            @Override
                            public void onAdClosed() {
                                Log.e("interstial", "FBCreateRequestFlag: " + false + ", " + "onAdsClose");
                                AppUtils.initialized = false;
                            }
                        });
                    } else {
                        // Both onClose and onDismissed clear the flag, so whichever way the ad
                        // ends, it does not show again on the next view creation.
                        InterstitialAdLoader inter = new InterstitialAdLoader(getActivity(), new InterstitialListener() {
                            @Override
                            public void onClose() {
                                Log.e("interstial", "FBCreateRequestFlag: " + true + ", " + "onAdsClose");
                                AppUtils.initialized = false;
                            }

                            @Override
                            public void onDismissed() {
                                Log.e("interstial", "FBCreateRequestFlag: " + true + ", " + "onAdsClose");
                                AppUtils.initialized = false;
                            }
                        });
                        inter.showAd(getActivity());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("interstial", "Exception: " + e.getMessage());
                AppUtils.initialized = false;
            }
        }

        // Runs on every path, whether or not an interstitial was attempted.
        showAdsCard(view);
    }

    /**
     * Fills the two native ad slots. The banner helper also receives the adsCard wrapper along
     * with its container.
     */
    private void showAdsCard(View view) {
        final ViewGroup nativeBannerContainer = view.findViewById(R.id.nativeBannerContainer);
        final ViewGroup nativeContainer = view.findViewById(R.id.nativeContainer);
        final ViewGroup adsCard = view.findViewById(R.id.adsCard);

        NativeAdHelper.showNativeBannerAd(getActivity(), nativeBannerContainer, adsCard);
        NativeAdHelper.showNativeAd(getActivity(), nativeContainer);
    }

    /**
     * Looks up every view and sets the start state: the loading row is visible, and the slider,
     * all content sections and the category strip are hidden until data arrives.
     */
    public void bindViews(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        dotsIndicator = view.findViewById(R.id.dots_indicator);
        loadingLayout = view.findViewById(R.id.llLoading);
        loadingLayout.setVisibility(View.VISIBLE);
        homeSliderLayout = view.findViewById(R.id.llHomeSilder);
        homeSliderLayout.setVisibility(View.GONE);

        gamingList = view.findViewById(R.id.rvGamingList);
        gamingTitle = view.findViewById(R.id.tvGaming);
        gamingLayout = view.findViewById(R.id.llGaming);
        gamingLayout.setVisibility(View.GONE);

        moviesList = view.findViewById(R.id.rvMovies);
        moviesTitle = view.findViewById(R.id.tvMovies);
        moviesLayout = view.findViewById(R.id.llMovies);
        moviesLayout.setVisibility(View.GONE);

        tvSeriesList = view.findViewById(R.id.rvTvSeries);
        tvSeriesTitle = view.findViewById(R.id.tvTvSeries);
        tvSeriesLayout = view.findViewById(R.id.llTvSeries);
        tvSeriesLayout.setVisibility(View.GONE);

        // Each section's list, title and layout are looked up by id here; the show methods later
        // use these fields to reveal them.
        lifestyleList = view.findViewById(R.id.rvLifestyle);
        musicTitle = view.findViewById(R.id.tvMusic);
        musicLayout = view.findViewById(R.id.llMusic);
        musicLayout.setVisibility(View.GONE);

        musicList = view.findViewById(R.id.rvMusic);
        lifestyleTitle = view.findViewById(R.id.tvLifestyle);
        lifestyleLayout = view.findViewById(R.id.llLifestyle);
        lifestyleLayout.setVisibility(View.GONE);

        sportsList = view.findViewById(R.id.rvSports);
        sportsTitle = view.findViewById(R.id.tvSports);
        sportsLayout = view.findViewById(R.id.llSports);
        sportsLayout.setVisibility(View.GONE);

        tvcateLayout = view.findViewById(R.id.llTvcate);
        // Revealed only by showGamingList, so the strip appears only if the gaming request
        // succeeds.
        tvcateLayout.setVisibility(View.GONE);

        tvcateList = view.findViewById(R.id.rvTvcate);
        // The category labels scroll horizontally in a single row.
        tvcateList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        String[] optionString = getActivity().getResources().getStringArray(R.array.tv_items);
        // Assigned before the adapter is set, because the adapter reads this array for its count
        // and its labels.
        categoryNames = optionString;
        tvcateList.setAdapter(new CategoryAdapter());

    }

    /**
     * Inner (non-static) adapter, so it can read categoryNames and call getActivity from the
     * fragment.
     */
    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

        @NonNull
        @Override
        public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_tv_category, parent, false);
            return new CategoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CategoryViewHolder holder, final int position) {
            holder.titleText.setText(categoryNames[position]);

            // Hides the connector line on the outer side of each end label. With seven labels,
            // position 0 loses its left line and position 6 loses its right line.
            if (position == 0) {
                holder.leftLine.setVisibility(View.GONE);
            }
            if (position == categoryNames.length - 1) {
                holder.rightLine.setVisibility(View.GONE);
            }

            // The click uses the final position captured at bind time.
            holder.titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Labels and target screens are paired only by index. Reordering the string
                    // array changes which screen each label opens, and positions above 6 do
                    // nothing.
                    switch (position) {
                        case 0:
                            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of the target
                            // activity in the task and removes the activities above it.
                            getActivity().startActivity(new Intent(getActivity(), MoviesActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            break;
                        case 1:
                            getActivity().startActivity(new Intent(getActivity(), TvShowsActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            break;
                        case 2:
                            getActivity().startActivity(new Intent(getActivity(), StreamActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            break;
                        case 3:
                            getActivity().startActivity(new Intent(getActivity(), MusicActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            break;
                        case 4:
                            getActivity().startActivity(new Intent(getActivity(), GameActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            break;
                        case 5:
                            getActivity().startActivity(new Intent(getActivity(), LifestyleActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            break;
                        case 6:
                            getActivity().startActivity(new Intent(getActivity(), SportsActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            break;
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // One item per label in categoryNames.
            return categoryNames.length;
        }

        /**
         * Caches the label and its two connector lines for reuse when rows are bound.
         */
        public class CategoryViewHolder extends RecyclerView.ViewHolder {
            public TextView titleText;
            public View leftLine;
            public View rightLine;

            public CategoryViewHolder(View view) {
                super(view);
                titleText = view.findViewById(R.id.tvName);
                leftLine = view.findViewById(R.id.viewLeft);
                rightLine = view.findViewById(R.id.viewRight);
            }
        }
    }

    /**
     * Sends six requests in a row without waiting. Their replies can arrive in any order, and each
     * one touches only its own section and the shared loading row.
     */
    public void loadCategories() {
        // All requests share one service created from the RetrofitClient instance.
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
        RequestParams gamingParams = new RequestParams();
        // Filling the parameters is wrapped in a try with an empty catch. If put throws, the
        // request is still sent with whatever was added.
        try {
            gamingParams.put("category", "PUBG Mobile");
            gamingParams.put("type", "HomeScreen");
        } catch (Exception e) {
        }
        // The gaming reply fills the gaming row and also reveals the category strip.
        apiService.getGamingCategories(gamingParams).enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                // Retrofit leaves body() null for non-2xx replies. These are sent to onFailure
                // with a made-up Throwable, for example "HTTP 404", so they follow the same path
                // as a network error.
                if (response.body() == null) {
                    onFailure(call, new Throwable("HTTP " + response.code()));
                    return;
                }
                showGamingList(response.body().getCategories());
                Log.e("onResponse", "size: " + response.body().getCategories().size());
                // Hidden on success as well as failure, so the row disappears even if other
                // sections are still loading.
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                // Failures are only logged; the section stays hidden and no retry is made.
                Log.e("onResponse", t.getLocalizedMessage());
                loadingLayout.setVisibility(View.GONE);
            }
        });
        RequestParams moviesParams = new RequestParams();
        try {
            moviesParams.put("category", "popular");
            moviesParams.put("type", "HomeScreen");
        } catch (Exception e) {
        }
        // One popular reply feeds two sections: the image slider and the movies row both get the
        // same item list.
        apiService.getPopular(moviesParams).enqueue(new Callback<PopularResponse>() {
            @Override
            public void onResponse(Call<PopularResponse> call, Response<PopularResponse> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable("HTTP " + response.code()));
                    return;
                }
                showSliderList(response.body().getItems());
                Log.e("onResponse", "size: " + response.body().getItems().size());
                showMoviesList(response.body().getItems());
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<PopularResponse> call, Throwable t) {
                Log.e("onResponse", t.getLocalizedMessage());
                loadingLayout.setVisibility(View.GONE);
            }
        });
        RequestParams tvShowsParams = new RequestParams();
        try {
            tvShowsParams.put("category", "popular");
            tvShowsParams.put("type", "HomeScreen");
        } catch (Exception e) {
        }
        // Uses the same category value as the movies request, but a different endpoint and reply
        // type.
        apiService.getTvShows(tvShowsParams).enqueue(new Callback<TvShowsResponse>() {
            @Override
            public void onResponse(Call<TvShowsResponse> call, Response<TvShowsResponse> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable("HTTP " + response.code()));
                    return;
                }
                showTvShowsList(response.body().getItems());
                Log.e("onResponse", "size: " + response.body().getItems().size());
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<TvShowsResponse> call, Throwable t) {
                Log.e("onResponse", t.getLocalizedMessage());
                loadingLayout.setVisibility(View.GONE);
            }
        });
        RequestParams musicParams = new RequestParams();
        try {
            musicParams.put("category", "Rock");
            musicParams.put("type", "HomeScreen");
        } catch (Exception e) {
        }
        // The music reply fills a horizontal row.
        apiService.getMusic(musicParams).enqueue(new Callback<MusicRelatedResponse>() {
            @Override
            public void onResponse(Call<MusicRelatedResponse> call, Response<MusicRelatedResponse> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable("HTTP " + response.code()));
                    return;
                }
                showMusicList(response.body().getItems());
                Log.e("onResponse", "size: " + response.body().getItems().size());
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<MusicRelatedResponse> call, Throwable t) {
                Log.e("onResponse", t.getLocalizedMessage());
                loadingLayout.setVisibility(View.GONE);
            }
        });
        RequestParams lifestyleParams = new RequestParams();
        try {
            lifestyleParams.put("category", "Be Beautiful");
            lifestyleParams.put("type", "HomeScreen");
        } catch (Exception e) {
        }
        // The lifestyle reply uses the same reply type as gaming, but fills a vertical list.
        apiService.getLifestyle(lifestyleParams).enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable("HTTP " + response.code()));
                    return;
                }
                showLifestyleList(response.body().getCategories());
                Log.e("onResponse", "size: " + response.body().getCategories().size());
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                Log.e("onResponse", t.getLocalizedMessage());
                loadingLayout.setVisibility(View.GONE);
            }
        });
        RequestParams sportsParams = new RequestParams();
        try {
            sportsParams.put("category", "Star Sports");
            sportsParams.put("type", "HomeScreen");
        } catch (Exception e) {
        }
        // The sports reply fills a vertical list.
        apiService.getSports(sportsParams).enqueue(new Callback<SportsRelatedResponse>() {
            @Override
            public void onResponse(Call<SportsRelatedResponse> call, Response<SportsRelatedResponse> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable("HTTP " + response.code()));
                    return;
                }
                showSportsList(response.body().getItems());
                Log.e("onResponse", "size: " + response.body().getItems().size());
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<SportsRelatedResponse> call, Throwable t) {
                Log.e("onResponse", t.getLocalizedMessage());
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Runs on each gaming reply. It reveals the section and the category strip, and replaces the
     * layout manager and the adapter.
     */
    public void showGamingList(List<CategoryResponse.CategoryItem> arrayList) {
        gamingLayout.setVisibility(View.VISIBLE);
        tvcateLayout.setVisibility(View.VISIBLE);
        gamingList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // The adapter gets the same category string used in the request, plus an extra int
        // argument of 0.
        GameAdapter adapter = new GameAdapter(getActivity(), arrayList, "PUBG Mobile", 0);
        gamingList.setAdapter(adapter);
        // Tapping the section title opens the full gaming screen, with the same flag the category
        // strip uses.
        gamingTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), GameActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }

    /**
     * A vertical list, unlike the horizontal rows for movies, shows and music.
     */
    public void showLifestyleList(List<CategoryResponse.CategoryItem> arrayList) {
        lifestyleLayout.setVisibility(View.VISIBLE);
        lifestyleList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        LifestyleAdapter adapter = new LifestyleAdapter(getActivity(), arrayList, "Be Beautiful", false);
        lifestyleList.setAdapter(adapter);
        lifestyleTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LifestyleActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }

    public void showMoviesList(List<PopularResponse.SliderItem> arrayList) {
        moviesLayout.setVisibility(View.VISIBLE);
        moviesList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // Built from the same list that showSliderList receives.
        MovieAdapter adapter = new MovieAdapter(getActivity(), arrayList, "popular", true);
        moviesList.setAdapter(adapter);
        moviesTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MoviesActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }

    public void showMusicList(List<MusicRelatedResponse.MusicRelatedItem> arrayList) {
        musicLayout.setVisibility(View.VISIBLE);
        musicList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // The music adapter gets the category string sent in the request.
        MusicRelatedAdapter adapter = new MusicRelatedAdapter(getActivity(), arrayList, "Rock", true);
        musicList.setAdapter(adapter);
        musicTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MusicActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }

    /**
     * The indicator is bound after the adapter is set, so it can count the pages.
     */
    public void showSliderList(List<PopularResponse.SliderItem> arrayList) {
        homeSliderLayout.setVisibility(View.VISIBLE);
        ImageSliderAdapter adapter = new ImageSliderAdapter(getActivity(), arrayList);
        viewPager.setAdapter(adapter);
        dotsIndicator.setViewPager(viewPager);
    }

    public void showSportsList(List<SportsRelatedResponse.SportsRelatedItem> arrayList) {
        sportsLayout.setVisibility(View.VISIBLE);
        sportsList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The sports adapter gets the category string sent in the request.
        SportsRelatedAdapter adapter = new SportsRelatedAdapter(getActivity(), arrayList, "Star Sports", false);
        sportsList.setAdapter(adapter);
        sportsTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SportsActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }

    public void showTvShowsList(List<TvShowsResponse.TvShowItem> arrayList) {
        tvSeriesLayout.setVisibility(View.VISIBLE);
        tvSeriesList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // Shares the "popular" category value with the movies adapter, but uses a different
        // adapter.
        TvShowsAdapter adapter = new TvShowsAdapter(getActivity(), arrayList, "popular", true);
        tvSeriesList.setAdapter(adapter);
        tvSeriesTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TvShowsActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }
}
