/*
 * Gson model of a reaction answer: a message and the new like and dislike totals. Absent count
 * keys leave the int fields at 0.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer to a reaction: the item's new counts.
 */
public class LikeResponse {
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("likes")
    @Expose
    public int likes;
    @SerializedName("dislikes")
    @Expose
    public int dislikes;

    public String getMessage() {
        return message;
    }

    public int getLikes() {
        return likes;
    }

    public int getDislikes() {
        return dislikes;
    }
}
