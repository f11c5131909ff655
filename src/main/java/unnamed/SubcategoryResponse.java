package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The subcategory names (platforms) of a streaming category.
 */
public class SubcategoryResponse {
    /**
     * The names arrive as plain strings under "subcategories"; the list is null when the key is
     * absent.
     */
    @SerializedName("subcategories")
    @Expose
    public List<String> subcategories;

    public List<String> getSubcategories() {
        return subcategories;
    }
}
