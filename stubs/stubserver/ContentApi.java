/*
 * Answers one request at a time, since answer is synchronized, from JSON parsed once and held in
 * memory. It dispatches on the endpoint name in a fixed order: category names, streaming
 * subcategories, paged lists through the LISTS table, any name starting with search, details
 * through DETAILS, and then reactions. Any other name gives null. A section is either a flat items
 * array, whose categories are platforms and the kinds Movies or Series, or popular plus a
 * categories object of arrays, and the helpers branch on that shape. Lists return at most
 * PAGE_SIZE items: page n covers indices 10n to 10n+9, and n is read only when type is all, so
 * page 2 gives items 20 to 29. Like and dislike counts exist only in the reactions map, keyed by
 * item id, and start at zero for each new id.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The content API of the stub server, answering from content.json: category names per section,
 * the items of a category ("HomeScreen" for the first page, "all" with page for a page), searches
 * by title, details by id, and reactions counted per item.
 */
class ContentApi {
    static final int PAGE_SIZE = 10;

    /** Endpoint: the sections it reads, and the key the app's model reads the list under. */
    private static final Map<String, String[]> LISTS = new HashMap<>();
    private static final Map<String, String> CATEGORY_LISTS = new HashMap<>();
    private static final Map<String, String> DETAILS = new HashMap<>();

    static {
        list("data", "movies", "getPopular", "getMovies", "getHomeScreen");
        list("data", "movies tv_series", "getMovies");
        list("data", "tv_series", "getTvShows");
        list("list", "streaming", "content", "fetchStreams", "fetchSubStreams", "getStreams", "getSubItems",
                "getHomeScreenItems");
        list("data", "music", "getMusic", "fetchMusicItems", "getMusicRelated");
        list("Category", "games lifestyle", "getCategoryItems");
        list("Category", "games", "getGamingCategories", "getGameList");
        list("Category", "lifestyle", "getLifestyle", "getLifestyleList");
        list("data", "sports", "getSports", "getSportsRelated");
        CATEGORY_LISTS.put("getCategoryList", "games");
        CATEGORY_LISTS.put("fetchCategories", "music");
        CATEGORY_LISTS.put("categories", "streaming");
        CATEGORY_LISTS.put("getHomeCategories", "tv_series");
        DETAILS.put("getMovieDetail", "movies");
        DETAILS.put("getTvShowDetails", "tv_series");
        DETAILS.put("getMovieDetails", "streaming details");
        DETAILS.put("getShowDetails", "streaming show_info");
        DETAILS.put("getMusicDetails", "music");
        DETAILS.put("getGameDetails", "games");
        DETAILS.put("getLifestyleDetails", "lifestyle");
        DETAILS.put("getSportsDetails", "sports");
    }

    private static void list(String key, String sections, String... endpoints) {
        for (String endpoint : endpoints) {
            LISTS.put(endpoint, new String[]{key, sections});
        }
    }

    private final JsonObject data;
    private final Map<String, int[]> reactions = new HashMap<>();

    ContentApi(String json) {
        data = JsonParser.parseString(json).getAsJsonObject();
    }

    /** The answer to api/{endpoint}[/{section}], or null when there is no such endpoint. */
    synchronized JsonObject answer(String endpoint, String section, JsonObject request) {
        JsonObject answer = new JsonObject();
        if (endpoint.equals("getCategories") || CATEGORY_LISTS.containsKey(endpoint)) {
            String name = section != null ? section : CATEGORY_LISTS.get(endpoint);
            JsonObject sectionData = sectionData(name);
            JsonArray names = new JsonArray();
            if (sectionData.has("items")) {
                items(name).forEach(item -> addOnce(names, text(item, "platform")));
            } else {
                sectionData.getAsJsonObject("categories").keySet().forEach(names::add);
            }
            answer.add("categories", names);
        } else if (endpoint.equals("getSubcategories")) {
            JsonArray kinds = new JsonArray();
            onPlatform(sectionData("streaming").getAsJsonArray("items"), text(request, "category"))
                    .forEach(item -> addOnce(kinds, kindOf(item.getAsJsonObject())));
            answer.add("subcategories", kinds);
        } else if (LISTS.containsKey(endpoint)) {
            String[] list = LISTS.get(endpoint);
            answer.add(list[0], page(category(list[1], text(request, "category"), text(request, "subcategory")), request));
        } else if (endpoint.startsWith("search")) {
            answer.add("data", search(text(request, "category"), text(request, "search_word")));
        } else if (DETAILS.containsKey(endpoint)) {
            String[] detail = DETAILS.get(endpoint).split(" ");
            JsonObject item = find(detail[0], text(request, "id"));
            JsonArray items = new JsonArray();
            if (item != null && detail.length > 1) {
                JsonObject wrapper = new JsonObject();
                wrapper.add(detail[1], item);
                items.add(wrapper);
            } else if (item != null) {
                items.add(item);
            }
            answer.add("data", items);
        } else if (endpoint.equals("sendReaction")) {
            int[] counts = reactions.computeIfAbsent(text(request, "id"), id -> new int[2]);
            String type = text(request, "type");
            if (type.equals("like")) {
                counts[0]++;
            } else if (type.equals("dislike")) {
                counts[1]++;
            }
            answer.addProperty("message", type + " saved");
            answer.addProperty("likes", counts[0]);
            answer.addProperty("dislikes", counts[1]);
        } else {
            return null;
        }
        return answer;
    }

