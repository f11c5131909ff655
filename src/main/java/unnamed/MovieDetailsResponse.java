/*
 * Gson model of a streaming-guide movie answer, nested several levels deep. Each entry of the
 * "data" list wraps a "details" object with id, title, poster, short description, IMDb rating,
 * release year, genres, and lists of offers, trailers and cast. Each offer holds a list of prices
 * with type, provider, price text and URL. Trailers carry a key and a name, and cast entries a
 * name and a character. Callers walk data, then getDetails, then the sub-lists, and any level
 * absent from the JSON comes back null rather than empty.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The details of one movie of the streaming guide.
 */
public class MovieDetailsResponse {
    @SerializedName("data")
    @Expose
    public List<Movie> data;

    public List<Movie> getData() {
        return data;
    }

    public static class Movie {
        @SerializedName("details")
        @Expose
        public Details details;

        public Details getDetails() {
            return details;
        }

        public static class Details {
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
             * The JSON key short_description fills the field named description, so getDescription
             * returns the short text.
             */
            @SerializedName("short_description")
            @Expose
            public String description;
            /**
             * Double rather than double, so an absent rating is null, and unboxing it into a
             * primitive throws.
             */
            @SerializedName("imdb_rate")
            @Expose
            public Double imdbRate;
            /**
             * int, so an absent year reads as 0, which looks the same as an explicit 0; check for
             * 0 before showing it.
             */
            @SerializedName("release_year")
            @Expose
            public int releaseYear;
            @SerializedName("genres")
            @Expose
            public List<String> genres;
            @SerializedName("offers")
            @Expose
            public List<Offer> offers;
            @SerializedName("trailers")
            @Expose
            public List<Trailer> trailers;
            @SerializedName("cast")
            @Expose
            public List<Cast> cast;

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

            public List<Offer> getOffers() {
                return offers;
            }

            public List<Trailer> getTrailers() {
                return trailers;
            }

            public List<Cast> getCast() {
                return cast;
            }

            /**
             * Only the prices list is read from an offer; Gson ignores any other key in that
             * object.
             */
            public static class Offer {
                @SerializedName("prices")
                @Expose
                public List<Price> prices;

                public List<Price> getPrices() {
                    return prices;
                }

                public static class Price {
                    @SerializedName("type")
                    @Expose
                    public String type;
                    @SerializedName("provider")
                    @Expose
                    public String provider;
                    /**
                     * The price is kept as text, e.g. "3.99". Any comparison or sort on it is
                     * lexical unless the caller parses it.
                     */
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
                @SerializedName("key")
                @Expose
                public String key;
                @SerializedName("name")
                @Expose
                public String name;

                public String getKey() {
                    return key;
                }

                public String getName() {
                    return name;
                }
            }

            /**
             * Cast entries here are objects with a name and a character, unlike
             * MovieDetailResponse's plain string list.
             */
            public static class Cast {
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
