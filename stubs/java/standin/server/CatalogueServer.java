package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the app's catalogue server (ApiService's nine GET routes and the files that DownloadService
 * fetches), which can't be had. A JDK HttpServer on 127.0.0.1 serves the catalogue kept in a folder
 * (stubs/catalogue): one JSON array per route, plus version.json and force_update.json. List routes answer
 * BaseResponse's form {status, message, data, total, page, limit}, filtered by list_id and by updated_at
 * (start_time exclusive, end_time inclusive), sorted by order_by/order (id when none) and cut by page/limit.
 * Themes get their category, bubble, wallpaper and background objects joined from the other tables. Item
 * fields that name a file under files/ are answered as absolute URLs of this server; /files/NAME serves
 * that file, and /files/NAME.zip of a folder files/NAME zips the folder (the fonts: one TTF per weight,
 * the weights a folder lacks filled by its regular one).
 *
 * Start: java -cp GSON_JAR stubs/java/standin/server/CatalogueServer.java [port] [folder], then point
 * NetworkConfig.apiBaseUrl at the printed base URL. Tests call start(folder, 0) in-process.
 */
public final class CatalogueServer {
    public static final String BASE_PATH = "/api/jsonGenerate/";
    private static final String[] WEIGHTS = {"thin", "extralight", "light", "regular", "medium", "semibold", "bold",
            "extrabold", "black"};
    private static final Map<String, String> ROUTES = new HashMap<>();

    static {
        ROUTES.put("4d0c2c1f582d40ac19abe735360accac", "version");
        ROUTES.put("d360a502598a4b64b936683b44a5523a", "force_update");
        ROUTES.put("810dfbbebb17302018ae903e9cb7a483", "stickers");
        ROUTES.put("d714d2c5a796d5814c565d78dd16188d", "sticker_items");
        ROUTES.put("363c88e4ed6b8771270716fbb3564ad2", "themes");
        ROUTES.put("9ba9561c3500772fd7b5b5145839a71d", "bubbles");
        ROUTES.put("a32408f7de4ed8d943f6a926a9c8c414", "categories");
        ROUTES.put("e965d4975675f46abe082679c82db371", "wallpapers");
        ROUTES.put("109f91266ef89cc3690079b28abfe9a3", "fonts");
    }

    private final File folder;
    private final HttpServer server;

