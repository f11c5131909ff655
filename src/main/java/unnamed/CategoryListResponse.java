/*
 * Gson model of a category-list reply. The JSON array under "categories" becomes a list of names;
 * it stays null when the key is missing.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The category names of a section.
 */
public class CategoryListResponse {
    @SerializedName("categories")
    @Expose
    public List<String> categories;

    public List<String> getCategories() {
        return categories;
    }
}
