package unnamed;

import java.util.ArrayList;
import java.util.List;

public class StreamCatalog {
    @JsonExposed
    @JsonName("list")
    public List<StreamCatalog.StreamItem> items = new ArrayList<>();

    public List<StreamCatalog.StreamItem> getItems() {
        return items;
    }

    public class StreamItem {
        @JsonExposed
        @JsonName("id")
        public String id;
        @JsonExposed
        @JsonName("title")
        public String title;
        @JsonExposed
        @JsonName("platform")
        public String platform;
        @JsonExposed
        @JsonName("object_type")
        public String objectType;
        @JsonExposed
        @JsonName("thumbnail_large")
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