    private CatalogueServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(BASE_PATH, this::route);
        server.createContext("/files/", this::file);
        server.start();
    }

    public static CatalogueServer start(File folder, int port) throws IOException {
        return new CatalogueServer(folder, port);
    }

    /** The value for NetworkConfig.apiBaseUrl. */
    public String apiBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        File folder = new File(args.length > 1 ? args[1] : "stubs/catalogue");
        System.out.println("catalogue at " + start(folder, port).apiBaseUrl());
    }

    private JsonElement read(String name) throws IOException {
        try (Reader in = Files.newBufferedReader(new File(folder, name + ".json").toPath())) {
            return JsonParser.parseReader(in);
        }
    }

    private void route(HttpExchange ex) throws IOException {
        String table = ROUTES.get(ex.getRequestURI().getPath().substring(BASE_PATH.length()));
        if (table == null) {
            send(ex, 404, "application/json", "{\"status\":false,\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, List<String>> query = query(ex.getRequestURI().getRawQuery());
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        JsonObject body = new JsonObject();
        body.addProperty("status", true);
        body.addProperty("message", "success");
        JsonElement data = read(table);
        if (data.isJsonArray()) {
            List<JsonObject> items = select(data.getAsJsonArray(), query);
            int page = Math.max(1, number(query, "page", 1));
            int limit = Math.max(1, number(query, "limit", query.containsKey("list_id") ? items.size() + 1 : 48));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(items.size(), page * limit); i++) {
                JsonObject item = items.get(i).deepCopy();
                if (table.equals("themes")) join(item);
                out.add(item);
            }
            body.add("data", out);
            body.addProperty("total", items.size());
            body.addProperty("page", page);
            body.addProperty("limit", limit);
        } else {
            body.add("data", data);
        }
        send(ex, 200, "application/json", new Gson().toJson(absolute(body, base)).getBytes(StandardCharsets.UTF_8));
    }

    private static List<JsonObject> select(JsonArray all, Map<String, List<String>> query) {
        List<String> ids = query.get("list_id");
        long start = number(query, "start_time", Long.MIN_VALUE);
        long end = number(query, "end_time", Long.MAX_VALUE);
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : all) {
            JsonObject item = e.getAsJsonObject();
            long updated = item.has("updated_at") ? item.get("updated_at").getAsLong() : 0L;
            if (ids != null && !ids.contains(item.get("id").getAsString())) continue;
            if (updated <= start || updated > end) continue;
            items.add(item);
        }
        String orderBy = first(query, "order_by");
        String key = orderBy == null || orderBy.isEmpty() ? "id" : orderBy;
        Comparator<JsonObject> order = Comparator.comparing((JsonObject o) -> o.has(key) && o.get(key).isJsonPrimitive()
                ? o.getAsJsonPrimitive(key) : null, CatalogueServer::compare);
        items.sort("desc".equalsIgnoreCase(first(query, "order")) ? order.reversed() : order);
        return items;
    }

    private static int compare(JsonPrimitive a, JsonPrimitive b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a.isNumber() && b.isNumber()) return Double.compare(a.getAsDouble(), b.getAsDouble());
        return a.getAsString().compareTo(b.getAsString());
    }

    /** Adds a theme's category, bubble, wallpaper and background rows by their ids. */
    private void join(JsonObject theme) throws IOException {
        String[][] joins = {{"category", "category_id", "categories"}, {"bubble", "bubble_id", "bubbles"},
                {"wallpaper", "wallpaper_id", "wallpapers"}, {"background", "background_id", "wallpapers"}};
        for (String[] j : joins) {
            if (!theme.has(j[1]) || theme.get(j[1]).isJsonNull()) continue;
            for (JsonElement row : read(j[2]).getAsJsonArray()) {
                if (row.getAsJsonObject().get("id").getAsLong() == theme.get(j[1]).getAsLong()) theme.add(j[0], row);
            }
        }
    }

    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(absolute(x, base));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) out.add(x.getKey(), absolute(x.getValue(), base));
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("files/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e;
    }

    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(1);
        File file = new File(folder, name);
        File dir = new File(folder, name.replaceAll("\\.zip$", ""));
        if (name.contains("..")) {
            send(ex, 404, "text/plain", new byte[0]);
        } else if (file.isFile()) {
            send(ex, 200, name.endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(file.toPath()));
        } else if (name.endsWith(".zip") && dir.isDirectory()) {
            send(ex, 200, "application/zip", zipWeights(dir));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    /** Zips NAME_weight.ttf for every weight, taking NAME_regular.ttf for the weights that the folder lacks. */
    private static byte[] zipWeights(File dir) throws IOException {
        String family = dir.getName();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String weight : WEIGHTS) {
                File ttf = new File(dir, family + "_" + weight + ".ttf");
                if (!ttf.isFile()) ttf = new File(dir, family + "_regular.ttf");
                zip.putNextEntry(new ZipEntry(family + "_" + weight + ".ttf"));
                zip.write(Files.readAllBytes(ttf.toPath()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String key = URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8);
            out.computeIfAbsent(key, k -> new ArrayList<>()).add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static String first(Map<String, List<String>> query, String key) {
        List<String> values = query.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static int number(Map<String, List<String>> query, String key, int fallback) {
        return (int) number(query, key, (long) fallback);
    }

    private static long number(Map<String, List<String>> query, String key, long fallback) {
        String value = first(query, key);
        try {
            return value == null || value.isEmpty() ? fallback : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
