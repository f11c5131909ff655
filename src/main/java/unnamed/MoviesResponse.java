/*
 * Gson model for a response whose "data" array becomes a list of MovieItem records with id, title,
 * tags and poster link.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MoviesResponse {
    /**
     * The list stays null when the JSON has no "data" field.
     */
    @SerializedName("data")
    @Expose
    public List<MovieItem> items = null;

    public List<MovieItem> getItems() {
        return items;
    }

    public class MovieItem{
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("title")
        @Expose
        public String title;
        /**
         * The JSON key "contain" fills the tags field.
         */
        @SerializedName("contain")
        @Expose
        public String tags;

        @SerializedName("poster_link")
        @Expose
        public String posterLink;
        public String getTags() {
            return tags;
        }



        public String getId() {
            return id;
        }

        public String getPosterLink() {
            return posterLink;
        }

        public String getTitle() {
            return title;
        }
    }

}
