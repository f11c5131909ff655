/*
 * Gson model of a lifestyle detail answer: a "data" list whose items hold an image and a nested
 * "details" object with title, description, video type, video id and link. Unlike the game model,
 * the text fields sit one level down, so callers reach them through getDetails.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The details of one lifestyle video.
 */
public class LifestyleDetailResponse {
    @SerializedName("data")
    @Expose
    public List<Item> data;

    public List<Item> getData() {
        return data;
    }

    public static class Item {
        @SerializedName("image")
        @Expose
        public String image;
        /**
         * If the "details" key is absent, this stays null and getDetails().getTitle() throws for
         * that item.
         */
        @SerializedName("details")
        @Expose
        public Details details;

        public String getImage() {
            return image;
        }

        public Details getDetails() {
            return details;
        }

        public static class Details {
            @SerializedName("title")
            @Expose
            public String title;
            @SerializedName("description")
            @Expose
            public String description;
            /**
             * video_type and video_id are kept as the strings sent; nothing here checks or maps
             * their values.
             */
            @SerializedName("video_type")
            @Expose
            public String videoType;
            @SerializedName("video_id")
            @Expose
            public String videoId;
            @SerializedName("link")
            @Expose
            public String link;

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getVideoType() {
                return videoType;
            }

            public String getVideoId() {
                return videoId;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
