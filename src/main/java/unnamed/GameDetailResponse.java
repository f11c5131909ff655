/*
 * Gson model of a game detail answer: a "data" list of items, each with image, title, description,
 * category, a play link and a nested platform object that carries only an icon. Keys absent from
 * the JSON leave their fields null.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The details of one game video.
 */
public class GameDetailResponse {
    /**
     * A null or absent "data" key leaves this null rather than empty, so getData can return null.
     */
    @SerializedName("data")
    @Expose
    public List<Item> data;

    public List<Item> getData() {
        return data;
    }

    public static class Item {
        @SerializedName("image")
        @Expose
        public String image;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("category")
        @Expose
        public String category;
        @SerializedName("link")
        @Expose
        public String link;
        /**
         * platform is a nested JSON object here, not a plain string as in
         * MovieDetailResponse.Movie.
         */
        @SerializedName("platform")
        @Expose
        public Platform platform;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getCategory() {
            return category;
        }

        public String getLink() {
            return link;
        }

        public Platform getPlatform() {
            return platform;
        }

        public static class Platform {
            @SerializedName("icon")
            @Expose
            public String icon;

            public String getIcon() {
                return icon;
            }
        }
    }
}
