/*
 * Gson model for a JSON catalog whose "list" array holds stream items, each with an id, title,
 * platform, object type and large thumbnail. The @Expose marks matter only when the Gson instance
 * is set to filter on that annotation.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StreamCatalog {
    /**
     * Starts as an empty list, so a catalog built with no data yields an empty list rather than
     * null.
     */
    @Expose
    @SerializedName("list")
    public List<StreamCatalog.StreamItem> items = new ArrayList<>();

    public List<StreamCatalog.StreamItem> getItems() {
        return items;
    }

    /**
     * Inner, non-static class, so each item holds an implicit reference to its enclosing catalog.
     */
    public class StreamItem {
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("platform")
        public String platform;
        @Expose
        @SerializedName("object_type")
        public String objectType;
        @Expose
        @SerializedName("thumbnail_large")
        public String thumbnailLarge;

        public String getId() {
            return id;
        }

        public String getObjectType() {
            return objectType;
        }

        public String getPlatform() {
            return platform;
        }

        public String getThumbnail() {
            return thumbnailLarge;
        }

        public String getTitle() {
            return title;
        }
    }
}
