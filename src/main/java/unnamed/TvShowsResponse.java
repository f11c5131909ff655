/*
 * Maps a list of TV shows from JSON with Gson: the "data" array becomes items, and each entry
 * becomes a TvShowItem with id, title, image_url and platform as strings. Absent keys leave fields
 * null, and the getters return them unchanged.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of TV shows.
 */
public class TvShowsResponse {
    @SerializedName("data")
    @Expose
    public List<TvShowItem> items;

    public List<TvShowItem> getItems() {
        return items;
    }

    public static class TvShowItem {
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("title")
        @Expose
        public String title;
        /**
         * TvShowsAdapter passes this value straight to Glide. If it is null, Glide shows its
         * fallback, error or placeholder drawable in that order of preference.
         */
        @SerializedName("image_url")
        @Expose
        public String imageUrl;
        @SerializedName("platform")
        @Expose
        public String platform;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getPlatform() {
            return platform;
        }
    }
}
