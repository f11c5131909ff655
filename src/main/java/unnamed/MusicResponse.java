/*
 * Holds one music video lookup parsed by Gson. The "data" array becomes a list of items, each with
 * a title, description, link and a nested list of thumbnail objects whose only mapped field is
 * url.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The details of one music video.
 */
public class MusicResponse {
    @SerializedName("data")
    @Expose
    public List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public static class Item {
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("link")
        @Expose
        public String link;
        /**
         * Each JSON object in "thumbnails" becomes a Thumbnail; only its "url" key is mapped and
         * any other keys are ignored.
         */
        @SerializedName("thumbnails")
        @Expose
        public List<Thumbnail> thumbnails;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getLink() {
            return link;
        }

        public List<Thumbnail> getThumbnails() {
            return thumbnails;
        }

        public static class Thumbnail {
            @SerializedName("url")
            @Expose
            public String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
