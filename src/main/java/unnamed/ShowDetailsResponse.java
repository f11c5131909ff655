/*
 * Gson maps the answer's "data" array. Each entry holds one ShowInfo with the show's id, title,
 * poster, description, rating, release year and genres, plus three nested lists: offers grouped
 * into OfferGroup entries, trailers and credits. Offers sit two levels deep, an outer "offers"
 * list of groups whose own "offers" key holds the Offer entries. A reader must therefore loop
 * twice to reach every provider and price. Each getter returns its field as stored, with no
 * defaults filled in.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The details of one show of the streaming guide.
 */
public class ShowDetailsResponse {
    /**
     * Null when the key is absent, and an empty list when the array is empty, so check both before
     * reading the first entry.
     */
    @SerializedName("data")
    @Expose
    public List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        @SerializedName("show_info")
        @Expose
        public ShowInfo showInfo;

        public ShowInfo getShowInfo() {
            return showInfo;
        }

        public static class ShowInfo {
            @SerializedName("id")
            @Expose
            public String id;
            @SerializedName("title")
            @Expose
            public String title;
            @SerializedName("poster")
            @Expose
            public String poster;
            /**
             * The field is named description but reads the JSON key "short_description"; the key,
             * not the field name, decides what Gson fills.
             */
            @SerializedName("short_description")
            @Expose
            public String description;
            /**
             * A boxed Double so that a missing or null rating stays null. Unboxing it into a
             * double without a check throws NullPointerException.
             */
            @SerializedName("imdb_rate")
            @Expose
            public Double imdbRate;
            /**
             * A primitive int, so a missing or null year reads as 0 and cannot be told apart from
             * an actual 0.
             */
            @SerializedName("release_year")
            @Expose
            public int releaseYear;
            @SerializedName("genres")
            @Expose
            public List<String> genres;
            /**
             * Each OfferGroup wraps its own list of Offer entries under the same "offers" key, so
             * the name repeats at both levels.
             */
            @SerializedName("offers")
            @Expose
            public List<OfferGroup> offers;
            @SerializedName("trailers")
            @Expose
            public List<Trailer> trailers;
            @SerializedName("credits")
            @Expose
            public List<CreditItem> credits;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPoster() {
                return poster;
            }

            public String getDescription() {
                return description;
            }

            public Double getImdbRate() {
                return imdbRate;
            }

            public int getReleaseYear() {
                return releaseYear;
            }

            public List<String> getGenres() {
                return genres;
            }

            public List<OfferGroup> getOffers() {
                return offers;
            }

            public List<Trailer> getTrailers() {
                return trailers;
            }

            public List<CreditItem> getCredits() {
                return credits;
            }

            public static class OfferGroup {
                @SerializedName("offers")
                @Expose
                public List<Offer> offers;

                public List<Offer> getOffers() {
                    return offers;
                }

                public static class Offer {
                    /**
                     * type, provider, price and url are kept as strings exactly as sent. price is
                     * text, not a number, so nothing here compares or adds prices.
                     */
                    @SerializedName("type")
                    @Expose
                    public String type;
                    @SerializedName("provider")
                    @Expose
                    public String provider;
                    @SerializedName("price")
                    @Expose
                    public String price;
                    @SerializedName("url")
                    @Expose
                    public String url;

                    public String getType() {
                        return type;
                    }

                    public String getProvider() {
                        return provider;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public String getUrl() {
                        return url;
                    }
                }
            }

            public static class Trailer {
                @SerializedName("video_id")
                @Expose
                public String videoId;
                @SerializedName("title")
                @Expose
                public String title;

                public String getVideoId() {
                    return videoId;
                }

                public String getTitle() {
                    return title;
                }
            }

            /**
             * One credit entry with a name and a character. Either field is null when the server
             * leaves its key out.
             */
            public static class CreditItem {
                @SerializedName("name")
                @Expose
                public String name;
                @SerializedName("character")
                @Expose
                public String character;

                public String getName() {
                    return name;
                }

                public String getCharacter() {
                    return character;
                }
            }
        }
    }
}
