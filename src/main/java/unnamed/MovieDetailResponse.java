/*
 * Gson model of a movie detail answer. The "data" key fills the movies list, and each Movie holds
 * a platform string, a YouTube id, a stream URL, an image, a duration, a category, cast and
 * director name lists, and a nested reactions object. Reactions holds three boolean flags and two
 * int totals. Object and boxed fields stay null when their keys are absent, while the primitives
 * in Reactions fall back to false or 0.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The details of one movie.
 */
public class MovieDetailResponse {
    /**
     * The Java name differs from the JSON key. Gson matches on the annotation "data", so the field
     * can be renamed, but changing the annotation breaks parsing.
     */
    @SerializedName("data")
    @Expose
    public List<Movie> movies;

    public List<Movie> getMovies() {
        return movies;
    }

    public static class Movie {
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("platform")
        @Expose
        public String platform;
        @SerializedName("youtube_id")
        @Expose
        public String youtubeId;
        @SerializedName("stream_url")
        @Expose
        public String streamUrl;
        @SerializedName("image_url")
        @Expose
        public String imageUrl;
        /**
         * Integer rather than int, so an absent duration is null, and unboxing it into an int
         * throws.
         */
        @SerializedName("duration")
        @Expose
        public Integer duration;
        @SerializedName("category")
        @Expose
        public String category;
        /**
         * cast and directors are plain string lists here, whereas MovieDetailsResponse sends cast
         * as objects with a name and a character.
         */
        @SerializedName("cast")
        @Expose
        public List<String> cast;
        @SerializedName("directors")
        @Expose
        public List<String> directors;
        @SerializedName("reactions")
        @Expose
        public Reactions reactions;

        public String getTitle() {
            return title;
        }

        public String getPlatform() {
            return platform;
        }

        public String getYoutubeId() {
            return youtubeId;
        }

        public String getStreamUrl() {
            return streamUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public Integer getDuration() {
            return duration;
        }

        public String getCategory() {
            return category;
        }

        public List<String> getCast() {
            return cast;
        }

        public List<String> getDirectors() {
            return directors;
        }

        public Reactions getReactions() {
            return reactions;
        }

        /**
         * The flags and the totals are parsed independently, and this class keeps no relation
         * between them; e.g. like true does not imply likes of at least 1.
         */
        public static class Reactions {
            @SerializedName("favourite")
            @Expose
            public boolean favourite;
            @SerializedName("like")
            @Expose
            public boolean like;
            @SerializedName("dislike")
            @Expose
            public boolean dislike;
            @SerializedName("likes")
            @Expose
            public int likes;
            @SerializedName("dislikes")
            @Expose
            public int dislikes;

            public boolean getFavourite() {
                return favourite;
            }

            public boolean getLike() {
                return like;
            }

            public boolean getDislike() {
                return dislike;
            }

            public int getLikes() {
                return likes;
            }

            public int getDislikes() {
                return dislikes;
            }
        }
    }
}
