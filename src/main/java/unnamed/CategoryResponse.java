package unnamed;

import java.util.List;

/**
 * Field names differ from the JSON keys; the annotations carry the keys, such as Category and
 * game_poster_link.
 */
public class CategoryResponse {

    @JsonName("Category")
    @Exposed
    public List<CategoryItem> categories;

    public List<CategoryItem> getCategories() {
        return categories;
    }

    public class CategoryItem {
        @JsonName("title")
        @Exposed
        public String title;

        @JsonName("id")
        @Exposed
        public String id;

        @JsonName("game_poster_link")
        @Exposed
        public String posterLink;

        public String getPosterLink() {
            return posterLink;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

    }
}
