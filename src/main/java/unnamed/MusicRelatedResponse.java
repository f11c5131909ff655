/*
 * Holds one page of related music videos parsed by Gson. The top-level "data" array becomes a list
 * of items, and each item takes its id, title, thumbnail and video id straight from the matching
 * JSON keys.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of music videos.
 */
public class MusicRelatedResponse {
    /**
     * Gson fills this from the "data" array. When the key is missing the field stays null, so
     * callers of getItems must handle null as well as an empty list.
     */
    @SerializedName("data")
    @Expose
    public List<MusicRelatedItem> items;

    public List<MusicRelatedItem> getItems() {
        return items;
    }

    public static class MusicRelatedItem {
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("thumbnail")
        @Expose
        public String thumbnail;
        @SerializedName("video_id")
        @Expose
        public String videoId;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getVideoId() {
            return videoId;
        }
    }
}
