/*
 * Gson maps a nested answer: a "data" array of Data entries, each with one Info for the show and a
 * list of Season. Each Season has its own Info holding only a name, plus a list of Episode entries
 * with title, image and link. There are two classes named Info. Inside Season the short name means
 * Season.Info, so code outside must say which one it means. Every field is public and is also
 * readable through a getter that returns it as stored.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The details of one TV show with its seasons and episodes.
 */
public class SeasonsResponse {
    /**
     * Gson leaves this null when the answer has no "data" key, so callers must check it before
     * indexing.
     */
    @SerializedName("data")
    @Expose
    public List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        @SerializedName("info")
        @Expose
        public Info info;
        @SerializedName("seasons")
        @Expose
        public List<Season> seasons;

        public Info getInfo() {
            return info;
        }

        public List<Season> getSeasons() {
            return seasons;
        }

        public static class Info {
            @SerializedName("name")
            @Expose
            public String name;
            @SerializedName("platform")
            @Expose
            public String platform;
            @SerializedName("description")
            @Expose
            public String description;
            @SerializedName("image_url")
            @Expose
            public String imageUrl;
            @SerializedName("share_url")
            @Expose
            public String shareUrl;

            public String getName() {
                return name;
            }

            public String getPlatform() {
                return platform;
            }

            public String getDescription() {
                return description;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getShareUrl() {
                return shareUrl;
            }
        }

        public static class Season {
            @SerializedName("info")
            @Expose
            public Info info;
            @SerializedName("episodes")
            @Expose
            public List<Episode> episodes;

            public Info getInfo() {
                return info;
            }

            public List<Episode> getEpisodes() {
                return episodes;
            }

            public static class Info {
                @SerializedName("name")
                @Expose
                public String name;

                public String getName() {
                    return name;
                }
            }

            public static class Episode {
                @SerializedName("title")
                @Expose
                public String title;
                @SerializedName("image_url")
                @Expose
                public String imageUrl;
                /**
                 * The episode's link is kept as the server gave it; nothing here checks or
                 * completes it.
                 */
                @SerializedName("link")
                @Expose
                public String link;

                public String getTitle() {
                    return title;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getLink() {
                    return link;
                }
            }
        }
    }
}
