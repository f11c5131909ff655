/*
 * Maps one video's details from JSON with Gson: "data" holds a list of Item, and each Item carries
 * its texts, how it is played and nested thumbnails. The nesting mirrors the JSON, so a default
 * thumbnail's address is reached as item.getThumbnails().getDefault().getUrl(). Any link in that
 * chain is null when its key is absent. The getters return fields as received.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The details of one sports video.
 */
public class SportsResponse {
    /**
     * The details come wrapped in a list under "data", so a reader must pick an entry and handle a
     * null or empty list.
     */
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
        @SerializedName("player_type")
        @Expose
        public String playerType;
        @SerializedName("external_link")
        @Expose
        public String externalLink;
        /**
         * playerType, externalLink and youtubeId are separate raw strings; which of them applies
         * is left to whoever reads playerType.
         */
        @SerializedName("youtube_id")
        @Expose
        public String youtubeId;
        @SerializedName("thumbnail_url")
        @Expose
        public String thumbnailUrl;
        /**
         * The flat thumbnail_url and this nested object come from different keys and are not
         * reconciled here.
         */
        @SerializedName("thumbnails")
        @Expose
        public Thumbnails thumbnails;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getPlayerType() {
            return playerType;
        }

        public String getExternalLink() {
            return externalLink;
        }

        public String getYoutubeId() {
            return youtubeId;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public Thumbnails getThumbnails() {
            return thumbnails;
        }

        public static class Thumbnails {
            /**
             * "default" is a Java keyword, so the field takes another name and the annotation maps
             * it back to the JSON key.
             */
            @SerializedName("default")
            @Expose
            public Thumbnail defaultThumbnail;

            public Thumbnail getDefault() {
                return defaultThumbnail;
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
}
