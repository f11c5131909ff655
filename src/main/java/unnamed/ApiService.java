/*
 * Declares the Retrofit endpoints of the content backend. Each method maps to one relative path
 * and returns an unexecuted Call, which the caller runs with execute or enqueue. The GET methods
 * send no body; getCategories fills the {section} path segment. The POST methods send either a
 * RequestParams object or a raw Gson JsonObject as the JSON body. Calls are grouped by section
 * (movies, TV shows, streams, music, games, lifestyle, sports), and several paths share one
 * response type.
 */
package unnamed;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The content API of the live-TV sections. List requests send category and type ("HomeScreen"
 * for the first items, "all" with page for a page); details and reactions send id; searches send
 * search_word; all may send device_id and package.
 */
public interface ApiService {
    /**
     * Retrofit URL-encodes the section string before putting it into the path.
     */
    @GET("getCategories/{section}")
    Call<CategoryListResponse> getCategories(@Path("section") String section);

    /**
     * This GET and the next three take no parameters and parse into the same CategoryListResponse;
     * they differ only by path.
     */
    @GET("getCategoryList")
    Call<CategoryListResponse> getCategoryList();

    @GET("fetchCategories")
    Call<CategoryListResponse> fetchCategories();

    @GET("categories")
    Call<CategoryListResponse> categories();

    @GET("getHomeCategories")
    Call<CategoryListResponse> getHomeCategories();

    /**
     * Takes a free-form JsonObject rather than RequestParams, so the caller builds the JSON keys
     * itself. getSubItems, getHomeScreenItems and getShowDetails do the same.
     */
    @POST("getSubcategories")
    Call<SubcategoryResponse> getSubcategories(@Body JsonObject params);

    /**
     * getPopular, getMovies and getHomeScreen all parse into PopularResponse.
     */
    @POST("getPopular")
    Call<PopularResponse> getPopular(@Body RequestParams params);

    @POST("getMovies")
    Call<PopularResponse> getMovies(@Body RequestParams params);

    @POST("getHomeScreen")
    Call<PopularResponse> getHomeScreen(@Body RequestParams params);

    /**
     * Singular getMovieDetail returns MovieDetailResponse, while getMovieDetails further down
     * returns MovieDetailsResponse. They are separate paths with separate types.
     */
    @POST("getMovieDetail")
    Call<MovieDetailResponse> getMovieDetail(@Body RequestParams params);

    @POST("searchMovies")
    Call<SearchResponse> searchMovies(@Body RequestParams params);

    @POST("sendReaction")
    Call<LikeResponse> sendReaction(@Body RequestParams params);

    @POST("getTvShows")
    Call<TvShowsResponse> getTvShows(@Body RequestParams params);

    @POST("getTvShowDetails")
    Call<SeasonsResponse> getTvShowDetails(@Body RequestParams params);

    /**
     * The next six paths all parse into StreamCatalog. The first four take RequestParams;
     * getSubItems and getHomeScreenItems take a JsonObject.
     */
    @POST("content")
    Call<StreamCatalog> content(@Body RequestParams params);

    @POST("fetchStreams")
    Call<StreamCatalog> fetchStreams(@Body RequestParams params);

    @POST("fetchSubStreams")
    Call<StreamCatalog> fetchSubStreams(@Body RequestParams params);

    @POST("getStreams")
    Call<StreamCatalog> getStreams(@Body RequestParams params);

    @POST("getSubItems")
    Call<StreamCatalog> getSubItems(@Body JsonObject params);

    @POST("getHomeScreenItems")
    Call<StreamCatalog> getHomeScreenItems(@Body JsonObject params);

    /**
     * Every search call here, including searchMovies, searchMusic, searchGames, search and
     * searchSports, returns the shared SearchResponse.
     */
    @POST("searchStreams")
    Call<SearchResponse> searchStreams(@Body RequestParams params);

    @POST("getMovieDetails")
    Call<MovieDetailsResponse> getMovieDetails(@Body RequestParams params);

    @POST("getShowDetails")
    Call<ShowDetailsResponse> getShowDetails(@Body JsonObject params);

    /**
     * The music list calls share MusicRelatedResponse; only getMusicDetails parses into
     * MusicResponse.
     */
    @POST("getMusic")
    Call<MusicRelatedResponse> getMusic(@Body RequestParams params);

    @POST("fetchMusicItems")
    Call<MusicRelatedResponse> fetchMusicItems(@Body RequestParams params);

    @POST("getMusicRelated")
    Call<MusicRelatedResponse> getMusicRelated(@Body RequestParams params);

    @POST("searchMusic")
    Call<SearchResponse> searchMusic(@Body RequestParams params);

    @POST("getMusicDetails")
    Call<MusicResponse> getMusicDetails(@Body RequestParams params);

    /**
     * The gaming and lifestyle list calls all parse into CategoryResponse, a different type from
     * the CategoryListResponse of the GET category calls.
     */
    @POST("getGamingCategories")
    Call<CategoryResponse> getGamingCategories(@Body RequestParams params);

    @POST("getCategoryItems")
    Call<CategoryResponse> getCategoryItems(@Body RequestParams params);

    @POST("getGameList")
    Call<CategoryResponse> getGameList(@Body RequestParams params);

    @POST("searchGames")
    Call<SearchResponse> searchGames(@Body RequestParams params);

    @POST("getGameDetails")
    Call<GameDetailResponse> getGameDetails(@Body RequestParams params);

    @POST("getLifestyle")
    Call<CategoryResponse> getLifestyle(@Body RequestParams params);

    @POST("getLifestyleList")
    Call<CategoryResponse> getLifestyleList(@Body RequestParams params);

    /**
     * The path is plain "search", with no section in it.
     */
    @POST("search")
    Call<SearchResponse> search(@Body RequestParams params);

    @POST("getLifestyleDetails")
    Call<LifestyleDetailResponse> getLifestyleDetails(@Body RequestParams params);

    /**
     * The sports list and related calls share SportsRelatedResponse; the details call uses
     * SportsResponse.
     */
    @POST("getSports")
    Call<SportsRelatedResponse> getSports(@Body RequestParams params);

    @POST("getSportsRelated")
    Call<SportsRelatedResponse> getSportsRelated(@Body RequestParams params);

    @POST("searchSports")
    Call<SearchResponse> searchSports(@Body RequestParams params);

    @POST("getSportsDetails")
    Call<SportsResponse> getSportsDetails(@Body RequestParams params);
}
