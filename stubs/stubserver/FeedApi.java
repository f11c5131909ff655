package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * The radio, TV, podcast and news feed of the stub server, answering from feed.json: the home
 * feed, a TV channel's schedule by jid, a language's podcasts, the news topics, a page of a
 * topic's articles, and the stream address behind a "server" channel.
 */
class FeedApi {
    static final int NEWS_PAGE_SIZE = 10;

    private final JsonObject data;

    FeedApi(String json) {
        data = JsonParser.parseString(json).getAsJsonObject();
    }

    /** The answer to api/json/{path}, or null when there is none. */
    String answer(String path, Map<String, String> query, String base) {
        JsonObject answer;
        if (path.equals("dth22.json")) {
            answer = data.getAsJsonObject("feed");
        } else if (path.startsWith("epg/") && data.getAsJsonObject("epg").has(path.substring(4))) {
            answer = new JsonObject();
            answer.add("epg", data.getAsJsonObject("epg").get(path.substring(4)));
        } else if (path.startsWith("podcast/") && data.getAsJsonObject("podcasts").has(path.substring(8))) {
            JsonObject payload = new JsonObject();
            payload.add("audionews_podcast_list", data.getAsJsonObject("podcasts").get(path.substring(8)));
            answer = new JsonObject();
            answer.add("payload", payload);
        } else if (path.equals("news_topics.json")) {
            JsonObject result = new JsonObject();
            result.add("items", data.get("news_topics"));
            answer = new JsonObject();
            answer.add("result", result);
        } else if (path.equals("news") && data.getAsJsonObject("news").has(String.valueOf(query.get("topic")))) {
            answer = newsPage(data.getAsJsonObject("news").getAsJsonArray(query.get("topic")),
                    Integer.parseInt(query.get("page")), base);
        } else if (path.startsWith("stream/")) {
            return base + "/media/live/channel.m3u8";
        } else {
            return null;
        }
        return StubServer.absoluteLinks(answer, base).toString();
    }

    /** Page 1 is the first page; image names are relative to the result's BIU. */
    private static JsonObject newsPage(JsonArray articles, int page, String base) {
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * NEWS_PAGE_SIZE; i >= 0 && i < Math.min(articles.size(), page * NEWS_PAGE_SIZE); i++) {
            items.add(articles.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("BIU", base + "/media/");
        result.add("items", items);
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }
}
