/*
 * Maps a page of related videos from JSON with Gson: the array under "data" becomes items, and
 * each entry becomes a SportsRelatedItem whose fields take the keys named in their annotations. A
 * key the JSON leaves out leaves its field null, and a missing "data" leaves items null, so
 * readers check before iterating.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of sports videos.
 */
public class SportsRelatedResponse {
    @SerializedName("data")
    @Expose
    public List<SportsRelatedItem> items;

    public List<SportsRelatedItem> getItems() {
        return items;
    }

    public static class SportsRelatedItem {
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("thumbnail_url")
        @Expose
        public String thumbnailUrl;
        /**
         * time is kept as the raw string the feed sends; nothing here parses it.
         */
        @SerializedName("time")
        @Expose
        public String time;
        /**
         * video_id is mapped apart from id, and each getter returns its value unchanged.
         */
        @SerializedName("video_id")
        @Expose
        public String videoId;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getTime() {
            return time;
        }

        public String getVideoId() {
            return videoId;
        }
    }
}
