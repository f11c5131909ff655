/*
 * Gson model for a category list response: a top-level "Category" array whose items carry a title,
 * an id and a poster link, each read through a plain getter.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponse {

    /**
     * Stays null when the "Category" key is missing from the JSON.
     */
    @SerializedName("Category")
    @Expose
    public List<CategoryItem> categories;

    public List<CategoryItem> getCategories() {
        return categories;
    }

    public class CategoryItem {
        @SerializedName("title")
        @Expose
        public String title;

        @SerializedName("id")
        @Expose
        public String id;

        @SerializedName("game_poster_link")
        @Expose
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
