/*
 * Gson fills items from the answer's "data" array. SearchAdapter shows each item's poster and
 * title, sends its id to the play screen and, in the streaming section, reads objectType to choose
 * between the show screen and the movie screen.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The videos whose titles match a search.
 */
public class SearchResponse {
    @SerializedName("data")
    @Expose
    public List<SearchItem> items;

    public List<SearchItem> getItems() {
        return items;
    }

    public static class SearchItem {
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("poster_link")
        @Expose
        public String posterLink;
        @SerializedName("platform")
        @Expose
        public String platform;
        /**
         * SearchAdapter compares this against "show". Any other value, or none, counts as a movie.
         */
        @SerializedName("object_type")
        @Expose
        public String objectType;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPosterLink() {
            return posterLink;
        }

        public String getPlatform() {
            return platform;
        }

        public String getObjectType() {
            return objectType;
        }
    }
}
