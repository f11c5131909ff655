package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's servers: one small HTTP server on this machine, answering from the data
 * files beside it (ads.json, content.json, feed.json, media/). It serves the ad config of the
 * asking app's package, the content API (ContentApi), the radio/TV/podcast/news feed (FeedApi),
 * the media files with the HLS stream, and counts the ad events that the app reports; links in
 * the data that start with "/" point at this server.
 *
 * Start: mvn -B -q compile exec:java -Dexec.mainClass=stubserver.StubServer [-Dexec.args=PORT]
 */
public class StubServer {
    private final File dataDir;
    private final Map<String, AtomicInteger> events = new ConcurrentHashMap<>();
    private final ContentApi contentApi;
    private final FeedApi feedApi;
    private final Map<String, AtomicInteger> requests = new ConcurrentHashMap<>();
    private HttpServer server;

    public StubServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        contentApi = new ContentApi(read("content.json"));
        feedApi = new FeedApi(read("feed.json"));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer stubServer = new StubServer(new File("stubs/stubserver"));
        stubServer.start(port);
        System.out.println("Stub server on http://127.0.0.1:" + stubServer.port() + "/");
    }

    /** Starts on the given port of 127.0.0.1 (0 for a free one). */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** How many times a path was asked for. */
    public int requestCount(String path) {
        AtomicInteger count = requests.get(path);
        return count == null ? 0 : count.get();
    }

    /** How many times the app reported this event ("Click", "Close") for this ad. */
    public int eventCount(String afmid, String event) {
        AtomicInteger count = events.get(afmid + "/" + event);
        return count == null ? 0 : count.get();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        requests.computeIfAbsent(path, key -> new AtomicInteger()).incrementAndGet();
        try {
            if (path.startsWith("/api/json/")) {
                String answer = feedApi.answer(path.substring("/api/json/".length()), query, base);
                if (answer == null) {
                    send(exchange, 404, "text/plain", "not found");
                } else {
                    send(exchange, 200, answer.startsWith("{") ? "application/json" : "text/plain", answer);
                }
            } else if (path.equals("/ads/config")) {
                JsonObject apps = JsonParser.parseString(read("ads.json")).getAsJsonObject();
                JsonElement config = apps.get(String.valueOf(query.get("package")));
                if (config == null) {
                    send(exchange, 404, "application/json", "{\"error\":\"unknown package\"}");
                } else {
                    send(exchange, 200, "application/json", absoluteLinks(config, base).toString());
                }
            } else if (path.equals("/ads/track")) {
                int count = events.computeIfAbsent(query.get("afmid") + "/" + query.get("event"),
                        key -> new AtomicInteger()).incrementAndGet();
                send(exchange, 200, "application/json", "{\"status\":\"ok\",\"count\":" + count + "}");
            } else if (path.startsWith("/api/")) {
                String[] parts = path.substring("/api/".length()).split("/");
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                JsonObject answer = contentApi.answer(parts[0], parts.length > 1 ? parts[1] : null, request);
                if (answer == null) {
                    send(exchange, 404, "application/json", "{\"error\":\"unknown endpoint\"}");
                } else {
                    send(exchange, 200, "application/json", absoluteLinks(answer, base).toString());
                }
            } else if (path.startsWith("/media/") && !path.contains("..")) {
                File file = new File(dataDir, path.substring(1));
                if (file.isFile()) {
                    sendBytes(exchange, 200, mediaType(path), Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, "text/plain", "not found");
                }
            } else {
                send(exchange, 404, "text/plain", "not found");
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", e.toString());
        }
    }

    private static String mediaType(String path) {
        if (path.endsWith(".m3u8")) {
            return "application/vnd.apple.mpegurl";
        } else if (path.endsWith(".ts")) {
            return "video/mp2t";
        } else if (path.endsWith(".wav")) {
            return "audio/wav";
        } else if (path.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "image/png";
    }

    /** Links in the data that start with "/" point at this server. */
    static JsonElement absoluteLinks(JsonElement element, String base) {
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                copy.add(entry.getKey(), absoluteLinks(entry.getValue(), base));
            }
            return copy;
        } else if (element.isJsonArray()) {
            com.google.gson.JsonArray copy = new com.google.gson.JsonArray();
            element.getAsJsonArray().forEach(item -> copy.add(absoluteLinks(item, base)));
            return copy;
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && element.getAsString().startsWith("/")) {
            return new JsonPrimitive(base + element.getAsString());
        }
        return element;
    }

    static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return query;
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        sendBytes(exchange, status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