    private JsonObject sectionData(String name) {
        return data.getAsJsonObject(name);
    }

    /**
     * The items of a category in the first of the sections that has it ("popular" is its own list).
     * The streaming guide's categories are its platforms, and "Movies" and "Series"; a
     * subcategory narrows a platform to one of those two.
     */
    private JsonArray category(String sections, String category, String subcategory) {
        for (String name : sections.split(" ")) {
            JsonObject section = sectionData(name);
            if (section.has("items")) {
                JsonArray items = new JsonArray();
                for (JsonElement item : section.getAsJsonArray("items")) {
                    String kind = kindOf(item.getAsJsonObject());
                    if ((kind.equals(category) || text(item.getAsJsonObject(), "platform").equals(category))
                            && (subcategory.isEmpty() || kind.equals(subcategory))) {
                        items.add(item);
                    }
                }
                return items;
            }
            JsonElement items = category.equals("popular") ? section.get("popular")
                    : section.getAsJsonObject("categories").get(category);
            if (items != null) {
                return subcategory.isEmpty() ? items.getAsJsonArray() : onPlatform(items.getAsJsonArray(), subcategory);
            }
        }
        return new JsonArray();
    }

    private static JsonArray onPlatform(JsonArray items, String platform) {
        JsonArray matching = new JsonArray();
        for (JsonElement item : items) {
            if (platform.equals(text(item.getAsJsonObject(), "platform"))) {
                matching.add(item);
            }
        }
        return matching;
    }

    private static JsonArray page(JsonArray items, JsonObject request) {
        int page = text(request, "type").equals("all") && request.has("page") ? request.get("page").getAsInt() : 0;
        JsonArray slice = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(items.size(), (page + 1) * PAGE_SIZE); i++) {
            slice.add(items.get(i));
        }
        return slice;
    }

    /** Items of the section the search names ("tv_series" for TV) whose titles hold the word. */
    private JsonArray search(String category, String word) {
        String section = category.equals("tv_series") ? "tv_series" : category.equals("movies") ? "movies" : category;
        JsonArray found = new JsonArray();
        for (JsonObject item : items(section)) {
            if (!word.isEmpty() && text(item, "title").toLowerCase().contains(word.toLowerCase())) {
                JsonObject result = new JsonObject();
                result.addProperty("id", text(item, "id"));
                result.addProperty("title", text(item, "title"));
                result.addProperty("poster_link", firstOf(item, "image_url", "game_poster_link", "thumbnail",
                        "thumbnail_url", "thumbnail_large"));
                result.addProperty("platform", item.has("platform") && item.get("platform").isJsonPrimitive()
                        ? text(item, "platform") : "");
                result.addProperty("object_type", text(item, "object_type"));
                found.add(result);
            }
        }
        return found;
    }

    private JsonObject find(String section, String id) {
        for (JsonObject item : items(section)) {
            if (text(item, "id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    /** Every item of a section once, in data order. */
    private List<JsonObject> items(String name) {
        Map<String, JsonObject> byId = new java.util.LinkedHashMap<>();
        JsonObject section = sectionData(name);
        if (section == null) {
            return Arrays.asList();
        } else if (section.has("items")) {
            section.getAsJsonArray("items").forEach(item -> byId.put(text(item.getAsJsonObject(), "id"),
                    item.getAsJsonObject()));
            return new java.util.ArrayList<>(byId.values());
        }
        if (section.has("popular")) {
            section.getAsJsonArray("popular").forEach(item -> byId.putIfAbsent(text(item.getAsJsonObject(), "id"),
                    item.getAsJsonObject()));
        }
        for (Map.Entry<String, JsonElement> category : section.getAsJsonObject("categories").entrySet()) {
            category.getValue().getAsJsonArray().forEach(item -> byId.putIfAbsent(
                    text(item.getAsJsonObject(), "id"), item.getAsJsonObject()));
        }
        return new java.util.ArrayList<>(byId.values());
    }

    private static String kindOf(JsonObject streamItem) {
        return text(streamItem, "object_type").equals("show") ? "Series" : "Movies";
    }

    private static void addOnce(JsonArray names, String name) {
        if (!names.contains(new com.google.gson.JsonPrimitive(name))) {
            names.add(name);
        }
    }

    private static String firstOf(JsonObject item, String... keys) {
        for (String key : keys) {
            if (item.has(key)) {
                return item.get(key).getAsString();
            }
        }
        return "";
    }

    private static String text(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }
}
